/*
 * Handles taps on a story row in UserStoriesFragment. A click looks up the story's saved details
 * by id and, through StoryDetailsCallback, opens the preview when they exist. A download request
 * starts the download at once when the hosting MainActivity has all permissions; otherwise it
 * stores the story as pending and asks for the missing permissions.
 */
package uk.fenrator.saver.ui.fragments.stories;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import uk.fenrator.saver.data.remote.models.User;
import uk.fenrator.saver.ui.activities.MainActivity;
import uk.fenrator.saver.ui.viewModels.MainViewModel;

import adapters.StoryAdapter;
import uk.fenrator.saver.data.remote.models.ResponseStory;
import app.repository.queries.DataRepository;
import uk.fenrator.saver.ui.viewModels.PendingDownload;

public final class UserStoryClickListener implements StoryAdapter.StoryActionListener {
    public final UserStoriesFragment fragment;

    public UserStoryClickListener(final UserStoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStoryClick(final int position, final ResponseStory responseStory) {
        final UserStoriesFragment fragment = this.fragment;
        final MainViewModel mainViewModel = fragment.getMainViewModel();
        final String storyId = responseStory.storyId;
        final StoryDetailsCallback storyDetailsCallback = new StoryDetailsCallback(this.fragment);
        // A null storyId throws here, before the database is queried.
        Intrinsics.checkNotNullParameter(storyId, "storyId");
        final DataRepository.Database database = mainViewModel.repository.database;
        database.fetchStoryDetails(storyId, storyDetailsCallback);
    }

    @Override
    public void onStoryDownload(final int position, final ResponseStory responseStory) {
        final UserStoriesFragment fragment = this.fragment;
        final FragmentActivity lifecycleActivity = fragment.getActivity();
        // A fragment with no activity is not attached, so the request is dropped without any
        // feedback.
        if (lifecycleActivity == null) {
            return;
        }

        // The cast requires the fragment to be hosted by MainActivity; any other activity throws
        // ClassCastException.
        final MainActivity mainActivity = (MainActivity) lifecycleActivity;

        if (mainActivity.hasAllPermissions()) {
            final StoriesViewModel storiesViewModel = fragment.getStoriesViewModel();
            final User user = fragment.user;
            if (user == null) {
                Intrinsics.throwUninitializedPropertyAccessException("user");
                throw null;
            }
            storiesViewModel.downloadStory(user, responseStory, fragment.onStoryDownloaded, fragment.onDownloadError);
            return;
        }

        // Only this story is kept in pendingStory, replacing any earlier pending one, and the
        // download itself is not started here.
        fragment.getStoriesViewModel().pendingStory = new PendingDownload(null, responseStory, 1);
        mainActivity.requestMissingPermissions();
    }
}
