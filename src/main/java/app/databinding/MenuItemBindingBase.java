/*
 * Abstract binding base for a menu row with an icon, a title and their container. The bound
 * MenuItem lives in menuItem, and setMenuItem() is left to subclasses.
 */
package app.databinding;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MenuItemBindingBase extends ViewDataBinding {
    public MenuItem menuItem;
    public final ImageView iconView;
    public final ConstraintLayout container;
    public final TextView titleView;

    /**
     * Keeps the three views, while obj, view and i go to ViewDataBinding.
     */
    public MenuItemBindingBase(Object obj, View view, int i, ImageView iconView, ConstraintLayout container, TextView titleView) {
        super(obj, view, i);
        this.iconView = iconView;
        this.container = container;
        this.titleView = titleView;
    }

    public abstract void setMenuItem(MenuItem menuItem);
}
