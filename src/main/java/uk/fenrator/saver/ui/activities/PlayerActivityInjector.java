/*
 * Context-available listener that injects a PlayerActivity's members through its component, cast
 * to PlayerActivityEntryPoint, on the first callback only.
 */
package uk.fenrator.saver.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects {@code PlayerActivity} once, as soon as it has a context.
 */
public class PlayerActivityInjector implements OnContextAvailableListener {
  public final InjectablePlayerActivity activity;

  public PlayerActivityInjector(InjectablePlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (!activity.injected) {
      // Marked before injecting, so repeat callbacks skip it; the cast needs the activity to be a
      // PlayerActivity.
      activity.injected = true;
      ((PlayerActivityEntryPoint) activity.generatedComponent()).injectPlayerActivity((PlayerActivity) activity);
    }
  }
}
