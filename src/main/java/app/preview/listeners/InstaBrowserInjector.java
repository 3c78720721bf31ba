package app.preview.listeners;

import uk.fenrator.saver.ui.activities.InstaBrowserActivity;

/**
 * Entry point that injects an InstaBrowserActivity's dependencies.
 */
public interface InstaBrowserInjector {
    void injectInstaBrowserActivity(InstaBrowserActivity activity);
}
