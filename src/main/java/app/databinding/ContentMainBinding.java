package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import uk.fenrator.saver.ui.viewModels.MainViewModel;

/**
 * Base for the main content layout. The nav host fragment is passed in but not kept, and the
 * fab_insta view is exposed as fab.
 */
public abstract class ContentMainBinding extends ViewDataBinding {
  public final BottomNavigationView bottomNav;

  public final FloatingActionButton fab;

  public final ConstraintLayout rootLayout;

  public final ProgressBar progressBar;

  public MainViewModel mViewModel;

  public ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, FloatingActionButton fabInsta, ConstraintLayout rootLayout,
      FragmentContainerView navHostFragment, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.fab = fabInsta;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(MainViewModel viewModel);
}
