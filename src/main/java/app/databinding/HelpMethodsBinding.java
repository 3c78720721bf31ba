/*
 * Concrete binding for the help layout: it finds the layout's views once through mapBindings and
 * passes them to HelpMethodsBaseBinding. It binds no variables, so its rebind cycle only clears
 * the dirty flag. invalidateAll sets the single pending bit and requestRebind schedules
 * executeBindings, which resets it; hasPendingBindings reads that same field under the instance
 * lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import uk.fenrator.saver.R;

public class HelpMethodsBinding extends HelpMethodsBaseBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings fills. Slot 0 is left for
     * the root, so the 18 ids take slots 1 to 18 and the array needs 19 entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyt_parent, 1);
        sViewsWithIds.put(R.id.tv_method_1, 2);
        sViewsWithIds.put(R.id.tv_method_1_step_1, 3);
        sViewsWithIds.put(R.id.tv_method_1_step_2, 4);
        sViewsWithIds.put(R.id.tv_method_1_step_3, 5);
        sViewsWithIds.put(R.id.tv_method_1_step_4, 6);
        sViewsWithIds.put(R.id.lyt_method_1_images, 7);
        sViewsWithIds.put(R.id.iv_method_1_image_1, 8);
        sViewsWithIds.put(R.id.iv_method_1_image_2, 9);
        sViewsWithIds.put(R.id.tv_method_2, 10);
        sViewsWithIds.put(R.id.tv_method_2_step_1, 11);
        sViewsWithIds.put(R.id.tv_method_2_step_2, 12);
        sViewsWithIds.put(R.id.tv_method_2_step_3, 13);
        sViewsWithIds.put(R.id.tv_method_2_step_4, 14);
        sViewsWithIds.put(R.id.tv_method_2_step_5, 15);
        sViewsWithIds.put(R.id.lyt_method_2_images, 16);
        sViewsWithIds.put(R.id.iv_method_2_image_1, 17);
        sViewsWithIds.put(R.id.iv_method_2_image_2, 18);
    }

    public HelpMethodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 passed here must stay one more than the highest index in sViewsWithIds, or a
        // mapped view would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19,
                null, sViewsWithIds));
    }

    private HelpMethodsBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               View root, Object[] bindings) {
        // Each bindings index must match the slot sViewsWithIds gives that view; for example, slot
        // 8 is iv_method_1_image_1, passed as the first image argument.
        super(bindingComponent, root, 0, (com.google.android.material.imageview.ShapeableImageView) bindings[8],
                (com.google.android.material.imageview.ShapeableImageView) bindings[9],
                (com.google.android.material.imageview.ShapeableImageView) bindings[17],
                (com.google.android.material.imageview.ShapeableImageView) bindings[18],
                (android.widget.LinearLayout) bindings[7], (android.widget.LinearLayout) bindings[16],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[15]);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root view's tag so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses, and it stands for a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
