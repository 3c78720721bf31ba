/*
 * Binds a list dialog layout: the views are located once at construction and cast into the
 * DialogBindingBase fields, and no variables are bound. A single dirty flag records whether a pass
 * is due. invalidateAll() sets it and schedules a pass, executeBindings() clears it, and
 * hasPendingBindings() reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;

import androidx.databinding.DataBindingComponent;
import uk.fenrator.saver.R;

/**
 * Same shape as the confirm dialog. There are no bound variables, so executeBindings() only clears
 * the flag.
 */
public class ListDialogBinding extends DialogBindingBase {
    /**
     * Maps views that have ids but no binding tags to slots 1 to 6 of the array from
     * mapBindings(), and slot 0 holds the root, which is cast to the RelativeLayout container.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * The constructor's invalidateAll() replaces this with 1 before any pass runs.
     */
    public long mDirtyFlags = -1L;

    public ListDialogBinding(DataBindingComponent mBindingComponent, View root) {
        // Seven slots: the root plus the six ids in sViewsWithIds.
        this(mBindingComponent, root, ViewDataBinding.mapBindings(mBindingComponent, root, 7, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private ListDialogBinding(DataBindingComponent mBindingComponent, View root, Object[] bindings) {
        // Slot 6, the btn_cancel id, fills confirmButton, and slot 4, the rv_list id, fills
        // listView.
        super(mBindingComponent, root, 0, (Button) bindings[6], (ImageView) bindings[2], (MaterialRippleLayout) bindings[5], (RelativeLayout) bindings[0], (LinearLayout) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[3]);
        this.container.setTag(null);
        // Lets the data binding library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, since the super call passes 0 local fields.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false;
    }

    static {
        SparseIntArray view = new SparseIntArray();
        view.put(R.id.lyt_top,1);
        view.put(R.id.iv_icon,2);
        view.put(R.id.tv_title, 3);
        view.put(R.id.rv_list, 4);
        view.put(R.id.lyt_cancel, 5);
        view.put(R.id.btn_cancel, 6);
        sViewsWithIds = view;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
