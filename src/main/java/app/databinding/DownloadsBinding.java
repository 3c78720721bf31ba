/*
 * Binds the downloads layout's views and exposes them through DownloadsBindingBase. The
 * constructor resolves three view slots with mapBindings and viewIdMap, tags the root view with
 * this binding and schedules a first rebind. After that, binding work is only dirty-flag
 * bookkeeping: invalidateAll marks a pass as pending, executeBindings clears the mark and
 * hasPendingBindings reports it. setVariable recognises only the viewModel id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.fragments.downloads.DownloadsViewModel;

public class DownloadsBinding extends DownloadsBindingBase {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 2, which is still
     * nonzero, so hasPendingBindings stays true until executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    // View ids mapped to their slot in the bindings array
    static {
        viewIdMap.put(R.id.rv_downloads, 1);
        viewIdMap.put(R.id.tv_prompt, 2);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int pLocalFieldId, Object pObj, int pFieldId) {
        return false;
    }

    @Override
    public void setViewModel(DownloadsViewModel viewModel) {
    }

    public DownloadsBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: slot 0 is the root, found by mapBindings from the layout's
        // binding tag, and slots 1 and 2 are looked up by id through viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private DownloadsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means this binding observes no fields, which matches
        // onFieldChange returning false for every call.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[1], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (uk.fenrator.saver.BR.viewModel == variableId) {
            setViewModel((DownloadsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
