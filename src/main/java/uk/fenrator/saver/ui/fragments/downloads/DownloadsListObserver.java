/*
 * Pushes each new value of an observed posts or stories list into the matching adapter of a
 * DownloadsFragment and switches the fragment's prompt text to match. The observer keeps the
 * fragment and a list type fixed at construction, and reads the fragment's binding and adapters
 * afresh on every call, so those must be set before the observed data first arrives. A non-empty
 * list hides the prompt and replaces the adapter's items; an empty one shows the prompt and clears
 * them.
 */
package uk.fenrator.saver.ui.fragments.downloads;

import android.view.View;

import app.databinding.DownloadsBindingBase;

import adapters.PostsAdapter;
import adapters.StoriesAdapter;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

/**
 * Feeds one of the fragment's two adapters from an observed list. The switch in onChanged picks
 * the adapter.
 */
public final class DownloadsListObserver implements Observer<List<?>> {
    /**
     * Fixed for the observer's life, so a fragment that needs both lists registers two observers,
     * one per type.
     */
    public final int listType;
    public final DownloadsFragment fragment;

    public DownloadsListObserver(DownloadsFragment fragment, int listType) {
        this.listType = listType;
        this.fragment = fragment;
    }

    /**
     * A null list fails at isEmpty().
     */
    @Override
    public final void onChanged(List<?> obj) {
        // 0 observes the posts list, any other value the stories list
        switch (this.listType) {
            case 0: {
                DownloadsFragment fragment = this.fragment;
                Collection postDetailsList = (List) obj;
                // An empty list empties the adapter too and makes the empty view visible.
                // A null adapter drops the update without error.
                PostsAdapter postsAdapter = fragment.postsAdapter;
                if (!postDetailsList.isEmpty()) {
                    // The prompt is hidden before the adapter check, so it goes even while
                    // postsAdapter is still null.
                    fragment.binding.promptText.setVisibility(View.GONE);
                    if (postsAdapter != null && !postDetailsList.isEmpty()) {
                        // Clear then addAll replaces the whole contents, so no item is listed
                        // twice.
                        postsAdapter.items.clear();
                        postsAdapter.items.addAll(postDetailsList);
                        // notifyDataSetChanged rebinds every row, because replacing the whole list
                        // reports no per-item changes.
                        postsAdapter.notifyDataSetChanged();
                    }
                } else {
                    DownloadsBindingBase binding = fragment.binding;
                    if (binding == null) {
                        // A null binding throws rather than skipping, so the list must not change
                        // before the view is bound.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        // The call above always throws, so this line is never reached; it only
                        // tells the compiler that the branch ends here.
                        throw null;
                    }
                    binding.promptText.setVisibility(View.VISIBLE);
                    if (postsAdapter != null) {
                        // The items list object is kept and only emptied, which leaves no rows
                        // under the visible prompt.
                        postsAdapter.items.clear();
                        postsAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            // Runs the same steps as the posts case against storiesAdapter, so a change to one
            // case has to be made in the other as well.
            default: {
                DownloadsFragment fragment = this.fragment;
                Collection storyDetailsList = (List) obj;
                StoriesAdapter storiesAdapter = fragment.storiesAdapter;
                if (!storyDetailsList.isEmpty()) {
                    fragment.binding.promptText.setVisibility(View.GONE);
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
                    binding.promptText.setVisibility(View.VISIBLE);
                    if (storiesAdapter != null) {
                        storiesAdapter.items.clear();
                        storiesAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
        }
    }
}
