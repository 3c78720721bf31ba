/*
 * Binding for the user stories layout. It maps two views and binds no data: its setters ignore the
 * view models, onFieldChange never reports a change, and executeBindings only clears the flag that
 * invalidateAll set. setVariable still accepts both variable ids, so setting either one succeeds
 * without effect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.fragments.stories.StoriesViewModel;
import uk.fenrator.saver.ui.viewModels.MainViewModel;

/**
 * Binding for the user stories layout. No variables are bound, so the full-rebind bit 0x4 is the
 * only one set, and executing only clears it.
 */
public class UserStoriesBindingImpl extends UserStoriesBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The list takes slot 1; the root layout is slot 0.
    sViewsWithIds.put(R.id.rv_user_stories, 1);
  }

  /**
   * Starts all-ones. The constructor's invalidateAll narrows it to 0x4 and the first
   * executeBindings clears it, after which hasPendingBindings is false until invalidateAll runs
   * again.
   */
  public long mDirtyFlags = -1L;

  public UserStoriesBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private UserStoriesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Only rootLayout's tag is cleared, because the list is found through the id map rather than a
    // tag.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[1]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

    /**
     * Both view model setters store nothing and request no rebind.
     */
    @Override
    public void setViewModel(MainViewModel ViewModel) {
    }
    @Override
  public void setStoriesViewModel(StoriesViewModel StoriesViewModel) {
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, so no field change here ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (uk.fenrator.saver.BR.mainViewModel == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else if (uk.fenrator.saver.BR.viewModel == variableId) {
            setStoriesViewModel((StoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
