/*
 * Navigation argument holder for the preview screen, with a required launch mode and optional post
 * and story details. fromBundle needs all three keys present, but only launchMode must be
 * non-null; equals, hashCode and toString use all three fields and allow null details.
 */
package uk.fenrator.saver.ui.activities;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import uk.fenrator.saver.data.db.entities.PostDetails;
import uk.fenrator.saver.data.db.entities.StoryDetails;
import uk.fenrator.saver.ui.activities.PreviewActivity.LaunchMode;

public final class PreviewActivityArgs implements NavArgs {
    public final LaunchMode launchMode;
    public final PostDetails postDetails;
    public final StoryDetails storyDetails;

    public PreviewActivityArgs(LaunchMode launchMode, PostDetails postDetails, StoryDetails storyDetails) {
        this.launchMode = launchMode;
        this.postDetails = postDetails;
        this.storyDetails = storyDetails;
    }

    public static final PreviewActivityArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any get so the Bundle can unparcel the app's own types.
        bundle.setClassLoader(PreviewActivityArgs.class.getClassLoader());
        // Each of the three keys must be present, even the nullable ones; a missing key throws
        // IllegalArgumentException.
        if (!bundle.containsKey("launchMode")) throw new IllegalArgumentException("Required argument \"launchMode\" is missing and does not have an android:defaultValue");
        // Throws UnsupportedOperationException if LaunchMode is neither Parcelable nor
        // Serializable; the same check guards each other type below.
        if (!Parcelable.class.isAssignableFrom(LaunchMode.class) && !Serializable.class.isAssignableFrom(LaunchMode.class)) throw new UnsupportedOperationException(Intrinsics.stringPlus(LaunchMode.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        LaunchMode launchMode = (LaunchMode) bundle.get("launchMode");
        // Only launchMode is rejected when null; the two detail values may be null.
        if (launchMode == null) throw new IllegalArgumentException("Argument \"launchMode\" is marked as non-null but was passed a null value.");
        if (!bundle.containsKey("postDetails")) throw new IllegalArgumentException("Required argument \"postDetails\" is missing and does not have an android:defaultValue");
        if (!Parcelable.class.isAssignableFrom(PostDetails.class) && !Serializable.class.isAssignableFrom(PostDetails.class)) throw new UnsupportedOperationException(Intrinsics.stringPlus(PostDetails.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        // A key mapped to null yields a null postDetails without error.
        PostDetails postDetails = (PostDetails) bundle.get("postDetails");
        if (!bundle.containsKey("storyDetails")) throw new IllegalArgumentException("Required argument \"storyDetails\" is missing and does not have an android:defaultValue");
        if (!Parcelable.class.isAssignableFrom(StoryDetails.class) && !Serializable.class.isAssignableFrom(StoryDetails.class)) throw new UnsupportedOperationException(Intrinsics.stringPlus(StoryDetails.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        StoryDetails storyDetails = (StoryDetails) bundle.get("storyDetails");
        // Details are passed on as read, so a null post or story reaches the constructor
        // unchanged.
        return new PreviewActivityArgs(launchMode, postDetails, storyDetails);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PreviewActivityArgs)) return false;

        PreviewActivityArgs previewActivityArgs = (PreviewActivityArgs) object;
        // launchMode is compared by reference, the two details with null-aware equality.
        if (launchMode != previewActivityArgs.launchMode) return false;
        if (!Intrinsics.areEqual(postDetails, previewActivityArgs.postDetails)) return false;
        if (!Intrinsics.areEqual(storyDetails, previewActivityArgs.storyDetails)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // 31-based combination: launchMode's hash times 31, plus the post hash (0 if null), all
        // times 31, plus the story hash (0 if null); hashes 5, 7 and a null story give (5*31 +
        // 7)*31 + 0 = 5022.
        int result = launchMode.hashCode() * 31;
        PostDetails postDetails = this.postDetails;
        int storyHash = 0;
        int postHash;
        if (postDetails == null) postHash = 0;
        else postHash = postDetails.hashCode();

        StoryDetails storyDetails = this.storyDetails;
        if (storyDetails != null) storyHash = storyDetails.hashCode();

        return (result + postHash) * 31 + storyHash;
    }

    @Override
    public String toString() {
        return new StringBuilder("PreviewActivityArgs(launchMode=").append(launchMode).append(", postDetails=").append(postDetails).append(", storyDetails=").append(storyDetails).append(')').toString();
    }
}
