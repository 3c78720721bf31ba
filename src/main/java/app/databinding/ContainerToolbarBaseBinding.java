/*
 * Abstract data-binding holder for a layout with a toolbar inside a constraint-layout root. It
 * keeps final references to both views for subclasses and callers, and hands the binding
 * component, root view and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerToolbarBaseBinding extends ViewDataBinding {
@NonNull
@SuppressWarnings("unchecked")
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
@NonNull
@SuppressWarnings("unchecked")
    public final androidx.appcompat.widget.Toolbar toolbar;
public ContainerToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.fragment.app.FragmentContainerView fragmentContainer, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
      this.rootLayout = rootLayout;
      this.toolbar = toolbar;
  }
}
