/*
 * Shows a MenuItem's icon and title in a row. setMenuItem() stores the item, marks bit 1 dirty and
 * schedules a pass, and invalidateAll() marks bit 2. executeBindings() takes and clears the flags
 * under the lock and, when either bit is set, copies the icon and title into the views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class MenuItemRowBinding extends MenuItemBindingBase {
    public long mDirtyFlags = -1L;

    public MenuItemRowBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots, all tagged in the layout: 0 for the container, 1 for the icon and 2 for the
        // title, with no views found by id alone.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    // Receives the views mapped once from the layout.
    private MenuItemRowBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        // Clears the binding tags the layout left on these views now that they are held in fields.
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        Drawable icon;
        long j;
        CharSequence title;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means a setter that runs during the
            // pass sets fresh bits and triggers another pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MenuItem item = this.menuItem;
        // A null item, as after setMenuItem(null), gives a null icon and title, so the views are
        // cleared rather than left showing old values.
        if ((j & 3) == 0 || item == null) {
            icon = null;
            title = null;
        } else {
            icon = item.getIcon();
            title = item.getTitle();
        }
        if ((j & 3) != 0) {
            this.iconView.setImageDrawable(icon);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setMenuItem(MenuItem item) {
        this.menuItem = item;
        synchronized (this) {
            // OR keeps a pending full rebind bit instead of overwriting it.
            this.mDirtyFlags = 1L | this.mDirtyFlags;
        }
        notifyPropertyChanged(uk.fenrator.saver.BR.menuItem);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (uk.fenrator.saver.BR.menuItem == variableId) {
            setMenuItem((android.view.MenuItem) variable);
        }
        else {
            // Any id other than menuItem returns false, so the caller knows this layout has no
            // such variable.
            variableSet = false;
        }
        return variableSet;
    }
}
