/*
 * Lets the Hilt base class inject a StoriesFragment through its generated component.
 */
package uk.fenrator.saver.ui.fragments.stories;

public interface StoriesFragmentInjector {
    void injectStoriesFragment(StoriesFragment storiesFragment);
}
