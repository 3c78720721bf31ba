package home;

import uk.fenrator.saver.data.db.entities.PostDetails;
import uk.fenrator.saver.ui.activities.PreviewActivity;
import uk.fenrator.saver.ui.fragments.home.HomeFragment;

public final class PostPreviewCallback
extends v4.i_2
implements u4.l_2 {
    public final HomeFragment fragment;

    public PostPreviewCallback(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object c(Object object) {
        PostDetails postDetails = (PostDetails)object;
        // A null argument is ignored: nothing navigates, and the shared result is still returned.
        if (postDetails != null) {
            HomeFragment homeFragment = this.fragment;
            PreviewActivity.LaunchMode launchMode = PreviewActivity.LaunchMode.Post;
            // Post mode carries only post details. storyDetails stays null, which
            // ActionHomeToPreview tolerates in its bundle and hash.
            ActionHomeToPreview actionHomeToPreview = new ActionHomeToPreview(launchMode, postDetails, null);
            androidx.appcompat.widget.k_2.m(homeFragment).navigate(actionHomeToPreview);
        }
        return m4.j_2.a;
    }
}
