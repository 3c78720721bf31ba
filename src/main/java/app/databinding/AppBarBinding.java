/*
 * Ties the app bar layout to its included content_main binding so the two refresh as one.
 * mapBindings fills a four-slot array from the static include and id tables. The constructor casts
 * slots 1 to 3 into the superclass fields and registers the include as a contained binding.
 * invalidateAll, hasPendingBindings and executeBindings each forward to the include. A change the
 * include reports sets bit 0x1, while executeBindings only clears the flags and runs the include's
 * pass, since this layout binds no expressions of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingComponent;
import uk.fenrator.saver.R;

/**
 * Binding for the main screen's app bar layout, which includes content_main. Bit 0x1 marks a change
 * in the included binding and 0x2 the full rebind.
 */
public class AppBarBinding extends AbstractAppBarBinding {
  /**
   * Sized for four slots: the root at 0, the include at 1, the app bar at 2 and the toolbar at 3.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Group 0, the root, includes content_main at slot 1, so that slot holds a nested binding
    // instead of a view.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.layouts[0] = new String[] {"content_main"};
    sIncludes.indexes[0] = new int[] {1};
    sIncludes.layoutIds[0] = new int[] {R.layout.content_main};
    sViewsWithIds = new SparseIntArray();
    // The constructor casts slots 2 and 3 to AppBarLayout and Toolbar, so these numbers and those
    // casts must change together.
    sViewsWithIds.put(R.id.app_bar, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
  }

  /**
   * Holds -1 only until the constructor's invalidateAll replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;

  public AppBarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field 0 is the included binding, dispatched to onChangeContentMain.
    super(bindingComponent, root, 1, (AppBarLayout) bindings[2], (ContentMainBinding) bindings[1], (Toolbar) bindings[3]);
    ViewDataBinding contentMain = this.contentMain;
    // The back link lets the included binding route its rebind requests through this one.
    if (contentMain != null) {
      setContainedBinding(contentMain);
    }
    ((CoordinatorLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // Invalidating this binding also invalidates the include, so both refresh on the next pass.
    contentMain.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending here.
    if (contentMain.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeContentMain((ContentMainBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContentMain(ContentMainBinding ContentMain, int fieldId) {
    // Only a whole-binding change marks 0x1 and returns true, which requests a rebind; any other
    // field id is ignored.
    if (fieldId == uk.fenrator.saver.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing before the nested pass means a change reported during it leaves 0x1 set for the
      // next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(contentMain);
  }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
