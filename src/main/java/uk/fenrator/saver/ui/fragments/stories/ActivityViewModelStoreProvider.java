/*
 * A zero-argument function that returns the host activity's ViewModelStore, read again on each
 * invoke. View models kept there live as long as the activity. They are shared with every fragment
 * using the same store rather than cleared with this fragment. requireActivity throws if this is
 * invoked while detached.
 */
package uk.fenrator.saver.ui.fragments.stories;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStore;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   @Override
   public final Object invoke() {
      ComponentActivity fragmentRequireActivity = this.fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(fragmentRequireActivity, "requireActivity()");
      ViewModelStore viewModelStore = fragmentRequireActivity.getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
      return viewModelStore;
   }

   public ActivityViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
