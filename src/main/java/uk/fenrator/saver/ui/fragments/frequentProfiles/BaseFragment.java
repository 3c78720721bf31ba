/*
 * Injects FrequentProfilesFragment once, through the generated component cast to
 * FrequentProfilesFragmentInjector, and the injected flag turns later calls into no-ops.
 */
package uk.fenrator.saver.ui.fragments.frequentProfiles;

import uk.fenrator.saver.ui.fragments.downloads.HiltFragment;

/**
 * Hilt base for FrequentProfilesFragment: the shared fragment base, injecting through
 * FrequentProfilesFragmentInjector.
 */
public abstract class BaseFragment extends HiltFragment {
    @Override
    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, and the cast throws ClassCastException for any
            // subclass other than FrequentProfilesFragment.
            this.injected = true;
            ((FrequentProfilesFragmentInjector) generatedComponent()).injectFrequentProfilesFragment((FrequentProfilesFragment) this);
        }
    }
}
