/*
 * Handles a user's loaded reel for UserStoriesFragment. It asks the database for the story ids
 * saved for that user's username, passing a UserStoriesIdsCallback that fills the story adapter
 * with the reel's items, and then clears the main loading flag.
 */
package uk.fenrator.saver.ui.fragments.stories;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uk.fenrator.saver.data.remote.models.User;

import uk.fenrator.saver.data.remote.models.UserReel;
import app.repository.queries.DataRepository;

public final class UserReelCallback extends Lambda implements Function1 {
    public final UserStoriesFragment fragment;

    public UserReelCallback(final UserStoriesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        final UserReel userReel = (UserReel) o;
        Intrinsics.checkNotNullParameter(userReel, "userReel");

        final UserStoriesFragment fragment = this.fragment;
        final StoriesViewModel storiesViewModel = fragment.getStoriesViewModel();
        final User user = this.fragment.user;
        // The fragment's user must be set before this runs; otherwise an uninitialized-property
        // exception is thrown and neither the fetch nor the flag change happens.
        if (user == null) {
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
        }
        final String ownerUserName = user.username;
        final UserStoriesIdsCallback callback = new UserStoriesIdsCallback(this.fragment, userReel);
        Intrinsics.checkNotNullParameter(ownerUserName, "ownerUserName");
        final DataRepository.Database database = storiesViewModel.repository.database;
        database.fetchStoryIds(ownerUserName, callback);

        // Runs right after fetchStoryIds is called, so whether the adapter already holds the items
        // at this point depends on how fetchStoryIds delivers its result.
        this.fragment.getMainViewModel().isLoading.setValue(false);

        return Unit.INSTANCE;
    }
}
