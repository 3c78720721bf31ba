/*
 * Holds the web browser layout's root, toolbar and WebView as final fields set once by the
 * constructor, which forwards the binding component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WebBrowserBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;
    public final WebView webView;

    public WebBrowserBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, Toolbar toolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
