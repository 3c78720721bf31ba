/*
 * Abstract binding base for a dialog-style layout with positive, negative and neutral buttons, a
 * title and a message. It only holds view references for subclasses and callers to use, and no
 * variables or binding logic live here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBindingBase extends ViewDataBinding {
    public final Button positiveButton;
    public final Button negativeButton;
    public final AppCompatButton neutralButton;
    public final RelativeLayout layout;
    public final TextView messageView;
    public final TextView titleView;

    /**
     * Of the fifteen arguments, the first three go to ViewDataBinding and six views are kept in
     * final fields: the three buttons, the relative layout and the two text views.
     */
    public ButtonsBindingBase(Object obj, View view, int i, Button positiveButton, Button negativeButton, AppCompatButton neutralButton, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, RelativeLayout layout, LinearLayout linearLayout, TextView messageView, TextView titleView) {
        super(obj, view, i);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.layout = layout;
        this.messageView = messageView;
        this.titleView = titleView;
    }
}
