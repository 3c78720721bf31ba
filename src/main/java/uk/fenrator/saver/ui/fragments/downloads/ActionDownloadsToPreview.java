/*
 * Carries three preview arguments from the downloads list to PreviewActivity: getArguments packs
 * them into a Bundle under fixed keys, getActionId names the action, and equals, hashCode and
 * toString all work over the same three fields. The keys launchMode, postDetails and storyDetails
 * must match the names the receiving side reads.
 */
package uk.fenrator.saver.ui.fragments.downloads;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import uk.fenrator.saver.R;
import uk.fenrator.saver.data.db.entities.PostDetails;
import uk.fenrator.saver.data.db.entities.StoryDetails;
import uk.fenrator.saver.ui.activities.PreviewActivity;

/**
 * Navigation action to the preview screen. The shown callers set exactly one of postDetails or
 * storyDetails and leave the other null.
 */
public final class ActionDownloadsToPreview implements NavDirections {
    /**
     * References are fixed at construction, so equals and hashCode depend only on what these
     * objects themselves hold.
     */
    public final PreviewActivity.LaunchMode launchMode;
    public final PostDetails postDetails;
    public final StoryDetails storyDetails;

    public ActionDownloadsToPreview(PreviewActivity.LaunchMode launchMode, PostDetails postDetails, StoryDetails storyDetails) {
        this.launchMode = launchMode;
        this.postDetails = postDetails;
        this.storyDetails = storyDetails;
    }

    @Override
    public Bundle getArguments() {
        // A fresh Bundle on each call, so changing the returned Bundle's entries does not touch
        // this object.
        Bundle bundle = new Bundle();
        // Each argument tries Parcelable first, then Serializable. Any other type throws here at
        // navigation time, not at compile time.
        if (Parcelable.class.isAssignableFrom(PreviewActivity.LaunchMode.class)) {
            // The detour through Object lets this cast be written for any type; it runs only when
            // the check above holds.
            bundle.putParcelable("launchMode", (Parcelable) (Object) this.launchMode);
        } else if (Serializable.class.isAssignableFrom(PreviewActivity.LaunchMode.class)) {
            // If LaunchMode is an enum it lands here, since every Java enum is Serializable.
            bundle.putSerializable("launchMode", this.launchMode);
        } else {
            throw new UnsupportedOperationException(PreviewActivity.LaunchMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // The branch follows the declared class, not the value, so a null postDetails still goes
        // through putParcelable or putSerializable.
        if (Parcelable.class.isAssignableFrom(PostDetails.class)) {
            // A null value is still stored under its key, so the receiver always finds all three
            // keys.
            bundle.putParcelable("postDetails", this.postDetails);
        } else if (Serializable.class.isAssignableFrom(PostDetails.class)) {
            bundle.putSerializable("postDetails", (Serializable) (Object) this.postDetails);
        } else {
            throw new UnsupportedOperationException(PostDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        if (Parcelable.class.isAssignableFrom(StoryDetails.class)) {
            bundle.putParcelable("storyDetails", this.storyDetails);
        } else if (Serializable.class.isAssignableFrom(StoryDetails.class)) {
            bundle.putSerializable("storyDetails", (Serializable) (Object) this.storyDetails);
        } else {
            throw new UnsupportedOperationException(StoryDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        // This must name the action whose arguments are launchMode, postDetails and storyDetails.
        return R.id.action_downloadsListPagerFragment_to_previewActivity;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal without comparing any field.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof ActionDownloadsToPreview)) {
            return false;
        }
        ActionDownloadsToPreview directions = (ActionDownloadsToPreview) other;
        // launchMode is compared by identity. The details objects use their own equals, with null
        // equal only to null.
        if (this.launchMode != directions.launchMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postDetails, directions.postDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storyDetails, directions.storyDetails)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // launchMode must be non-null or this throws. A null detail adds 0, so with both null the
        // result is launchMode.hashCode() * 961.
        int result = this.launchMode.hashCode();
        PostDetails postDetails = this.postDetails;
        // Example: launchMode hash 2, postDetails hash 5 and storyDetails null give (2 * 31 + 5) *
        // 31 + 0 = 2077.
        result = (result * 31) + (postDetails == null ? 0 : postDetails.hashCode());
        StoryDetails storyDetails = this.storyDetails;
        return (result * 31) + (storyDetails == null ? 0 : storyDetails.hashCode());
    }

    @Override
    public String toString() {
        // The text names the action, not this class, and a null detail prints as null.
        StringBuilder $this$apply = new StringBuilder("ActionDownloadsListPagerFragmentToPreviewActivity(launchMode=");
        $this$apply.append(this.launchMode);
        $this$apply.append(", postDetails=");
        $this$apply.append(this.postDetails);
        $this$apply.append(", storyDetails=");
        $this$apply.append(this.storyDetails);
        $this$apply.append(')');
        return $this$apply.toString();
    }
}
