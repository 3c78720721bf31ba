/*
 * Shows the stories reel tray in a four-column, swipe-refreshable grid with a login button. The
 * binding is kept across view destruction. It is reinflated only on first use, or when the user is
 * logged in and the tray is loading or empty; otherwise the earlier view is returned. Every call
 * rebinds the activity-shared MainViewModel and the fragment-scoped StoriesViewModel, and observes
 * login status and downloads through StoriesObserver. StoriesViewModel.loading is set by
 * onDestroyView and cleared after a rebuild.
 */
package uk.fenrator.saver.ui.fragments.stories;

import app.databinding.StoriesBinding;
import app.dialogs.StoriesClickListener;
import app.ui.grid.GridSpacingDecoration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ReelTrayAdapter;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.activities.MainActivity;
import uk.fenrator.saver.ui.customViews.layoutManagers.WrappedGridLayoutManager;
import uk.fenrator.saver.ui.viewModels.MainViewModel;

public final class StoriesFragment extends HiltStoriesFragment  {

    public static final int DEFAULT_INDEX = 0;
    /**
     * onDestroyView never clears this field, so a later onCreateView can hand back the same
     * inflated view instead of building a new one.
     */
    public StoriesBinding binding;

    public ReelTrayAdapter reelTrayAdapter;
    public WrappedGridLayoutManager gridLayoutManager;
    /**
     * Activity-scoped: the store and factory come from the host activity, so login state read here
     * is the same MainViewModel instance the host and other activity-scoped fragments use.
     */
    public final Lazy<MainViewModel> mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityViewModelFactoryProvider(this));
    /**
     * Fragment-scoped with a null factory producer, so the fragment's default factory creates it.
     * It outlives each view, which is why its loading flag carries over between onCreateView
     * calls.
     */
    public final Lazy<StoriesViewModel> storiesViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StoriesViewModel.class), new OwnerViewModelStoreProvider(new FragmentSelfProvider(this)), null);


    public final MainViewModel getMainViewModel() {
        return mainViewModel.getValue();
    }

    public final StoriesViewModel getStoriesViewModel() {
        return storiesViewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // rebuild the view when logged in but the reel tray has nothing to show
        if (this.binding == null || (getMainViewModel().isLoggedIn() && (reelTrayAdapter.isLoading ? 0 : reelTrayAdapter.items.size()) == 0)) {
            StoriesBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_stories, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layout.fragment_stories, container, false)");
            this.binding = inflated;
            FragmentActivity lifecycleActivity = this.getActivity();

            if (lifecycleActivity != null) {
                StoriesBinding storiesBinding = this.binding;
                if (storiesBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both swipe-refresh colours are resolved against the activity: colorContent fills
                // the spinner background and colorAccent draws the spinner itself.
                storiesBinding.refreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(lifecycleActivity, R.color.colorContent));
                StoriesBinding storiesBinding2 = this.binding;
                if (storiesBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                storiesBinding2.refreshLayout.setColorSchemeColors(ContextCompat.getColor(lifecycleActivity, R.color.colorAccent));
                // A new adapter is built on each rebuild from the current login state and an empty
                // list, so items held by the previous adapter are not carried over.
                reelTrayAdapter = new ReelTrayAdapter(getMainViewModel().isLoggedIn(), new ArrayList<>(), true);
                WrappedGridLayoutManager wrappedGridLayoutManager = new WrappedGridLayoutManager(lifecycleActivity, 4);
                this.gridLayoutManager = wrappedGridLayoutManager;
                wrappedGridLayoutManager.setItemPrefetchEnabled(false);
                StoriesBinding storiesBinding3 = this.binding;
                if (storiesBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView = storiesBinding3.storiesList;

                // The RecyclerView is new with each rebuild, so this spacing decoration of 20 is
                // added once per view.
                recyclerView.addItemDecoration(new GridSpacingDecoration(20));
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemAnimator(null);
                recyclerView.setAdapter(this.reelTrayAdapter);
                recyclerView.setLayoutManager(this.gridLayoutManager);
                // Nested scrolling is turned off, so the list does not take part in nested scroll
                // dispatch with its parents.
                recyclerView.setNestedScrollingEnabled(false);
            }
            if (this.getActivity() != null) {
                StoriesBinding storiesBinding4 = this.binding;
                if (storiesBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                storiesBinding4.loginButton.setOnClickListener(new StoriesClickListener(this));
                ReelTrayAdapter reelTrayAdapter = this.reelTrayAdapter;
                if (reelTrayAdapter != null) {
                    // Item taps go to an OpenUserStoriesListener holding this fragment, replacing
                    // any listener on the adapter.
                    reelTrayAdapter.listener = new OpenUserStoriesListener(this);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("reelTrayAdapter");
                    throw null;
                }
            }
            // Runs only after a rebuild; when the view is reused this is skipped, so the true set
            // by onDestroyView remains.
            getStoriesViewModel().loading = false;
        }
        ViewDataBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // From here on, every call runs whether the view was rebuilt or reused. The current view
        // lifecycle becomes the binding's owner so bound LiveData follows the live view, and both
        // view models are set on the binding again.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        StoriesBinding storiesBinding5 = this.binding;
        if (storiesBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        storiesBinding5.setViewModel(getMainViewModel());
        StoriesBinding storiesBinding6 = this.binding;
        if (storiesBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        storiesBinding6.setStoriesViewModel(getStoriesViewModel());
        // Each observer is added only when its LiveData has none, and each is bound to the view
        // lifecycle, so it is dropped with the view and re-added on the next call. Because the
        // login status belongs to the shared MainViewModel, any other observer of it stops this
        // fragment from adding its own. StoriesObserver gets 0 here and 1 for downloading.
        if (!getMainViewModel().getLoginStatusFlow().hasObservers()) {
            getMainViewModel().getLoginStatusFlow().observe(getViewLifecycleOwner(), new StoriesObserver(this, 0));
        }

        if (!getStoriesViewModel().downloading.hasObservers()) {
            getStoriesViewModel().downloading.observe(getViewLifecycleOwner(), new StoriesObserver(this, 1));
        }
        ViewDataBinding v = this.binding;
        if (v != null) {
            View v0 = v.getRoot();
            Intrinsics.checkNotNullExpressionValue(v0, "binding.root");
            return v0;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view model outlives the view, so this flag is still true when the next onCreateView
        // runs, and only a rebuild there clears it.
        getStoriesViewModel().loading = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does nothing when detached. Otherwise the host must be MainActivity, or the cast throws.
        // Bottom navigation is shown again on each resume.
        FragmentActivity lifecycleActivity = this.getActivity();
        if (lifecycleActivity == null) {
            return;
        }
        ((MainActivity) lifecycleActivity).setBottomNavVisibility(View.VISIBLE);
    }
}
