/*
 * Runs member injection for the activity the first time its context becomes available, using the
 * injected flag so that later calls do nothing.
 */
package uk.fenrator.saver.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class SplashInjectionCallback implements OnContextAvailableListener {
    public final ComponentBaseActivity activity;

    public SplashInjectionCallback(ComponentBaseActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onContextAvailable(Context context) {
        if(!activity.injected) {
            // The flag is set before injecting, so a repeated callback does not inject twice.
            activity.injected = true;
            ((SplashInjector)activity.generatedComponent()).injectSplashActivity((SplashActivity) activity);
        }
    }
}
