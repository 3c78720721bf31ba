/*
 * Concrete binding for the launcher layout that shows a single title variable in its text view.
 * setTitle and invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings
 * clears them and writes the text. Nothing is observed, so onFieldChange never asks for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.DataBindingComponent;
import uk.fenrator.saver.R;

public class LauncherBinding extends AbstractLauncherBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The guideline and launcher image are found by id into slots 2 and 3. The root takes slot 0
    // and the title view slot 1 from tags.
    sViewsWithIds.put(R.id.gln_center, 2);
    sViewsWithIds.put(R.id.iv_launcher, 3);
  }

  /**
   * Bit 0x1 is set when the title is set and 0x2 on a full invalidate. The initial -1 makes a bind
   * pending.
   */
  public long mDirtyFlags = -1L;

  public LauncherBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private LauncherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Guideline) bindings[2], (ImageView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[1]);
    this.layoutRoot.setTag(null);
    // Clears the layout tags that were used to locate these views.
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property observers before scheduling the bind that updates the view.
    notifyPropertyChanged(uk.fenrator.saver.BR.title);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    // Example: after setTitle("X") the flags are 0x1, the mask 0x3 matches and the text view
    // receives "X". A null title is also passed through.
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
    }
  }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (uk.fenrator.saver.BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
