package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This is the base for a list item whose root is a ConstraintLayout. Only that root is kept as a
 * field.
 */
public abstract class ItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;


    public ItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
