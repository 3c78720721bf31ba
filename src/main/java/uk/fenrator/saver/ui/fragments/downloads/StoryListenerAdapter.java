/*
 * Routes StoriesAdapter callbacks into DownloadsFragment. Tapping a story navigates to the preview
 * screen in Story mode with a null post and the story, while a menu request records the story on
 * the fragment before showing the popup menu.
 */
package uk.fenrator.saver.ui.fragments.downloads;

import androidx.navigation.fragment.NavHostFragment;

import adapters.StoriesAdapter;

import uk.fenrator.saver.data.db.entities.StoryDetails;
import uk.fenrator.saver.ui.activities.PreviewActivity;

public final class StoryListenerAdapter implements StoriesAdapter.StoryListener {
    public final DownloadsFragment fragment;

    public StoryListenerAdapter(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void openStoryMenu(int i, StoryDetails it) {
        DownloadsFragment fragment = this.fragment;
        // Assigned first so that showPopupMenu and its item handlers can read the selected story.
        fragment.storyDetails = it;
        fragment.showPopupMenu();
    }

    @Override
    public void openStoryPreview(int i, StoryDetails storyDetails) {
        // The argument order is launch mode, post, story, so the post slot is null here, mirroring
        // the Post case.
        ActionDownloadsToPreview action = new ActionDownloadsToPreview(PreviewActivity.LaunchMode.Story, null, storyDetails);
        NavHostFragment.findNavController(this.fragment).navigate(action);
    }
}
