/*
 * Declares the browser layout's views as final fields, filled once by the constructor. It also
 * holds a mutable viewModel field that the concrete binding's setViewModel writes and that its
 * executeBindings and refresh callback read.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uk.fenrator.saver.ui.viewModels.InstaBrowserViewModel;

public abstract class InstaBrowserBindingBase extends ViewDataBinding {
    public InstaBrowserViewModel viewModel;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;
    public final WebView webView;

    public abstract void setViewModel(InstaBrowserViewModel instaBrowserViewModel);

    public InstaBrowserBindingBase(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout swipeRefresh, Toolbar toolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
