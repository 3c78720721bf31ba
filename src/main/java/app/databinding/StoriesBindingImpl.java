/*
 * Binds the stories tab layout to a MainViewModel for login status and a StoriesViewModel for
 * download state. Three LiveData are observed in slots 0 to 2. Each change, or a newly set view
 * model, ORs a bit into mDirtyFlags and requests a rebind. executeBindings snapshots the bits and
 * updates only the views whose mask they hit. Login status toggles the login prompt and
 * pull-to-refresh, downloadFinished swaps the list for the empty text, and downloading drives the
 * refresh spinner in both directions, because refreshListener writes the layout's state back into
 * the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.balysv.materialripple.MaterialRippleLayout;

import app.adapters.SwipeRefreshBindingAdapter;
import androidx.databinding.DataBindingComponent;
import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.fragments.stories.StoriesViewModel;
import uk.fenrator.saver.ui.viewModels.MainViewModel;

/**
 * Binding for the stories tab's layout. Dirty bits: 0x1 login status flow, 0x2 downloading, 0x4
 * downloadFinished, 0x8 view model, 0x10 stories view model, 0x20 full rebind. Bits 0x40 to 0x800
 * only record which branch a value took during executeBindings.
 */
public class StoriesBindingImpl extends StoriesBinding {
  /**
   * Must stay in step with the casts in the private constructor; for example, slot 11 is cast to
   * the AppCompatButton kept as loginButton.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    // Untagged views take slots 4 to 11. Slots 0 to 3 are the tagged views: refresh layout as
    // root, list, empty text and parent layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lyt_parent, 4);
    sViewsWithIds.put(R.id.iv_instagram, 5);
    sViewsWithIds.put(R.id.tv_why_head, 6);
    sViewsWithIds.put(R.id.tv_why_reason_1, 7);
    sViewsWithIds.put(R.id.tv_why_reason_2, 8);
    sViewsWithIds.put(R.id.tv_why_reason_3, 9);
    sViewsWithIds.put(R.id.mrl_login, 10);
    sViewsWithIds.put(R.id.btn_login, 11);
  }

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x20.
   */
  public long mDirtyFlags = -1L;

  // Writes the refreshing state of the layout back into the stories view model
  public androidx.databinding.InverseBindingListener refreshListener = new androidx.databinding.InverseBindingListener() {

    // refreshLayout and mStoriesViewModel are the enclosing binding's fields, read at call time,
    // so the listener always writes into the view model currently set.
    @Override
    public void onChange() {
      // Two-way path: reads the layout's current refreshing state and pushes it into downloading.
      // With no stories view model set, the value is dropped.
      final boolean viewModelDownloadingBoolean = SwipeRefreshBindingAdapter.isRefreshing(refreshLayout);
      boolean viewModelDownloadingJavaLangObjectNull = false;
      androidx.lifecycle.MutableLiveData<Boolean> viewModelDownloading = null;
      StoriesViewModel viewModel = mStoriesViewModel;

      // A missing view model and a missing downloading LiveData are checked separately, and either
      // one drops the value without error.
      viewModelDownloadingJavaLangObjectNull = (viewModel) != (null);
      if (viewModelDownloadingJavaLangObjectNull) {
        viewModelDownloading = viewModel.downloading;
      }
      if (viewModelDownloadingJavaLangObjectNull) {
        if (viewModelDownloading != null) {
          viewModelDownloading.setValue(viewModelDownloadingBoolean);
        }
      }
    }
  };

  public StoriesBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 12 slots in all, matching the highest index, 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  /**
   * Views the base does not keep are still cast, so a type mismatch in the layout fails here with
   * a ClassCastException at inflation.
   */
  private StoriesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 3: slot 0 is the login status flow, 1 is downloading and 2 is
    // downloadFinished, as dispatched in onFieldChange.
    super(bindingComponent, root, 3, (AppCompatButton) bindings[11], (ImageView) bindings[5], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4], (MaterialRippleLayout) bindings[10], (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
    // Clears the tags the layout used to locate these views during mapping.
    this.parentLayout.setTag(null);
    this.storiesList.setTag(null);
    this.refreshLayout.setTag(null);
    this.emptyText.setTag(null);
    // Records this binding on the root view so the binding can be looked up again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 alone matches every mask below (0x29, 0x32, 0x34, 0x36), so the first pass sets every
      // view.
      mDirtyFlags = 0x20L;
    }
    // requestRebind is called outside the lock, so scheduling never happens while the flags are
    // held.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This stays true from any invalidate or change until executeBindings resets the flags to 0.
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
      // 0x8 makes the next pass re-read the login status flow.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(uk.fenrator.saver.BR.mainViewModel);
    super.requestRebind();
  }
  @Override
  public void setStoriesViewModel(StoriesViewModel StoriesViewModel) {
    this.mStoriesViewModel = StoriesViewModel;
    synchronized(this) {
      // 0x10 makes the next pass re-read both downloading and downloadFinished.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(uk.fenrator.saver.BR.viewModel);
    super.requestRebind();
  }

  /**
   * Returning true tells the base binding a value changed, which leads to a rebind. Unknown ids
   * return false and change nothing.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids follow the updateLiveDataRegistration calls in executeBindings: 0 login
    // status, 1 downloading, 2 downloadFinished.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoginStatusFlow((app.config.LoginFlow) object, fieldId);
      case 1 :
        return onChangeStoriesViewModelDownloading((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 2 :
        return onChangeStoriesViewModelDownloadFinished((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  /**
   * The bit 0x1 lies only in mask 0x29, so a login change re-reads the status and re-applies only
   * the parentLayout visibility and refresh enabling.
   */
  private boolean onChangeViewModelLoginStatusFlow(app.config.LoginFlow ViewModelLoginStatusFlow, int fieldId) {
    // Only BR._all, the whole value, marks the binding dirty. Other property ids are reported as
    // unhandled.
    if (fieldId == uk.fenrator.saver.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * The bit 0x2 lies only in mask 0x32, so a downloading change re-reads that one value and calls
   * setRefreshing.
   */
  private boolean onChangeStoriesViewModelDownloading(androidx.lifecycle.MutableLiveData StoriesViewModelDownloading, int fieldId) {
    if (fieldId == uk.fenrator.saver.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * The bit 0x4 lies only in mask 0x34, so only the list and empty text visibilities are
   * recomputed.
   */
  private boolean onChangeStoriesViewModelDownloadFinished(androidx.lifecycle.MutableLiveData StoriesViewModelDownloadFinished, int fieldId) {
    if (fieldId == uk.fenrator.saver.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so changes that arrive during this pass set fresh bits
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MainViewModel viewModel = mViewModel;
    StoriesViewModel storiesViewModel = mStoriesViewModel;
    // 0x29 = full rebind 0x20 | view model 0x8 | login status 0x1.
    long loginStatusFlags = dirtyFlags & 0x29L;
    int storiesListVisibility = 0;
    boolean viewModelLoginStatusFlowBooleanValue;
    int parentLayoutVisibility;
    if (loginStatusFlags != 0L) {
      LiveData viewModelLoginStatusFlow;
      if (viewModel != null) {
        viewModelLoginStatusFlow = viewModel.getLoginStatusFlow();
      } else {
        viewModelLoginStatusFlow = null;
      }
      // Registers the flow the current view model returns, so a replaced view model is followed on
      // the next change.
      updateLiveDataRegistration(0, viewModelLoginStatusFlow);
      // A null view model, null flow or null value all unbox to false.
      viewModelLoginStatusFlowBooleanValue = safeUnbox(viewModelLoginStatusFlow != null ? (Boolean) viewModelLoginStatusFlow.getValue() : null);
      if (loginStatusFlags != 0L) {
        dirtyFlags |= viewModelLoginStatusFlowBooleanValue ? 0x800L : 0x400L;
      }
      // True hides parentLayout and, below, enables pull-to-refresh. False shows parentLayout and
      // disables refresh.
      if (viewModelLoginStatusFlowBooleanValue) {
        parentLayoutVisibility = View.GONE;
      } else {
        parentLayoutVisibility = View.VISIBLE;
      }
    } else {
      // This false placeholder is never applied, because the refresh enabling that uses it runs
      // only under 0x29.
      viewModelLoginStatusFlowBooleanValue = false;
      // These values are unused when the login inputs are clean, since the 0x29 block below is
      // skipped.
      parentLayoutVisibility = 0;
    }
    boolean storiesViewModelDownloadingBooleanValue;
    int emptyTextVisibility;
    // 0x36 covers both the downloading (0x32) and downloadFinished (0x34) inputs.
    if ((dirtyFlags & 0x36L) != 0L) {
      // Example: with only downloadFinished changed (0x4), 0x36 hits but 0x32 misses, so
      // downloading keeps its false placeholder. That is harmless, because setRefreshing runs only
      // under 0x32.
      if ((dirtyFlags & 0x32L) != 0L) {
        LiveData storiesViewModelDownloading;
        if (storiesViewModel != null) {
          storiesViewModelDownloading = storiesViewModel.downloading;
        } else {
          storiesViewModelDownloading = null;
        }
        updateLiveDataRegistration(1, storiesViewModelDownloading);
        storiesViewModelDownloadingBooleanValue = safeUnbox(storiesViewModelDownloading != null ? (Boolean) storiesViewModelDownloading.getValue() : null);
      } else {
        storiesViewModelDownloadingBooleanValue = false;
      }
      // 0x34 = full rebind 0x20 | stories view model 0x10 | downloadFinished 0x4.
      long downloadFinishedFlags = dirtyFlags & 0x34L;
      if (downloadFinishedFlags != 0L) {
        LiveData storiesViewModelDownloadFinished;
        if (storiesViewModel != null) {
          storiesViewModelDownloadFinished = storiesViewModel.downloadFinished;
        } else {
          storiesViewModelDownloadFinished = null;
        }
        updateLiveDataRegistration(2, storiesViewModelDownloadFinished);
        boolean storiesViewModelDownloadFinishedBooleanValue = safeUnbox(storiesViewModelDownloadFinished != null ? (Boolean) storiesViewModelDownloadFinished.getValue() : null);
        if (downloadFinishedFlags != 0L) {
          if (storiesViewModelDownloadFinishedBooleanValue) {
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
          }
        }
        // The list and the empty text are exclusive: finished shows emptyText and hides the list,
        // and unfinished does the reverse.
        storiesListVisibility = storiesViewModelDownloadFinishedBooleanValue ? View.GONE : View.VISIBLE;
        emptyTextVisibility = storiesViewModelDownloadFinishedBooleanValue ? View.VISIBLE : View.GONE;
      } else {
        // storiesListVisibility keeps its initial 0 here. Both values are only applied under 0x34.
        emptyTextVisibility = 0;
      }
    } else {
      emptyTextVisibility = 0;
      storiesViewModelDownloadingBooleanValue = false;
    }
    if ((dirtyFlags & 0x29L) != 0L) {
      this.parentLayout.setVisibility(parentLayoutVisibility);
      SwipeRefreshLayout refreshLayout = this.refreshLayout;
      // Throws if refreshLayout is null. It is a final field filled from slot 0 in the
      // constructor.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshLayout, "swipeRefreshLayout");
      refreshLayout.setEnabled(viewModelLoginStatusFlowBooleanValue);
    }
    if ((dirtyFlags & 0x34L) != 0L) {
      this.storiesList.setVisibility(storiesListVisibility);
      this.emptyText.setVisibility(emptyTextVisibility);
    }
    // 0x32 = full rebind | stories view model | downloading.
    if ((dirtyFlags & 0x32L) != 0L) {
      SwipeRefreshBindingAdapter.setRefreshing(this.refreshLayout, storiesViewModelDownloadingBooleanValue);
    }
    // The listener is attached only on a full rebind, not on every value change.
    if ((dirtyFlags & 0x20L) != 0L) {
      // refreshListener is a single field instance, so every full rebind passes the same listener
      // object.
      SwipeRefreshBindingAdapter.setListeners(this.refreshLayout, null, refreshListener);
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
