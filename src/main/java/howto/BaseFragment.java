package howto;

import uk.fenrator.saver.ui.fragments.downloads.HiltFragment;

import uk.fenrator.saver.ui.fragments.howTo.HowToFragment;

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
