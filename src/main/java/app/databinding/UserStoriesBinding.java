/*
 * Base type for the user stories layout binding. It keeps the root ConstraintLayout and the
 * RecyclerView that UserStoriesBindingImpl maps from slots 0 and 1.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.fenrator.saver.ui.fragments.stories.StoriesViewModel;
import uk.fenrator.saver.ui.viewModels.MainViewModel;

/**
 * Base for the user stories layout. It declares both view model setters but keeps no view model
 * fields itself.
 */
public abstract class UserStoriesBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final RecyclerView storiesList;

  /**
   * The local field count is passed straight to ViewDataBinding. The implementation passes 0
   * because it registers no LiveData.
   */
  public UserStoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView storiesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.storiesList = storiesList;
  }

  /**
   * UserStoriesBindingImpl implements both setters as empty methods, so neither value is stored.
   */
  public abstract void setViewModel(MainViewModel viewModel);

  public abstract void setStoriesViewModel(StoriesViewModel storiesViewModel);
}
