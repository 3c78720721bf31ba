/*
 * Abstract binding base for a loader layout. It keeps the two icons, the layout, the progress bar
 * and the message view, holds the bound LoaderStyle, and leaves setState() to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dialogs.LoaderDialogFragment.LoaderStyle;

public abstract class ProgressBindingBase extends ViewDataBinding {
    public LoaderStyle progressState;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ConstraintLayout layout;
    public final ProgressBar progressBar;
    public final TextView messageView;

    /**
     * Five of the passed views are kept in final fields, while obj, view and i go to
     * ViewDataBinding.
     */
    public ProgressBindingBase(Object obj, View view, int i, ImageView leftIcon, ImageView rightIcon, ConstraintLayout layout, ProgressBar progressBar, TextView messageView, View view2) {
        super(obj, view, i);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.layout = layout;
        this.progressBar = progressBar;
        this.messageView = messageView;
    }

    public abstract void setState(LoaderStyle loaderStyle);
}
