/*
 * Injection entry point that fills in a SettingsActivity's injected members.
 */
package uk.fenrator.saver.ui.activities;

public interface SettingsInjector {
    void injectSettingsActivity(SettingsActivity activity);
}
