package state;

import app.media2.ResponsePost;
import app.media2.ResponseStory;

/**
 * A post or a story whose download waits for the storage permissions.
 */
public final class ProfileState {
    public static final int TYPE_POST = 0;
    public static final int TYPE_STORY = 1;

    public final ResponsePost post;
    public final ResponseStory story;
    public final int type;

    public ProfileState(ResponsePost post, ResponseStory story, int type) {
        this.post = post;
        this.story = story;
        this.type = type;
    }
}
