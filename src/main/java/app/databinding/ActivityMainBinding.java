/*
 * Binds the main activity layout, a drawer root that includes the app bar layout as a nested
 * binding and holds a navigation view. The constructor maps the root into a three-slot view array
 * and hands the slots to the parent class. It then registers the included binding as a child and
 * calls invalidateAll(). Binding, pending checks and invalidation all forward to the included app
 * bar binding, so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import androidx.databinding.DataBindingComponent;
import uk.fenrator.saver.R;

public class ActivityMainBinding extends NavDrawerBinding {
    /**
     * Slot 0, the drawer root, includes app_bar_main, and that nested binding is placed in slot 1
     * of the three-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.layouts[0] = new String[]{"app_bar_main"};
        sIncludes.indexes[0] = new int[]{1};
        sIncludes.layoutIds[0] = new int[]{R.layout.app_bar_main};
        sViewsWithIds = new SparseIntArray();
        // The navigation view is looked up by id into slot 2, matching the NavigationView cast in
        // the private constructor.
        sViewsWithIds.put(R.id.nav_view, 2);
    }

    public long mDirtyFlags;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AbstractAppBarBinding) bindings[1], (DrawerLayout) bindings[0], (NavigationView) bindings[2]);
        // All bits stay set until invalidateAll() narrows them to bit 2.
        mDirtyFlags = -1L;
        if (this.appBarMain != null) {
            // Marks this binding as the container of the app bar binding, so rebind requests from
            // the included binding pass through this one.
            setContainedBinding(this.appBarMain);
        }

        this.drawerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }

        // No expressions of this layout are bound here; the bind pass runs only the included
        // binding's pending work.
        executeBindingsOn(this.appBarMain);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // When no local flag is set, the answer comes from the included app bar binding.
        return this.appBarMain.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }

        // The included binding is invalidated too, so a full invalidate also redraws the app bar.
        this.appBarMain.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0)
            return false;
        AbstractAppBarBinding appBarBinding = (AbstractAppBarBinding) object;
        boolean changed = false;
        // Only a BR._all notice marks bit 0 dirty; any other field id leaves the flags alone and
        // returns false.
        if (fieldId == uk.fenrator.saver.BR._all) {
            changed = true;
        }

        if (changed) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        }

        return changed;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
}
