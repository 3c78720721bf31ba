/*
 * Concrete binding for the settings screen layout: it finds the toolbar, the fragment container
 * and the root layout and hands them to its base class. It declares no variables and observes no
 * fields, so a bind pass only clears the dirty state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBindingComponent;
import uk.fenrator.saver.R;

public class ActivitySettingsBinding extends ContainerToolbarBaseBinding {
  /**
   * Maps layout ids to slots in the bindings array: the toolbar goes to 1 and the fragment
   * container to 2, while slot 0 is the root.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 1);
    viewIds.put(R.id.activity_settings, 2);
  }

  /**
   * Starts at -1 (all bits set) so a bind counts as pending before invalidateAll first runs.
   */
  public long dirtyFlags = -1L;

  public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root) {
    // Builds an array of 3 views from root, which the private constructor casts into the
    // base-class fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
  }

  private ActivitySettingsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (FragmentContainerView) bindings[2], (ConstraintLayout) bindings[0], (Toolbar) bindings[1]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first bind pass.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
