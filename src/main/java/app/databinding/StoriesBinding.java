/*
 * Holds the views and view models that the stories tab's binding reads. StoriesBindingImpl passes
 * every mapped view into the constructor and implements the two setters that fill mViewModel and
 * mStoriesViewModel before each binding pass reads them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.balysv.materialripple.MaterialRippleLayout;

import uk.fenrator.saver.ui.fragments.stories.StoriesViewModel;
import uk.fenrator.saver.ui.viewModels.MainViewModel;

/**
 * Shared base for the stories tab's layout (the reel tray, or a login prompt when logged out).
 * It keeps the views the binding code touches and the two view models it reads.
 */
public abstract class StoriesBinding extends ViewDataBinding {
  public final AppCompatButton loginButton;

  public final ConstraintLayout parentLayout;

  public final RecyclerView storiesList;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView emptyText;

  /**
   * Filled by setViewModel and may be null. Each pass that touches the login group reads the login
   * status flow from it.
   */
  public MainViewModel mViewModel;

  /**
   * Supplies the downloading and downloadFinished LiveData, and receives the refreshing state back
   * through the implementation's inverse listener. It may be null.
   */
  public StoriesViewModel mStoriesViewModel;

  /**
   * Receives every mapped view in slot order but keeps only five as fields. The image, ripple,
   * inner layout and the "why" heading and reasons are not kept.
   */
  public StoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton loginButton, ImageView ivInstagram, ConstraintLayout parentLayout,
      ConstraintLayout lytParent, MaterialRippleLayout mrlLogin, RecyclerView storiesList,
      SwipeRefreshLayout refreshLayout, TextView tvWhy, TextView tvWhyHead, TextView tvWhyReason1,
      TextView tvWhyReason2, TextView tvWhyReason3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.parentLayout = parentLayout;
    this.storiesList = storiesList;
    this.refreshLayout = refreshLayout;
    // The tvWhy view is exposed under the name emptyText.
    this.emptyText = tvWhy;
  }

  /**
   * The MainViewModel passed here drives the login prompt and whether pull-to-refresh is enabled.
   */
  public abstract void setViewModel(MainViewModel viewModel);

  public abstract void setStoriesViewModel(StoriesViewModel storiesViewModel);
}
