/*
 * Abstract binding base for a list dialog that keeps a confirm button, an icon, the container
 * layout, a RecyclerView and a title, and has no bound variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;

public abstract class DialogBindingBase extends ViewDataBinding {
    public final Button confirmButton;
    public final ImageView iconView;
    public final RelativeLayout container;
    public final RecyclerView listView;
    public final TextView titleView;

    /**
     * Five of the passed views are kept in final fields, while obj, view and i go to
     * ViewDataBinding.
     */
    public DialogBindingBase(Object obj, View view, int i, Button confirmButton, ImageView iconView, MaterialRippleLayout materialRippleLayout, RelativeLayout container, LinearLayout linearLayout, RecyclerView listView, TextView titleView) {
        super(obj, view, i);
        this.confirmButton = confirmButton;
        this.iconView = iconView;
        this.container = container;
        this.listView = listView;
        this.titleView = titleView;
    }
}
