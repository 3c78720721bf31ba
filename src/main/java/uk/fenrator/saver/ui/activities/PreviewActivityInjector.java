/*
 * Context-available listener that injects a PreviewActivity's members through its Hilt component
 * the first time the callback fires.
 */
package uk.fenrator.saver.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects {@code PreviewActivity} once, as soon as it has a context.
 */
public class PreviewActivityInjector implements OnContextAvailableListener {
  public final InjectablePreviewActivity activity;

  public PreviewActivityInjector(InjectablePreviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (!activity.injected) {
      // The flag is set before injecting so repeat callbacks skip it; the cast needs the activity
      // to be a PreviewActivity.
      activity.injected = true;
      ((PreviewInjector) activity.generatedComponent()).injectPreviewActivity(
          (PreviewActivity) activity);
    }
  }
}
