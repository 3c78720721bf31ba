/*
 * Carries the arguments for the navigation action from the user stories screen to the preview
 * activity: a launch mode plus optional post and story details. getArguments packs the three
 * values into a Bundle under fixed keys, and getActionId names the action to follow. equals,
 * hashCode and toString all work on the same three fields, so two directions holding equal values
 * are interchangeable.
 */
package uk.fenrator.saver.ui.fragments.stories;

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
 * Instances are immutable once built; StoryDetailsCallback builds one with Story mode, a null
 * postDetails and the fetched story.
 */
public final class ActionUserStoriesToPreview implements NavDirections {
    public final PreviewActivity.LaunchMode launchMode;
    public final PostDetails postDetails;
    public final StoryDetails storyDetails;

    public ActionUserStoriesToPreview(final PreviewActivity.LaunchMode launchMode, final PostDetails postDetails, final StoryDetails storyDetails) {
        this.launchMode = launchMode;
        this.postDetails = postDetails;
        this.storyDetails = storyDetails;
    }

    @Override
    public Bundle getArguments() {
        final Bundle bundle = new Bundle();
        // Each class test has a fixed answer for a given type, so the branch taken, or whether the
        // exception is thrown, depends only on the declared classes and never on the values; a
        // null field is stored as a null entry under its key.
        if (Parcelable.class.isAssignableFrom(PreviewActivity.LaunchMode.class)) {
            bundle.putParcelable("launchMode", (Parcelable) (Object) this.launchMode);
        }
        else {
            if (!Serializable.class.isAssignableFrom(PreviewActivity.LaunchMode.class)) {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(PreviewActivity.LaunchMode.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("launchMode", this.launchMode);
        }
        // postDetails is null when the action comes from StoryDetailsCallback, so this key then
        // holds null.
        if (Parcelable.class.isAssignableFrom(PostDetails.class)) {
            bundle.putParcelable("postDetails", (Parcelable) this.postDetails);
        }
        else {
            if (!Serializable.class.isAssignableFrom(PostDetails.class)) {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(PostDetails.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("postDetails", (Serializable) (Object) this.postDetails);
        }
        if (Parcelable.class.isAssignableFrom(StoryDetails.class)) {
            bundle.putParcelable("storyDetails", (Parcelable) this.storyDetails);
        }
        else {
            if (!Serializable.class.isAssignableFrom(StoryDetails.class)) {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(StoryDetails.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("storyDetails", (Serializable) (Object) this.storyDetails);
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        // NavController.navigate on this object follows the action with this id and uses
        // getArguments() as its bundle.
        return R.id.action_userStoriesFragment_to_previewActivity;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionUserStoriesToPreview)) {
            return false;
        }
        final ActionUserStoriesToPreview actionUserStoriesToPreview = (ActionUserStoriesToPreview) o;
        // Launch modes are compared by reference, while the two details objects use a null-safe
        // equals, so two nulls match.
        if (this.launchMode != actionUserStoriesToPreview.launchMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postDetails, actionUserStoriesToPreview.postDetails)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storyDetails, actionUserStoriesToPreview.storyDetails)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // launchMode must be non-null here, while a null post or story counts as 0; with modeHash
        // 5, postHash 0 and storyHash 7 the result is (5 * 31 + 0) * 31 + 7 = 4812.
        final int modeHash = this.launchMode.hashCode();
        final PostDetails postDetails = this.postDetails;
        int storyHash = 0;
        int postHash;
        if (postDetails == null) {
            postHash = 0;
        }
        else {
            postHash = postDetails.hashCode();
        }
        final StoryDetails storyDetails = this.storyDetails;
        if (storyDetails != null) {
            storyHash = storyDetails.hashCode();
        }
        return (modeHash * 31 + postHash) * 31 + storyHash;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("ActionUserStoriesFragmentToPreviewActivity(launchMode=");
        builder.append(this.launchMode);
        builder.append(", postDetails=");
        builder.append(this.postDetails);
        builder.append(", storyDetails=");
        builder.append(this.storyDetails);
        builder.append(')');
        return builder.toString();
    }
}
