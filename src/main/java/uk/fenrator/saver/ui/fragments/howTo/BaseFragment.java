/*
 * Injects HowToFragment once through the component cast to HowToFragmentInjector; the injected
 * flag makes repeated calls do nothing.
 */
package uk.fenrator.saver.ui.fragments.howTo;

import uk.fenrator.saver.ui.fragments.downloads.HiltFragment;

/**
 * Hilt base for HowToFragment: the shared fragment base, injecting through HowToFragmentInjector.
 */
public abstract class BaseFragment extends HiltFragment {
    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((HowToFragmentInjector) generatedComponent()).injectHowToFragment((HowToFragment) this);
        }
    }
}
