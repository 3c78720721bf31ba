/*
 * Hands NavArgsLazy the fragment's argument Bundle. It reads the Bundle when invoked rather than
 * at construction, so arguments set after the fragment is created are still seen.
 */
package uk.fenrator.saver.ui.fragments.stories;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  @Override
  public Object invoke() {
    Bundle arguments = this.fragment.getArguments();
    if (arguments == null) {
      // Missing arguments fail with an IllegalStateException naming the fragment, rather than
      // returning null.
      throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    } else {
      return arguments;
    }
  }

  public FragmentArgumentsProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
