/*
 * Holds four immutable fields, like Post but without shortcode or location, and lets Android write
 * them into a Parcel and rebuild the object. writeToParcel and the nested Creator, reached through
 * CREATOR, move id, caption, ownerUsername and downloadedAt in the same order, and the constructor
 * checks again that id and ownerUsername are non-null. equals and hashCode use all four fields, so
 * equal records always have equal hashes.
 */
package uk.fenrator.saver.data.db.entities;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

public final class Story implements Parcelable {
    /**
     * Android reads this field by name to unparcel a Story, so it must stay public, static and
     * named exactly CREATOR.
     */
    public static final Parcelable.Creator<Story> CREATOR = new Creator();
    public final String caption;
    public final long downloadedAt;

    public final String id;
    public final String ownerUsername;

    private static class Creator implements Parcelable.Creator<Story> {
        private Creator() {
        }

        @Override
        public Story createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads must match the writeToParcel order: id, caption, ownerUsername, downloadedAt.
            return new Story(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override
        public Story[] newArray(int size) {
            return new Story[size];
        }
    }

    public Story(String id, String caption, String ownerUsername, long downloadedAt) {
        // id and ownerUsername must be non-null. caption may be null.
        Intrinsics.checkNotNullParameter(id, "_id");
        Intrinsics.checkNotNullParameter(ownerUsername, "ownerUsername");
        this.id = id;
        this.caption = caption;
        this.ownerUsername = ownerUsername;
        this.downloadedAt = downloadedAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Story)) {
            return false;
        }
        Story story = (Story) other;
        if (!Intrinsics.areEqual(this.id, story.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption, story.caption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ownerUsername, story.ownerUsername)) {
            return false;
        }
        if (this.downloadedAt == story.downloadedAt) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // id.hashCode() needs no null guard because the constructor rejects a null id. Each step
        // multiplies the running value by 31 before adding the next field's hash, as Post.hashCode
        // does.
        int hashCode = this.id.hashCode() * 31;
        String captionValue = this.caption;
        // A null caption contributes 0 to the hash.
        int combine = HashCombiner.combine(this.ownerUsername, (hashCode + (captionValue == null ? 0 : captionValue.hashCode())) * 31, 31);
        long time = this.downloadedAt;
        // The long is folded as in Long.hashCode, where the high 32 bits are XORed into the low 32
        // bits.
        return combine + ((int) (time ^ (time >>> 32)));
    }

    @Override
    public String toString() {
        return "Story(_id=" + this.id + ", caption=" + this.caption + ", ownerUsername=" + this.ownerUsername + ", downloadedAt=" + this.downloadedAt + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The write order must match createFromParcel.
        parcel.writeString(this.id);
        parcel.writeString(this.caption);
        parcel.writeString(this.ownerUsername);
        parcel.writeLong(this.downloadedAt);
    }
}
