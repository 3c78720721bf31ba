/*
 * Abstract binding for a launcher screen that keeps the root constraint layout and title text view
 * and holds the title variable. Subclasses implement setTitle to store mTitle and push it to
 * titleView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLauncherBinding extends ViewDataBinding {
  public final ConstraintLayout layoutRoot;

  public final TextView titleView;

  public String mTitle;

  /**
   * The guideline and launcher image are passed in but not kept, so only the root and title can be
   * reached through the binding.
   */
  public AbstractLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glnCenter, ImageView ivLauncher, ConstraintLayout layoutRoot, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.titleView = title;
  }

  public abstract void setTitle(String title);
}
