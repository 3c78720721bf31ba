/*
 * Context-available listener that injects an InfoActivity's members through its Hilt component the
 * first time the callback fires for that activity.
 */
package uk.fenrator.saver.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects {@code InfoActivity} once, as soon as it has a context.
 */
public class InfoActivityInjector implements OnContextAvailableListener {
  public final InjectableInfoActivity activity;

  public InfoActivityInjector(InjectableInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (!activity.injected) {
      // The flag is set before injecting, so a repeat callback skips the work; the cast needs the
      // activity to actually be an InfoActivity.
      activity.injected = true;
      ((InfoInjector) activity.generatedComponent()).injectInfoActivity(
          (InfoActivity) activity);
    }
  }
}
