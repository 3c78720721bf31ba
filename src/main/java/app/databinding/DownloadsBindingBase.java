/*
 * Holds the downloads layout's root, list and prompt views as final fields, set once by the
 * constructor, and requires subclasses to supply setViewModel. _localFieldCount goes to
 * ViewDataBinding, which sizes its observed-field slots by it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.fenrator.saver.ui.fragments.downloads.DownloadsViewModel;

public abstract class DownloadsBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView promptText;

    public abstract void setViewModel(DownloadsViewModel viewModel);

    public DownloadsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, RecyclerView recyclerView, TextView promptText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.promptText = promptText;
    }
}
