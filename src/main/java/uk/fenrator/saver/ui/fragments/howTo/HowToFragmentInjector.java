/*
 * Declares the call that injects a HowToFragment's dependencies from a component.
 */
package uk.fenrator.saver.ui.fragments.howTo;

public interface HowToFragmentInjector {
    void injectHowToFragment(HowToFragment fragment);
}
