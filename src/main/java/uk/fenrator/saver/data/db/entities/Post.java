/*
 * Holds six immutable fields describing a post and lets Android flatten it into a Parcel and
 * rebuild it. writeToParcel writes the strings and the timestamp in one fixed order, and the
 * nested Creator, published as CREATOR, reads them back in that order and passes them to the
 * constructor, which checks the non-null fields again. equals and hashCode both cover every field,
 * so a parcel round trip yields an object equal to the original with the same hash.
 */
package uk.fenrator.saver.data.db.entities;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

public final class Post implements Parcelable {
    /**
     * Android looks up this public static field by name when unparcelling, so renaming or removing
     * it breaks reading a Post from a Parcel.
     */
    public static final Parcelable.Creator<Post> CREATOR = new Creator();

    public final String caption;

    public final long downloadedAt;

    public final String location;

    public final String id;

    public final String ownerUsername;

    public final String shortcode;

    /**
     * Private nested factory that callers reach only through CREATOR.
     */
    private static class Creator implements Parcelable.Creator<Post> {
        private Creator() {
        }

        @Override
        public Post createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads must match the writeToParcel order: id, shortcode, location, caption,
            // ownerUsername, downloadedAt.
            return new Post(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong());
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    }

    public Post(String id, String shortcode, String location, String caption, String ownerUsername, long downloadedAt) {
        // id, shortcode and ownerUsername must be non-null. location and caption may be null.
        Intrinsics.checkNotNullParameter(id, "_id");
        Intrinsics.checkNotNullParameter(shortcode, "shortcode");
        Intrinsics.checkNotNullParameter(ownerUsername, "ownerUsername");
        this.id = id;
        this.shortcode = shortcode;
        this.location = location;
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
        if (!(other instanceof Post)) {
            return false;
        }
        Post post = (Post) other;
        if (!Intrinsics.areEqual(this.id, post.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortcode, post.shortcode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, post.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption, post.caption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ownerUsername, post.ownerUsername)) {
            return false;
        }
        if (this.downloadedAt == post.downloadedAt) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Dereferences id directly, which relies on the constructor having rejected a null id. The
        // running value is multiplied by 31 before each further field is mixed in, so the order of
        // the fields changes the result.
        int hashCode = this.id.hashCode() * 31;
        int combine = HashCombiner.combine(this.shortcode, hashCode, 31);
        String locationValue = this.location;
        int captionHash = 0;
        // A null location or caption contributes 0 to the hash.
        int locationPart = (combine + (locationValue == null ? 0 : locationValue.hashCode())) * 31;
        String captionValue = this.caption;
        if (captionValue != null) {
            captionHash = captionValue.hashCode();
        }
        int ownerPart = HashCombiner.combine(this.ownerUsername, (locationPart + captionHash) * 31, 31);
        long time = this.downloadedAt;
        // Folds the 64-bit timestamp into an int the way Long.hashCode does. For example, 2^32 + 5
        // gives 1 ^ 5 = 4.
        return ownerPart + ((int) (time ^ (time >>> 32)));
    }

    @Override
    public String toString() {
        // The id is labelled _id here, matching the name checked in the constructor.
        return "Post(_id=" + this.id + ", shortcode=" + this.shortcode + ", location=" + this.location + ", caption=" + this.caption + ", ownerUsername=" + this.ownerUsername + ", downloadedAt=" + this.downloadedAt + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The write order must match createFromParcel. Reordering either side silently swaps
        // fields.
        parcel.writeString(this.id);
        parcel.writeString(this.shortcode);
        parcel.writeString(this.location);
        parcel.writeString(this.caption);
        parcel.writeString(this.ownerUsername);
        parcel.writeLong(this.downloadedAt);
    }
}
