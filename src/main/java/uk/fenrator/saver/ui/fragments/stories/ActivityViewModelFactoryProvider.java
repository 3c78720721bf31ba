/*
 * A zero-argument function that returns the host activity's default ViewModel factory each time it
 * is invoked. requireActivity throws IllegalStateException if the fragment is not attached at that
 * moment, so this should run only while the fragment is attached.
 */
package uk.fenrator.saver.ui.fragments.stories;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   @Override
   public final Object invoke() {
      ComponentActivity fragmentRequireActivity = this.fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(fragmentRequireActivity, "requireActivity()");
      return fragmentRequireActivity.getDefaultViewModelProviderFactory();
   }

   public ActivityViewModelFactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
