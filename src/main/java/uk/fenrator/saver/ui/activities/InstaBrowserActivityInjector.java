/*
 * Context-available listener that injects an InstaBrowserActivity's members through its generated
 * component the first time the callback fires.
 */
package uk.fenrator.saver.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects {@code InstaBrowserActivity} once, as soon as it has a context.
 */
public class InstaBrowserActivityInjector implements OnContextAvailableListener {
  public final InjectableInstaBrowserActivity activity;

  public InstaBrowserActivityInjector(InjectableInstaBrowserActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (!activity.injected) {
      // Setting the flag first makes later callbacks skip injection; the casts need an
      // InstaBrowserInjector component and an InstaBrowserActivity.
      activity.injected = true;
      ((InstaBrowserInjector) activity.generatedComponent()).injectInstaBrowserActivity(
          (InstaBrowserActivity) activity);
    }
  }
}
