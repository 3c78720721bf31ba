/*
 * Holds the popup menu binding's root ConstraintLayout for subclasses, handing the binding
 * component, root view and local field count straight to ViewDataBinding; the root is final and
 * set once here.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the popup menu layout, whose root is a ConstraintLayout. Only that root is kept as a
 * field.
 */
public abstract class AbstractMenuBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;


    public AbstractMenuBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
