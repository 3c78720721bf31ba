/*
 * Shows a static how-to screen. onCreateView inflates the layout through data binding and returns
 * its root without setting any binding variables, and onResume makes the host's bottom navigation
 * visible again.
 */
package uk.fenrator.saver.ui.fragments.howTo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBindingUtil;

import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.activities.MainActivity;

import androidx.fragment.app.FragmentActivity;

public final class HowToFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself; a view that already had a parent could not be added there again.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_how_to, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, R.layout.fragment_how_to, container, false)");
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does nothing when detached. Otherwise the host must be MainActivity, or the cast throws.
        // Bottom navigation is shown again on every resume.
        FragmentActivity lifecycleActivity = this.getActivity();
        if (lifecycleActivity == null) {
            return;
        }
        ((MainActivity) lifecycleActivity).setBottomNavVisibility(View.VISIBLE);
    }
}
