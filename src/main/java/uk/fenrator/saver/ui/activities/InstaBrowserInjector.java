/*
 * Injection entry point that fills in an InstaBrowserActivity's injected members.
 */
package uk.fenrator.saver.ui.activities;

public interface InstaBrowserInjector {
    void injectInstaBrowserActivity(InstaBrowserActivity activity);
}
