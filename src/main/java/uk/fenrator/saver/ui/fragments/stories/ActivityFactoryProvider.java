/*
 * Supplies, when invoked, the default ViewModel factory of the activity hosting the fragment.
 * UserStoriesFragment passes it as the factory producer for its MainViewModel lazy. Invoking it
 * before the fragment is attached makes requireActivity throw IllegalStateException.
 */
package uk.fenrator.saver.ui.fragments.stories;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  @Override
  public Object invoke() {
    ComponentActivity activity = this.fragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    return activity.getDefaultViewModelProviderFactory();
  }

  public ActivityFactoryProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
