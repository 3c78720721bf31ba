/*
 * Bundles a post, a story and a type into one immutable value, and readers use type to choose
 * which field to use.
 */
package uk.fenrator.saver.ui.viewModels;

import uk.fenrator.saver.data.remote.models.ResponsePost;
import uk.fenrator.saver.data.remote.models.ResponseStory;

/**
 * A post (type 0) or a story (type 1) whose download waits for the storage permissions.
 */
public final class PendingDownload {
    public final ResponsePost post;
    public final ResponseStory story;
    public final int type;

    public PendingDownload(ResponsePost post, ResponseStory story, int type) {
        this.post = post;
        this.story = story;
        this.type = type;
    }
}
