/*
 * Abstract binding for one selectable option row: a root layout, a radio button and a label. It
 * holds the option's text and checked state, and subclasses implement the two setters to store
 * them and refresh the views.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractOptionBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final RadioButton optionButton;

  public final TextView optionLabel;

  public String mText;

  /**
   * Boxed Boolean, so the checked state can be null as well as true or false.
   */
  public Boolean mChecked;

  public AbstractOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RadioButton rb, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.optionButton = rb;
    this.optionLabel = tv;
  }

  public abstract void setText(String text);

  public abstract void setChecked(Boolean checked);
}
