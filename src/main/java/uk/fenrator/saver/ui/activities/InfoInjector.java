/*
 * Injection entry point that fills in an InfoActivity's injected members.
 */
package uk.fenrator.saver.ui.activities;

public interface InfoInjector {
    void injectInfoActivity(InfoActivity activity);
}
