/*
 * Lets the Hilt base class inject a UserStoriesFragment through its generated component.
 */
package uk.fenrator.saver.ui.fragments.stories;

public interface UserStoriesFragmentInjector {
    void injectUserStoriesFragment(UserStoriesFragment userStoriesFragment);
}
