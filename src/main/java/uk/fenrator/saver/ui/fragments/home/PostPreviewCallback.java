/*
 * One-argument callback that opens the preview activity for a post: given non-null PostDetails it
 * builds an ActionHomeToPreview in Post mode and hands it to the fragment's NavController, while a
 * null argument does nothing and still returns Unit.
 */
package uk.fenrator.saver.ui.fragments.home;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import uk.fenrator.saver.data.db.entities.PostDetails;
import uk.fenrator.saver.ui.activities.PreviewActivity;

public final class PostPreviewCallback
extends Lambda
implements Function1 {
    public final HomeFragment fragment;

    public PostPreviewCallback(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object object) {
        PostDetails postDetails = (PostDetails)object;
        if (postDetails != null) {
            HomeFragment homeFragment = this.fragment;
            PreviewActivity.LaunchMode launchMode = PreviewActivity.LaunchMode.Post;
            // The story slot is null because this path previews only posts.
            ActionHomeToPreview actionHomeToPreview = new ActionHomeToPreview(launchMode, postDetails, null);
            NavHostFragment.findNavController(homeFragment).navigate(actionHomeToPreview);
        }
        return Unit.INSTANCE;
    }
}
