/*
 * Returns the fragment it was built with, unchanged. UserStoriesFragment passes it to
 * OwnerViewModelStoreProvider when creating its StoriesViewModel lazy.
 */
package uk.fenrator.saver.ui.fragments.stories;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  @Override
  public Object invoke() {
    return this.fragment;
  }

  public FragmentOwnerProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
