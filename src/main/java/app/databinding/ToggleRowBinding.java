/*
 * Binds a row made of a radio button and a text label to a String and a Boolean. setText() sets
 * bit 1, setChecked() sets bit 2 and invalidateAll() sets bit 4, and each then schedules a pass.
 * executeBindings() snapshots and clears the flags, rewrites the label when bit 1 or 4 is set, and
 * rewrites the button when bit 2 or 4 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ToggleRowBinding extends AbstractOptionBinding {
    /**
     * Starts with every bit set, so the first executeBindings() pass writes every view.
     */
    public long dirtyFlags = -1L;

    public ToggleRowBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, all tagged: 0 for the root layout, 1 for the radio button and 2 for the
        // label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped once from the layout.
    private ToggleRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RadioButton) bindings[1], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        this.optionButton.setTag(null);
        this.optionLabel.setTag(null);
        // Lets the data binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flag;
        String str;
        synchronized (this) {
            flag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        str = this.mText;
        Boolean checked = this.mChecked;
        // Mask 5 is bits 1 and 4, meaning the text changed or a full rebind is due, and mask 6
        // below is bits 2 and 4.
        long flags = flag & 5;
        boolean checked_flag = false;
        if ((flag & 6) != 0) {
            // safeUnbox turns a null Boolean into false, so setChecked(null) leaves the button
            // unchecked, and the label is untouched because bit 1 is clear.
            checked_flag = ViewDataBinding.safeUnbox(checked);
        }
        if ((flag & 6) != 0) {
            CompoundButton compoundButton = this.optionButton;
            // Comparing first leaves the button alone when it already shows the bound value.
            if (compoundButton.isChecked() != checked_flag) {
                compoundButton.setChecked(checked_flag);
            }
        }
        if (flags != 0) {
            TextViewBindingAdapter.setText(this.optionLabel, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks both bindings stale, so the next executeBindings() rewrites the label and the
            // button.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setText(String str) {
        this.mText = str;
        synchronized (this) {
            // OR keeps other pending bits, so setting the text right after setChecked() still
            // rewrites both views in one pass.
            this.dirtyFlags = 1L | this.dirtyFlags;
        }
        notifyPropertyChanged(uk.fenrator.saver.BR.text);
        requestRebind();
    }

    @Override
    public void setChecked(Boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            this.dirtyFlags = 2L | this.dirtyFlags;
        }
        notifyPropertyChanged(uk.fenrator.saver.BR.checked);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (uk.fenrator.saver.BR.text == variableId) {
            setText((String) variable);
        }
        else if (uk.fenrator.saver.BR.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            // Any other id returns false, so the caller knows the layout lacks that variable.
            variableSet = false;
        }
        return variableSet;
    }
}
