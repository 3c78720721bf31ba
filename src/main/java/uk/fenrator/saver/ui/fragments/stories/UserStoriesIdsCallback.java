package uk.fenrator.saver.ui.fragments.stories;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import adapters.StoryAdapter;
import uk.fenrator.saver.data.remote.models.ResponseStory;
import uk.fenrator.saver.data.remote.models.UserReel;

/**
 * Receives a reel's story ids and loads the reel's items into the adapter.
 */
public final class UserStoriesIdsCallback extends Lambda implements Function1 {
    public final UserStoriesFragment fragment;
    public final UserReel reel;

    public UserStoriesIdsCallback(final UserStoriesFragment fragment, final UserReel reel) {
        super(1);
        this.fragment = fragment;
        this.reel = reel;
    }

    @Override
    public final Object invoke(final Object o) {
        final List<String> ids = (List) o;
        Intrinsics.checkNotNullParameter(ids, "ids");
        final StoryAdapter adapter = this.fragment.adapter;
        // Does nothing if the fragment's adapter has not been created yet.
        if (adapter != null) {
            final List<ResponseStory> items = this.reel.items;
            Intrinsics.checkNotNullParameter(items, "responseStories");
            // An empty id list leaves the old storyIds in place. The ids are set before the rows
            // are bound, so saved stories show as saved. An empty item list keeps the current rows
            // rather than clearing them.
            if (!ids.isEmpty()) {
                adapter.storyIds = ids;
            }
            if (!items.isEmpty()) {
                adapter.items.clear();
                adapter.items.addAll(items);
                adapter.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }
}
