/*
 * Declares the call that injects a FrequentProfilesFragment's dependencies from a component.
 */
package uk.fenrator.saver.ui.fragments.frequentProfiles;

public interface FrequentProfilesFragmentInjector {
    void injectFrequentProfilesFragment(FrequentProfilesFragment fragment);
}
