package app.preview.listeners;

import uk.fenrator.saver.ui.activities.InfoActivity;

/**
 * Entry point that injects an InfoActivity's dependencies.
 */
public interface InfoInjector {
    void injectInfoActivity(InfoActivity activity);
}
