/*
 * Binds the rate dialog layout, which declares no variables. The constructor resolves twelve view
 * slots: slot 0 is the root, taken from its binding tag, and slots 1 to 11 are looked up by id
 * through viewIdMap. It passes them to ButtonsBindingBase in that constructor's parameter order.
 * Binding work is only dirty-flag bookkeeping, with invalidateAll marking a pass as pending and
 * executeBindings clearing the mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;
import uk.fenrator.saver.R;

public class RateDialogBinding extends ButtonsBindingBase {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set. invalidateAll narrows it to 1, and hasPendingBindings stays true
     * until executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    // View ids mapped to their slot in the bindings array
    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.lyt_star, 2);
        viewIdMap.put(R.id.iv_star_1, 3);
        viewIdMap.put(R.id.iv_star_2, 4);
        viewIdMap.put(R.id.iv_star_3, 5);
        viewIdMap.put(R.id.iv_star_4, 6);
        viewIdMap.put(R.id.iv_star_5, 7);
        viewIdMap.put(R.id.tv_message, 8);
        viewIdMap.put(R.id.btn_never, 9);
        viewIdMap.put(R.id.btn_later, 10);
        viewIdMap.put(R.id.btn_rate, 11);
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

    public RateDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: index 0 for the root and 1 through 11 from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private RateDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order (10, 9, 11, the stars 3 to 7, then 0, 2, 8, 1) to
        // fit the base constructor. Changing a slot number in viewIdMap means changing the
        // matching index here.
        super(bindingComponent, root, 0, (Button) bindings[10], (Button) bindings[9], (AppCompatButton) bindings[11], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (RelativeLayout) bindings[0], (LinearLayout) bindings[2], (TextView) bindings[8], (TextView) bindings[1]);
        // Clears the root's binding tag once mapBindings has used it to find slot 0.
        this.layout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
