/*
 * Shows a selected user's stories in a RecyclerView grid. onCreateView inflates the data-binding
 * layout and binds it to the activity-shared MainViewModel and the fragment-scoped
 * StoriesViewModel. It then reads the User from the navigation arguments and starts the stories
 * request through StoriesViewModel's repository, with UserReelCallback and HideLoadingCallback. It
 * also installs the adapter click listener and the download callbacks, and registers a
 * permissionsGranted observer when none exists. Both view models are lazy, so they are first
 * created inside onCreateView, while the fragment is attached.
 */
package uk.fenrator.saver.ui.fragments.stories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.RecyclerView;

import adapters.StoryAdapter;

import app.databinding.UserStoriesBinding;

import app.ui.grid.GridSpacingDecoration;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import uk.fenrator.saver.ui.activities.ResultDispatcher;

import app.instagram.MediaRepository;

import app.repository.queries.DataRepository;

import java.util.ArrayList;

import uk.fenrator.saver.R;
import uk.fenrator.saver.data.remote.models.User;
import uk.fenrator.saver.ui.customViews.layoutManagers.WrappedGridLayoutManager;
import uk.fenrator.saver.ui.viewModels.MainViewModel;

public final class UserStoriesFragment extends HiltUserStoriesFragment {
  public static final int EMPTY_FLAG = 0;
  public final Lazy<StoriesViewModel> storiesViewModelDelegate;
  public final Lazy<MainViewModel> mainViewModelDelegate;
  public UserStoriesBinding binding;
  public StoryAdapter adapter;
  public WrappedGridLayoutManager gridLayoutManager;
  /**
   * Reads UserStoriesFragmentArgs from the argument Bundle on the first getValue.
   * FragmentArgumentsProvider throws if the fragment has no arguments.
   */
  public final NavArgsLazy<UserStoriesFragmentArgs> navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(UserStoriesFragmentArgs.class),
          new FragmentArgumentsProvider(this));

  /**
   * Set from navArgs in every onCreateView, before the request reads user.userId.
   */
  public User user;
  public Function0<Unit> onStoryDownloaded;
  public Function1<? super String, Unit> onDownloadError;

  /**
   * MainViewModel uses ActivityFactoryProvider, which is the activity's default factory.
   * StoriesViewModel passes a null factory producer, so createViewModelLazy falls back to the
   * fragment's own default factory. Neither view model is built until its first getValue.
   */
  public UserStoriesFragment() {
    Function0 fragmentProvider = new FragmentOwnerProvider(this);
    mainViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityFactoryProvider(this));
    storiesViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StoriesViewModel.class), new OwnerViewModelStoreProvider(fragmentProvider), null);
  }

  // Get our shared viewModel
  public final MainViewModel getMainViewModel() {
    return mainViewModelDelegate.getValue();
  }


  // Get the fragment-scoped StoriesViewModel
  public final StoriesViewModel getStoriesViewModel() {
    return storiesViewModelDelegate.getValue();
  }


  @Override
  public View onCreateView(LayoutInflater inflated, ViewGroup parent, Bundle savedState) {
    Intrinsics.checkNotNullParameter(inflated, "inflater");

    // Setup data binding object for UI
    UserStoriesBinding inflatedBinding = DataBindingUtil.inflate(inflated, R.layout.fragment_user_stories, parent, false);
    Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(inflater, R.layout.fragment_user_stories, container, false)");
    binding = inflatedBinding;
    UserStoriesBinding storiesBinding = binding;
    // The binding observes with the view's lifecycle, so its LiveData updates stop when the view
    // is destroyed, even while the fragment lives on.
    storiesBinding.setLifecycleOwner(getViewLifecycleOwner());
    UserStoriesBinding storiesBinding2 = binding;
    if (storiesBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    storiesBinding2.setViewModel(getMainViewModel());
    UserStoriesBinding storiesBinding3 = binding;
    if (storiesBinding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    storiesBinding3.setStoriesViewModel(getStoriesViewModel());


    // Extract user argument from fragment
    user = navArgs.getValue().user;

    // Set up the RecyclerView and show loading
    FragmentActivity thisContext = getActivity();
    // With no activity attached, the list setup and the request are both skipped. adapter then
    // stays unset and no stories are requested.
    if (thisContext != null) {
      adapter = new StoryAdapter(new ArrayList<>());
      gridLayoutManager = new WrappedGridLayoutManager(thisContext, 2);
      gridLayoutManager.setItemPrefetchEnabled(false);

      UserStoriesBinding storiesBinding4 = binding;
      if (storiesBinding4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }

      RecyclerView recyclerView = storiesBinding4.storiesList;
      // Each onCreateView inflates a fresh RecyclerView from the new binding, so adding the
      // decoration here does not stack decorations across view recreations.
      recyclerView.addItemDecoration(new GridSpacingDecoration(10));
      recyclerView.setHasFixedSize(true);
      // With no item animator, list updates apply without change animations. setHasFixedSize tells
      // RecyclerView that adapter changes do not alter its own size.
      recyclerView.setItemAnimator(null);
      recyclerView.setAdapter(adapter);
      WrappedGridLayoutManager gridManager2 = gridLayoutManager;
      if (gridManager2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("gridLayoutManager");
        throw null;
      }
      recyclerView.setLayoutManager(gridManager2);
      recyclerView.setNestedScrollingEnabled(false);
      // The shared isLoading is raised before the request starts. Nothing in this file lowers it
      // again.
      getMainViewModel().isLoading.setValue(Boolean.TRUE);

      // Request the user's stories
      StoriesViewModel storiesViewModel = getStoriesViewModel();
      User user = this.user;
      if (user == null) {
        Intrinsics.throwUninitializedPropertyAccessException("user");
        throw null;
      }
      long userId = user.userId;
      UserReelCallback onSuccess = new UserReelCallback(this);
      HideLoadingCallback onFailure = new HideLoadingCallback(this);

      // These getClass calls act as null checks. A null view model, remote or api throws
      // NullPointerException before any request is made.
      storiesViewModel.getClass();
      Intrinsics.checkNotNullParameter(onSuccess, "onResponse");
      Intrinsics.checkNotNullParameter(onFailure, "onFailure");


      // Each layer re-checks that both callbacks are non-null before the repository starts
      // UserStoriesFetcher with them and userId.
      DataRepository.Remote remote = storiesViewModel.repository.remote;
      remote.getClass();
      Intrinsics.checkNotNullParameter(onSuccess, "onResponse");
      Intrinsics.checkNotNullParameter(onFailure, "onFailure");
      MediaRepository api = remote.api;
      api.getClass();
      Intrinsics.checkNotNullParameter(onSuccess, "onResponse");
      Intrinsics.checkNotNullParameter(onFailure, "onFailure");
      // userId is the long from the User in the arguments. Results come back through the two
      // callbacks, not as a return value.
      api.getUserStories(userId, onSuccess, onFailure);
    }

    // Set item touch listener
    StoryAdapter storyAdapter = adapter;
    if (storyAdapter != null) {
      UserStoryClickListener itemTouchListener = new UserStoryClickListener(this);
      Intrinsics.checkNotNullParameter(itemTouchListener, "onItemTouchListener");
      // Installed only when an adapter exists, so this step is also skipped in the no-activity
      // case above.
      storyAdapter.listener = itemTouchListener;
    }

    FragmentActivity context = getActivity();
    if (context != null) {
      // onStoryDownloaded and onDownloadError stay null when no activity is attached. Callers must
      // allow for that.
      onStoryDownloaded = UnitCallback.INSTANCE;
      onDownloadError = new ShowToast(context);
    }
    // ResultDispatcher is registered only when permissionsGranted has no observers. It is tied to the
    // view's lifecycle owner, not the fragment's.
    if (!getMainViewModel().permissionsGranted.hasObservers()) {
      // The view lifecycle owner removes the observer when the view is destroyed. A recreated view
      // therefore finds no observers and registers a new ResultDispatcher.
      getMainViewModel().permissionsGranted.observe(getViewLifecycleOwner(), new ResultDispatcher(this));
    }
    ViewDataBinding storiesBinding5 = binding;
    if (storiesBinding5 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    View root = storiesBinding5.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (adapter != null) {
      // Releases the adapter together with the view. onCreateView builds a new one when an
      // activity is attached.
      adapter = null;
    }
  }
}
