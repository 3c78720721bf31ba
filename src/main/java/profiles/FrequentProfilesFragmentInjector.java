package profiles;

import uk.fenrator.saver.ui.fragments.frequentProfiles.FrequentProfilesFragment;

public interface FrequentProfilesFragmentInjector {
    void injectFrequentProfilesFragment(FrequentProfilesFragment fragment);
}
