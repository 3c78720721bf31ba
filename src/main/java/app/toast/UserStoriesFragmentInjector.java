package app.toast;

import uk.fenrator.saver.ui.fragments.stories.UserStoriesFragment;

/**
 * Component contract used by HiltUserStoriesFragment.inject() to fill UserStoriesFragment's
 * fields.
 */
public interface UserStoriesFragmentInjector {
    void injectUserStoriesFragment(UserStoriesFragment userStoriesFragment);
}
