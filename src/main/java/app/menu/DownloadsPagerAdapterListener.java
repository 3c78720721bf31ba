package app.menu;

import android.view.View;

import app.databinding.DownloadsBindingBase;

import adapters.PostsAdapter;
import adapters.StoriesAdapter;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.Observer;

/**
 * Feeds one of the fragment's two adapters from an observed list. The switch in onChanged picks
 * the adapter.
 */
public final class DownloadsPagerAdapterListener implements Observer {
    public final int listType;
    public final DownloadsFragment fragment;

    public DownloadsPagerAdapterListener(DownloadsFragment fragment, int listType) {
        this.listType = listType;
        this.fragment = fragment;
    }

    /**
     * obj must be a List. A null or other type fails at the cast or at isEmpty().
     */
    @Override
    public final void onChanged(java.lang.Object obj) {
        // 0 observes the posts list, any other value the stories list
        switch (this.listType) {
            case 0: {
                DownloadsFragment fragment = this.fragment;
                Collection postDetailsList = (List) obj;
                // An empty list leaves the adapter's current items in place and only makes the
                // empty view visible.
                if (!postDetailsList.isEmpty()) {
                    // A null adapter drops the update without error.
                    PostsAdapter postsAdapter = fragment.postsAdapter;
                    if (postsAdapter != null && !postDetailsList.isEmpty()) {
                        // Clear then addAll replaces the whole contents, so no item is listed
                        // twice.
                        postsAdapter.items.clear();
                        postsAdapter.items.addAll(postDetailsList);
                        postsAdapter.notifyDataSetChanged();
                    }
                } else {
                    DownloadsBindingBase binding = fragment.binding;
                    if (binding == null) {
                        // A null binding throws rather than skipping, so the list must not change
                        // before the view is bound.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
                return;
            }
            default: {
                DownloadsFragment fragment = this.fragment;
                Collection storyDetailsList = (List) obj;
                if (!storyDetailsList.isEmpty()) {
                    StoriesAdapter storiesAdapter = fragment.storiesAdapter;
                    if (storiesAdapter != null && !storyDetailsList.isEmpty()) {
                        storiesAdapter.items.clear();
                        storiesAdapter.items.addAll(storyDetailsList);
                        storiesAdapter.notifyDataSetChanged();
                    }
                } else {
                    DownloadsBindingBase binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
