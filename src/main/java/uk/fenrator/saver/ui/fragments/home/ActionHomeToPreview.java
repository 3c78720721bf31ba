/*
 * Describes the navigation step from the home screen to the preview activity, carrying a launch
 * mode plus optional post and story details. The navigation library reads getActionId for the
 * action and getArguments for a Bundle keyed "launchMode", "postDetails" and "storyDetails".
 * equals and hashCode cover all three fields, so two actions built from equal values compare and
 * hash alike.
 */
package uk.fenrator.saver.ui.fragments.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import uk.fenrator.saver.R;
import uk.fenrator.saver.data.db.entities.PostDetails;
import uk.fenrator.saver.data.db.entities.StoryDetails;
import uk.fenrator.saver.ui.activities.PreviewActivity;

public final class ActionHomeToPreview
implements NavDirections {
    /**
     * Expected to be non-null: hashCode calls it directly, while both detail fields are allowed to
     * be null.
     */
    public final PreviewActivity.LaunchMode launchMode;
    /**
     * Either detail may be null; PostPreviewCallback, for example, passes post details with a null
     * story.
     */
    public final PostDetails postDetails;
    public final StoryDetails storyDetails;

    public ActionHomeToPreview(PreviewActivity.LaunchMode launchMode, PostDetails postDetails, StoryDetails storyDetails) {
        this.launchMode = launchMode;
        this.postDetails = postDetails;
        this.storyDetails = storyDetails;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each field picks its Bundle method from its declared class, so the branch is fixed per
        // class; a null detail still goes through putParcelable or putSerializable and is stored
        // as a null value.
        if (Parcelable.class.isAssignableFrom(PreviewActivity.LaunchMode.class)) {
            bundle.putParcelable("launchMode", (Parcelable)((Object)this.launchMode));
        } else if (Serializable.class.isAssignableFrom(PreviewActivity.LaunchMode.class)) {
            bundle.putSerializable("launchMode", this.launchMode);
        } else {
            // Throwing here abandons the whole Bundle, so fields after an unsupported type are
            // never written.
            throw new UnsupportedOperationException(Intrinsics.stringPlus(PreviewActivity.LaunchMode.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        if (Parcelable.class.isAssignableFrom(PostDetails.class)) {
            bundle.putParcelable("postDetails", this.postDetails);
        } else if (Serializable.class.isAssignableFrom(PostDetails.class)) {
            bundle.putSerializable("postDetails", (Serializable)(Object)this.postDetails);
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(PostDetails.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        if (Parcelable.class.isAssignableFrom(StoryDetails.class)) {
            bundle.putParcelable("storyDetails", this.storyDetails);
        } else if (Serializable.class.isAssignableFrom(StoryDetails.class)) {
            bundle.putSerializable("storyDetails", (Serializable)(Object)this.storyDetails);
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(StoryDetails.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_homeFragment_to_previewActivity;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionHomeToPreview)) {
            return false;
        }
        ActionHomeToPreview actionHomeToPreview = (ActionHomeToPreview)object;
        if (this.launchMode != actionHomeToPreview.launchMode) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to the first value's
        // equals, so null details match only null details.
        if (!Intrinsics.areEqual(this.postDetails, actionHomeToPreview.postDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storyDetails, actionHomeToPreview.storyDetails)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int modeHash = this.launchMode.hashCode();
        PostDetails postDetails = this.postDetails;
        int storyHash = 0;
        // A null detail contributes 0, matching the null-safe comparison in equals.
        int postHash = postDetails == null ? 0 : postDetails.hashCode();
        StoryDetails storyDetails = this.storyDetails;
        if (storyDetails != null) {
            storyHash = storyDetails.hashCode();
        }
        // Fields are combined in order with multiplier 31; for example hashes 2, 5 and 0 give
        // (2*31+5)*31+0 = 2077, and larger values wrap silently on int overflow.
        return (modeHash * 31 + postHash) * 31 + storyHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("ActionHomeFragmentToPreviewActivity(launchMode=");
        stringBuilder.append(this.launchMode);
        stringBuilder.append(", postDetails=");
        stringBuilder.append(this.postDetails);
        stringBuilder.append(", storyDetails=");
        stringBuilder.append(this.storyDetails);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
