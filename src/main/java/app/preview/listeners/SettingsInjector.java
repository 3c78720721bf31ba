package app.preview.listeners;

import uk.fenrator.saver.ui.activities.SettingsActivity;

/**
 * Entry point that injects a SettingsActivity's dependencies.
 */
public interface SettingsInjector {
    void injectSettingsActivity(SettingsActivity activity);
}
