package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Base for the main screen's app bar layout. The app bar is passed in but not kept, while
 * content_main is kept as a nested binding.
 */
public abstract class AbstractAppBarBinding extends ViewDataBinding {
  public final ContentMainBinding contentMain;

  public final Toolbar toolbar;

  public AbstractAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ContentMainBinding contentMain, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentMain = contentMain;
    this.toolbar = toolbar;
  }
}
