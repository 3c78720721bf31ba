package howto;

import uk.fenrator.saver.ui.fragments.howTo.HowToFragment;

public interface HowToFragmentInjector {
    void injectHowToFragment(HowToFragment fragment);
}
