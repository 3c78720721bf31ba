/*
 * Bundles a story, its owner and its single media item into one Parcelable. All three parts are
 * required and checked at construction, so unlike PostDetails there is no presence flag; each part
 * simply writes itself in turn. createFromParcel rebuilds them in the same story, owner, media
 * order, relying on left-to-right argument evaluation.
 */
package uk.fenrator.saver.data.db.entities;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class StoryDetails implements Parcelable {
    public final Story story;
    public final Owner owner;
    public final Media mediaItem;

    /**
     * Fails fast if any part is null, which lets hashCode and writeToParcel dereference every
     * field without checks.
     */
    public StoryDetails(Story story, Owner owner, Media mediaItem) {
        Intrinsics.checkNotNullParameter(story, "story");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(mediaItem, "mediaItem");
        this.story = story;
        this.owner = owner;
        this.mediaItem = mediaItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoryDetails)) {
            return false;
        }
        StoryDetails storyDetails = (StoryDetails) obj;
        if (!Intrinsics.areEqual(this.story, storyDetails.story)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.owner, storyDetails.owner)) {
            return false;
        }
        return Intrinsics.areEqual(this.mediaItem, storyDetails.mediaItem);
    }

    @Override
    public int hashCode() {
        return (((this.story.hashCode() * 31) + this.owner.hashCode()) * 31) + this.mediaItem.hashCode();
    }

    @Override
    public String toString() {
        return "StoryDetails(story=" + this.story + ", owner=" + this.owner + ", mediaItem=" + this.mediaItem + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The order story, owner, media is the wire format and must match the creator's reads;
        // nothing marks the boundaries, so each part's reader must consume exactly what its writer
        // produced.
        this.story.writeToParcel(parcel, flags);
        this.owner.writeToParcel(parcel, flags);
        this.mediaItem.writeToParcel(parcel, flags);
    }

    public static final Creator<StoryDetails> CREATOR = new Creator<StoryDetails>() {
        @Override
        public StoryDetails createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new StoryDetails(
                    Story.CREATOR.createFromParcel(parcel), Owner.CREATOR.createFromParcel(parcel), Media.CREATOR.createFromParcel(parcel));
        }

        @Override
        public StoryDetails[] newArray(int size) {
            return new StoryDetails[size];
        }
    };
}
