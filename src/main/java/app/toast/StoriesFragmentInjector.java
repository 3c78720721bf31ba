package app.toast;

import uk.fenrator.saver.ui.fragments.stories.StoriesFragment;

/**
 * Component contract used by HiltStoriesFragment.inject() to fill StoriesFragment's fields.
 */
public interface StoriesFragmentInjector {
    void injectStoriesFragment(StoriesFragment storiesFragment);
}
