/*
 * Injection entry point for a SplashActivity, called by SplashInjectionCallback once per activity.
 */
package uk.fenrator.saver.ui.activities;

public interface SplashInjector {
    void injectSplashActivity(SplashActivity activity);
}
