/*
 * Switches a loader layout between a progress bar with its message and a pair of icons, depending
 * on a LoaderStyle. setState() stores the style, sets bit 1 and schedules a pass, and
 * invalidateAll() sets bit 2. executeBindings() snapshots and clears the flags, works out one
 * visibility for the bar and message and one for the two icons, and writes all four views whenever
 * bit 1 or 2 was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.dialogs.LoaderDialogFragment.LoaderStyle;
import uk.fenrator.saver.R;

/**
 * Dirty bits: 1 = state, 2 = full rebind. Bits 4 to 32 are set in executeBindings() only to record
 * which branch each visibility took.
 */
public class ProgressBinding extends ProgressBindingBase {
    public static final SparseIntArray sViewsWithIds;

    /**
     * The constructor's invalidateAll() replaces this with 2 before any pass runs.
     */
    public long dirtyFlags = -1L;

    public ProgressBinding(DataBindingComponent mBindingComponent, View root) {
        // Six slots: tagged views 0 to 4, and the background view, found by id, in slot 5.
        this(mBindingComponent, root, ViewDataBinding.mapBindings(mBindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private ProgressBinding(DataBindingComponent mBindingComponent, View root, Object[] bindings) {
        super(mBindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[0], (ProgressBar) bindings[4], (TextView) bindings[3], (View) bindings[5]);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.layout.setTag(null);
        this.progressBar.setTag(null);
        this.messageView.setTag(null);
        // Lets the data binding library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int state;
        // Starts VISIBLE and is turned GONE for any style other than Marquee.
        int loaderImageVisibility = View.VISIBLE;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read into a local once, so the pass uses one value even if setState() runs meanwhile.
        LoaderStyle progressState = this.progressState;
        long describedDirtyFlag = dirtyFlags & 3L;
        int bar = 0;
        if (describedDirtyFlag != 0L) {
            boolean isProgress = progressState == LoaderStyle.Progress;
            boolean isMarquee = progressState == LoaderStyle.Marquee;
            if (describedDirtyFlag != 0L) {
                if (isProgress) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (isMarquee) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // The bar and the message show only for Progress.
            if (isProgress) {
                state = View.VISIBLE;
            } else {
                state = View.GONE;
            }
            if (!isMarquee) {
                loaderImageVisibility = View.GONE;
            }
            // bar takes the Progress visibility and state now holds the icon visibility. For
            // example, Progress gives bar VISIBLE and icons GONE, Marquee gives bar GONE and icons
            // VISIBLE, and null gives GONE for both.
            bar = state;
            state = loaderImageVisibility;
        } else {
            // Nothing is written in this branch, so this 0 never reaches a view.
            state = 0;
        }
        if ((dirtyFlags & 3L) != 0L) {
            this.leftIcon.setVisibility(state);
            this.rightIcon.setVisibility(state);
            this.progressBar.setVisibility(bar);
            this.messageView.setVisibility(bar);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setState(LoaderStyle state) {
        this.progressState = state;
        synchronized (this) {
            // OR keeps a pending full rebind bit set by invalidateAll().
            this.dirtyFlags = 1L | this.dirtyFlags;
        }
        // Tells observers of this binding that the state variable changed.
        notifyPropertyChanged(uk.fenrator.saver.BR.state);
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
        // The background view has an id but no binding tag, so mapBindings() finds it by id.
        view.put(R.id.v_background,5);
        sViewsWithIds = view;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (uk.fenrator.saver.BR.state == variableId) {
            setState((LoaderStyle) variable);
        }
        else {
            // Any other id returns false, so the caller knows the layout lacks that variable, and
            // a non-null value of another type for state makes the cast throw.
            variableSet = false;
        }
        return variableSet;
    }
}
