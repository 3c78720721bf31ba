/*
 * Concrete binding for the frequent profiles screen: it maps three views into slots 0 to 2, stores
 * itself on the root and schedules a bind. It observes no fields and binds no expressions, so a
 * bind pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.fragments.frequentProfiles.FrequentProfilesViewModel;

public class FrequentProfilesFragmentBinding extends FrequentProfilesBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The list and prompt are looked up by id into slots 1 and 2, matching the casts in the
        // private constructor; slot 0 is the root layout.
        sViewsWithIds.put(R.id.rv_frequent_profiles, 1);
        sViewsWithIds.put(R.id.tv_prompt, 2);
    }

    /**
     * All bits stay set until the constructor's invalidateAll() narrows them to bit 2, so
     * hasPendingBindings() reports true before the first bind.
     */
    public long mDirtyFlags = -1L;

    public FrequentProfilesFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FrequentProfilesFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 registers nothing for change notices, which is why onFieldChange()
        // always returns false.
        super(bindingComponent, root, 0, 
        (ConstraintLayout) bindings[0],
        (RecyclerView) bindings[1],
        (TextView) bindings[2]);
        
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flags; no view is updated here.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(FrequentProfilesViewModel viewModel) {
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for the viewModel id and false for every other id.
        if (uk.fenrator.saver.BR.viewModel == variableId) {
            setViewModel((FrequentProfilesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
