package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a dialog layout with two buttons, icon, title, message and explanation. The button row,
 * layButtons, is passed in but not kept as a field.
 */
public abstract class AbstractDialogBinding extends ViewDataBinding {
  public final Button negativeButton;

  public final Button positiveButton;

  public final ImageView iconView;

  public final RelativeLayout container;

  public final TextView messageView;

  public final TextView explanationView;

  public final TextView titleView;

  public AbstractDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button negativeButton, Button positiveButton, ImageView iv, RelativeLayout container,
      LinearLayout layButtons, TextView message, TextView explanation, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.iconView = iv;
    this.container = container;
    this.messageView = message;
    this.explanationView = explanation;
    this.titleView = title;
  }
}
