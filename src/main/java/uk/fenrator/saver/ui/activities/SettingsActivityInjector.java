/*
 * Context-available listener that injects a SettingsActivity's members through its Hilt component
 * on the first callback only.
 */
package uk.fenrator.saver.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects {@code SettingsActivity} once, as soon as it has a context.
 */
public class SettingsActivityInjector implements OnContextAvailableListener {
  public final InjectableSettingsActivity activity;

  public SettingsActivityInjector(InjectableSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (!activity.injected) {
      // Marked before injecting, so later callbacks do nothing; the cast needs the activity to be
      // a SettingsActivity.
      activity.injected = true;
      ((SettingsInjector) activity.generatedComponent()).injectSettingsActivity(
          (SettingsActivity) activity);
    }
  }
}
