/*
 * Binds the tabs layout's root, TabLayout and ViewPager2, and declares no variables. The
 * constructor fills three slots, the root in 0 and the two id-mapped views in 1 and 2, then tags
 * the root view with this binding and calls invalidateAll. executeBindings only clears the pending
 * flag, because no view values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import uk.fenrator.saver.R;

public class TabsBinding extends TabsBindingBase {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set. After invalidateAll it is 1, so a pass stays pending until
     * executeBindings zeroes it.
     */
    public long dirtyFlags = -1;

    // View ids mapped to their slot in the bindings array
    static {
        viewIdMap.put(R.id.tab_layout, 1);
        viewIdMap.put(R.id.view_pager, 2);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int pLocalFieldId, Object pObj, int pFieldId) {
        return false;
    }

    public TabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private TabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TabLayout) bindings[1], (ViewPager2) bindings[2]);
        // Clears the root's binding tag once mapBindings has used it for slot 0.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
