/*
 * Opens the preview activity for a story whose saved details were fetched, building an
 * ActionUserStoriesToPreview in Story mode with no post details and navigating from
 * UserStoriesFragment.
 */
package uk.fenrator.saver.ui.fragments.stories;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import uk.fenrator.saver.data.db.entities.StoryDetails;
import uk.fenrator.saver.ui.activities.PreviewActivity;

public final class StoryDetailsCallback extends Lambda implements Function1 {
    public final UserStoriesFragment fragment;

    public StoryDetailsCallback(final UserStoriesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        final StoryDetails storyDetails = (StoryDetails) o;

        // A null result is ignored, so no navigation occurs.
        if (storyDetails == null) {
            return Unit.INSTANCE;
        }

        // The null postDetails ends up in the bundle as a null entry under its key.
        final ActionUserStoriesToPreview action = new ActionUserStoriesToPreview(PreviewActivity.LaunchMode.Story, null, storyDetails);

        NavHostFragment.findNavController(this.fragment).navigate(action);

        return Unit.INSTANCE;
    }
}
