/*
 * A zero-argument function that returns the fragment it was built with, so the fragment itself
 * becomes the store owner for fragment-scoped view models.
 */
package uk.fenrator.saver.ui.fragments.stories;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentSelfProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   @Override
   public final Object invoke() {
      return this.fragment;
   }

   public FragmentSelfProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
