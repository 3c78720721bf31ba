/*
 * Binds a confirm dialog layout whose views are located once at construction and handed to the
 * superclass. The layout has no variables, so the binding tracks only one dirty flag.
 * invalidateAll() sets the flag and schedules a pass, executeBindings() clears it, and
 * hasPendingBindings() reports whether a pass is still due.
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

import androidx.databinding.DataBindingComponent;
import uk.fenrator.saver.R;

/**
 * Dialog layout with no bound variables. executeBindings() only clears the flag, and the views are
 * reached through the fields passed to the super call.
 */
public class ConfirmDialogBinding extends AbstractDialogBinding {
    /**
     * Maps views that have ids but no binding tags to slots 1 to 7 of the array built by
     * mapBindings(), and slot 0 is left for the root view.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * The constructor's invalidateAll() replaces this with 1 before any pass runs.
     */
    public long dirtyFlags = -1L;

    public ConfirmDialogBinding(DataBindingComponent mBindingComponent, View root) {
        // Eight slots: the root plus the seven ids listed in sViewsWithIds.
        this(mBindingComponent, root, ViewDataBinding.mapBindings(mBindingComponent, root, 8, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private ConfirmDialogBinding(DataBindingComponent mBindingComponent, View root, Object[] bindings) {
        super(mBindingComponent, root, 0, (Button) bindings[6], (Button) bindings[7], (ImageView) bindings[2], (RelativeLayout) bindings[0], (LinearLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3]);
        this.container.setTag(null);
        // Lets the data binding library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, since the super call passes 0 local fields, so no change
     * is ever handled here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false;
    }

    static {
        SparseIntArray view = new SparseIntArray();
        view.put(R.id.lyt_top,1);
        view.put(R.id.iv_icon,2);
        view.put(R.id.tv_title,3);
        view.put(R.id.tv_message,4);
        view.put(R.id.tv_message_explanation,5);
        view.put(R.id.btn_cancel,6);
        view.put(R.id.btn_ok,7);
        sViewsWithIds = view;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
