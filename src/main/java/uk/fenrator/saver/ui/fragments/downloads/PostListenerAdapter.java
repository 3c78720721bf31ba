/*
 * Routes PostsAdapter callbacks into DownloadsFragment. Tapping a post navigates to the preview
 * screen in Post mode with the post and a null story, while a menu request stores the post on the
 * fragment and then opens its popup menu.
 */
package uk.fenrator.saver.ui.fragments.downloads;

import androidx.navigation.fragment.NavHostFragment;

import adapters.PostsAdapter;

import uk.fenrator.saver.data.db.entities.PostDetails;
import uk.fenrator.saver.ui.activities.PreviewActivity;

public final class PostListenerAdapter implements PostsAdapter.PostListener {
    public final DownloadsFragment fragment;

    public PostListenerAdapter(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void openPostPreview(int i, PostDetails postDetails) {
        // The adapter position i is ignored, and only the post details travel in the navigation
        // action.
        ActionDownloadsToPreview action = new ActionDownloadsToPreview(PreviewActivity.LaunchMode.Post, postDetails, null);
        NavHostFragment.findNavController(this.fragment).navigate(action);
    }

    @Override
    public void openPostMenu(int i, PostDetails it) {
        DownloadsFragment fragment = this.fragment;
        // Stored before showPopupMenu so that the menu's actions apply to this post.
        fragment.postDetails = it;
        fragment.showPopupMenu();
    }
}
