/*
 * Concrete binding for the main content layout that shows or hides the bottom navigation and
 * progress bar from a MainViewModel. setViewModel and changes to the model's isLoading LiveData
 * each set a bit in mDirtyFlags and request a rebind. executeBindings then reads and clears those
 * bits under the lock and updates only the views that those bits affect. The LiveData is
 * registered as local field 0 during each bind, which is what routes its later changes back
 * through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.DataBindingComponent;
import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.viewModels.MainViewModel;

public class ContentMainNavBinding extends ContentMainBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The fragment host and the fab are found by id into slots 3 and 4. The root, the progress bar
    // and the bottom nav fill slots 0 to 2 from the layout's tags.
    sViewsWithIds.put(R.id.nav_host_fragment, 3);
    sViewsWithIds.put(R.id.fab_insta, 4);
  }

  /**
   * Bits: 0x1 means isLoading changed, 0x2 means the view model was set, and 0x4 means a full
   * invalidate. It starts at -1 so a bind counts as pending from construction.
   */
  public long mDirtyFlags = -1L;

  public ContentMainNavBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ContentMainNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count because only the isLoading LiveData is observed.
    super(bindingComponent, root, 1, (BottomNavigationView) bindings[2], (FloatingActionButton) bindings[4], (ConstraintLayout) bindings[0], (FragmentContainerView) bindings[3], (ProgressBar) bindings[1]);
    this.bottomNav.setTag(null);
    this.rootLayout.setTag(null);
    this.progressBar.setTag(null);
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

  @Override
  public void setViewModel(MainViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 drives both the bottom nav and the progress bar, since a new model may bring a
      // different isLoading.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(uk.fenrator.saver.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the slot that updateLiveDataRegistration(0, ...) uses in executeBindings.
        return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData ViewModelIsLoading, int fieldId) {
    // Only BR._all, the whole value, marks isLoading dirty.
    if (fieldId == uk.fenrator.saver.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Returning true tells the base class that this change needs a rebind.
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying the flags and clearing them inside the lock means that a change arriving during
      // the bind sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelFabVisibilityViewVISIBLEViewGONE = 0;
    int viewModelIsLoadingViewVISIBLEViewGONE;
    MainViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {
        // Only a new model or a full invalidate (0x2 or 0x4) recomputes the bottom nav visibility,
        // because a change to isLoading alone cannot affect it.
        long viewModelFlags = dirtyFlags & 0x6L;
        int bottomNavVisibility;
        if (viewModelFlags != 0) {
            // read viewModel == null
            boolean viewModelFabVisibilityBoolean = (viewModel) == (null);
            if (viewModelFlags != 0) {
                if(viewModelFabVisibilityBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // A null view model hides the bottom nav as GONE; any non-null model shows it.
            bottomNavVisibility = ((viewModelFabVisibilityBoolean) ? (View.GONE) : (View.VISIBLE));
        } else {
            bottomNavVisibility = 0;
        }

        LiveData viewModelIsLoading;
        if (viewModel != null) {
            viewModelIsLoading = viewModel.isLoading;
        } else {
            viewModelIsLoading = null;
        }
        // Re-registers on every pass so the observed LiveData follows the current model. Passing
        // null when there is no model stops the old observation.
        updateLiveDataRegistration(0, viewModelIsLoading);
        // A missing model, or a LiveData holding null, unboxes to false, so the progress bar is
        // hidden.
        boolean viewModelIsLoadingBoolean = safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelIsLoadingBoolean) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingBoolean) ? (View.VISIBLE) : (View.GONE));
        viewModelFabVisibilityViewVISIBLEViewGONE = bottomNavVisibility;
    } else {
        viewModelIsLoadingViewVISIBLEViewGONE = 0;
    }
    // Example: if only isLoading changed (flags 0x1), this check fails and the bottom nav keeps
    // its visibility, while the progress bar below is still updated.
    if ((dirtyFlags & 0x6L) != 0) {
        this.bottomNav.setVisibility(viewModelFabVisibilityViewVISIBLEViewGONE);
    }
    // Any of the three bits updates the progress bar. For example, setViewModel with isLoading
    // true gives 0x2, which shows the bar.
    if ((dirtyFlags & 0x7L) != 0) {
        this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
    }
  }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (uk.fenrator.saver.BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
