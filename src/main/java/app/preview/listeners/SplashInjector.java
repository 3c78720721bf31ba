package app.preview.listeners;

import uk.fenrator.saver.ui.activities.SplashActivity;

/**
 * Entry point that injects a SplashActivity's dependencies.
 */
public interface SplashInjector {
    void injectSplashActivity(SplashActivity activity);
}
