/*
 * Describes one user tagged in a post, with four required strings and a verified flag mapped from
 * JSON keys by Gson. It can also be flattened to a Parcel and rebuilt from one. writeToParcel and
 * the Creator use the same five-value order: fullName, id, verified as 1/0, profilePicUrl,
 * username. equals and hashCode compare all five fields.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TaggedUser implements Parcelable {

    @SerializedName("full_name")
    public final String fullName;

    @SerializedName("id")
    public final String id;

    @SerializedName("is_verified")
    public final boolean isVerified;

    @SerializedName("profile_pic_url")
    public final String profilePicUrl;

    @SerializedName("username")
    public final String username;

    public TaggedUser(
            final String fullName,
            final String id,
            final boolean isVerified,
            final String profilePicUrl,
            final String username
    ) {
        // All four string fields are required here. A parcel read that yields null for any of them
        // fails at this point.
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(profilePicUrl, "profilePicUrl");
        Intrinsics.checkNotNullParameter(username, "username");
        this.fullName = fullName;
        this.id = id;
        this.isVerified = isVerified;
        this.profilePicUrl = profilePicUrl;
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this CREATOR by name when it unflattens a TaggedUser.
     */
    public static final Parcelable.Creator<TaggedUser> CREATOR = new Creator();

    private static final class Creator implements Parcelable.Creator<TaggedUser> {

        @Override
        public TaggedUser createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the reads happen in the same order as
            // the writes in writeToParcel. A nonzero int becomes isVerified = true.
            return new TaggedUser(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString());
        }

        @Override
        public TaggedUser[] newArray(int size) {
            return new TaggedUser[size];
        }
    }

    @Override
    public boolean equals(Object other) {
        // The fields are compared in declaration order, and the first difference returns false.
        if (this == other) return true;
        if (!(other instanceof TaggedUser)) return false;

        TaggedUser otherUser = (TaggedUser) other;
        if (!Intrinsics.areEqual(fullName, otherUser.fullName)) return false;
        if (!Intrinsics.areEqual(id, otherUser.id)) return false;
        if (isVerified != otherUser.isVerified) return false;
        if (!Intrinsics.areEqual(profilePicUrl, otherUser.profilePicUrl)) return false;
        if (!Intrinsics.areEqual(username, otherUser.username)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as 31 * result + next, and the boolean counts as 1 or 0. For
        // example, with fullName hashing to 5 and id hashing to 2, the first two steps give 31 * 5
        // + 2 = 157.
        int result = fullName.hashCode();
        result = 31 * result + id.hashCode();
        result = 31 * result + (isVerified ? 1 : 0);
        result = 31 * result + profilePicUrl.hashCode();
        result = 31 * result + username.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TaggedUser(");
        sb.append("fullName=").append(fullName).append(", ");
        sb.append("id=").append(id).append(", ");
        sb.append("isVerified=").append(isVerified).append(", ");
        sb.append("profilePicUrl=").append(profilePicUrl).append(", ");
        sb.append("username=").append(username);
        sb.append(")");

        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        // This order defines the parcel layout that createFromParcel reads back, so both methods
        // must change together.
        out.writeString(fullName);
        out.writeString(id);
        out.writeInt(isVerified ? 1 : 0);
        out.writeString(profilePicUrl);
        out.writeString(username);
    }
}
