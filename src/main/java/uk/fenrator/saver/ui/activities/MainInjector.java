/*
 * Declares one method through which a MainActivity receives its injected dependencies.
 */
package uk.fenrator.saver.ui.activities;

public interface MainInjector {
    void injectMainActivity(MainActivity mainActivity);
}
