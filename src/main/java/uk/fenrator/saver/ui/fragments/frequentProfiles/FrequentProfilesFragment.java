/*
 * Shows frequently viewed profiles in a four-column grid. onCreateView inflates the layout and
 * binds the fragment-scoped FrequentProfilesViewModel. When attached, it creates an empty adapter
 * and grid manager and routes profile taps to ProfileOpener. It then observes the owners LiveData
 * from the repository's DAO with a ResultDispatcher. MainViewModel comes from the activity's
 * store, so the host and other fragments share that instance. onResume shows the bottom navigation
 * again.
 */
package uk.fenrator.saver.ui.fragments.frequentProfiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FrequentProfilesBinding;
import uk.fenrator.saver.ui.activities.ResultDispatcher;
import app.ui.grid.GridSpacingDecoration;

import adapters.FrequentProfilesAdapter;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.activities.MainActivity;
import uk.fenrator.saver.ui.customViews.layoutManagers.WrappedGridLayoutManager;
import uk.fenrator.saver.ui.viewModels.MainViewModel;

public final class FrequentProfilesFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;

    public FrequentProfilesAdapter frequentProfilesAdapter;
    public FrequentProfilesBinding binding;

    public WrappedGridLayoutManager gridLayoutManager;
    /**
     * Activity-scoped: the store and factory are read from the host activity when the lazy is
     * first read, so this yields the same MainViewModel instance the host and other
     * activity-scoped fragments get.
     */
    public final Lazy<MainViewModel> mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityViewModelFactoryProvider(this));
    /**
     * Fragment-scoped and created in this fragment's own store on first getValue. The factory
     * producer is null, so createViewModelLazy uses the fragment's default factory. That factory
     * must be able to supply the Context and DataRepository the constructor takes.
     */
    public final Lazy<FrequentProfilesViewModel> frequentProfilesViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FrequentProfilesViewModel.class), new OwnerViewModelStoreProvider(new FragmentSelfProvider(this)), null);

    public final FrequentProfilesViewModel getFrequentProfilesViewModel() {
        return frequentProfilesViewModel.getValue();
    }

    @Override

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        FrequentProfilesBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_frequent_profiles, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layout.fragment_frequent_profiles, container, false)");
        this.binding = inflated;
        // Reading the lazy here creates the fragment-scoped view model on the first onCreateView;
        // later calls get the same instance while the fragment's store lives.
        inflated.setViewModel(getFrequentProfilesViewModel());

        FragmentActivity lifecycleActivity = getActivity();
        // When no activity is attached, both this block and the listener block below are skipped,
        // and the RecyclerView is left with no adapter or layout manager.
        if (lifecycleActivity != null) {
            // Each call builds a new adapter over an empty list, so items held by an adapter from
            // an earlier onCreateView are not carried over.
            this.frequentProfilesAdapter = new FrequentProfilesAdapter(new ArrayList(), false);
            WrappedGridLayoutManager wrappedGridLayoutManager = new WrappedGridLayoutManager(lifecycleActivity, 4);
            this.gridLayoutManager = wrappedGridLayoutManager;
            wrappedGridLayoutManager.setItemPrefetchEnabled(false);
            FrequentProfilesBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = binding.rvFrequentProfiles;
            // The RecyclerView comes from a freshly inflated layout on every call, so this spacing
            // decoration of 20 is added once per view and does not pile up.
            recyclerView.addItemDecoration(new GridSpacingDecoration(20));
            // Fixed size lets RecyclerView skip resizing itself when adapter contents change, and
            // a null item animator turns off change animations.
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(this.frequentProfilesAdapter);
            recyclerView.setLayoutManager(this.gridLayoutManager);
        }
        if (getActivity() != null) {
            FrequentProfilesAdapter frequentProfilesAdapter2 = this.frequentProfilesAdapter;
            if (frequentProfilesAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("frequentProfilesAdapter");
                throw null;
            }
            // The listener is assigned straight into the adapter's public field after a
            // Kotlin-style null check, so it replaces any earlier one.
            ProfileOpener listener = new ProfileOpener(this);
            Intrinsics.checkNotNullParameter(listener, "onItemTouchListener");
            frequentProfilesAdapter2.onProfileClickListener = listener;
        }
        // An observer is added only when the owners LiveData has none. The check and the observe
        // call each call observeOwners again, so the guard holds only if both calls return the
        // same LiveData. The observer is bound to the view lifecycle, so it is removed when the
        // view is destroyed and re-added by the next onCreateView.
        if (!getFrequentProfilesViewModel().repository.database.database.ownerDao().observeOwners().hasObservers()) {


            getFrequentProfilesViewModel().repository.database.database.ownerDao().observeOwners().observe(getViewLifecycleOwner(), new ResultDispatcher(this));
        }

        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            View view = viewDataBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onResume() {
        // Shows the host's bottom navigation again on every resume. The host must be MainActivity,
        // or the cast throws.
        super.onResume();
        FragmentActivity lifecycleActivity = getActivity();
        if (lifecycleActivity != null) {
            ((MainActivity) lifecycleActivity).setBottomNavVisibility(View.VISIBLE);
        }
    }
}
