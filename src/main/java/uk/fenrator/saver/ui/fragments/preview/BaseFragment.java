/*
 * Injects PageFragment once through the component cast to PageFragmentInjector; the injected flag
 * makes repeated calls do nothing.
 */
package uk.fenrator.saver.ui.fragments.preview;

import uk.fenrator.saver.ui.fragments.downloads.HiltFragment;

/**
 * Hilt base for PageFragment: the shared fragment base, injecting through PageFragmentInjector.
 */
public abstract class BaseFragment extends HiltFragment {
    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PageFragmentInjector) generatedComponent()).injectPageFragment((PageFragment) this);
        }
    }
}
