/*
 * Describes a user profile as it arrives in a remote JSON response, with Gson mapping each
 * snake_case key to a field through its SerializedName annotation. The value is immutable and also
 * Parcelable so it can be handed between Android components. Four strings are required by the
 * constructor, while the two flags and the numeric id are primitives. Parcel writing and reading
 * follow one fixed field order, and equals, hashCode and toString cover every field.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class User implements Parcelable {
    /**
     * user's full name
     */
    @SerializedName("full_name")
    public final String fullName;
    /**
     * is the user's profile private or not
     */
    @SerializedName("is_private")
    public final boolean isPrivate;
    /**
     * is the user's profile verified or not
     */
    @SerializedName("is_verified")
    public final boolean isVerified;
    /**
     * user's id (pk)
     */
    @SerializedName("pk")
    public final long userId;
    /**
     * user's profile picture id
     */
    @SerializedName("profile_pic_id")
    public final String profilePicId;
    /**
     * user's profile picture url
     */
    @SerializedName("profile_pic_url")
    public final String profilePicUrl;
    /**
     * user's username
     */
    @SerializedName("username")
    public final String username;

    /**
     * Rejects null for fullName, profilePicId, profilePicUrl and username; the booleans and userId
     * need no check.
     */
    public User(String fullName, boolean isPrivate, boolean isVerified, long userId, String profilePicId, String profilePicUrl, String username) {
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        Intrinsics.checkNotNullParameter(profilePicId, "profilePicId");
        Intrinsics.checkNotNullParameter(profilePicUrl, "profilePicUrl");
        Intrinsics.checkNotNullParameter(username, "username");
        this.fullName = fullName;
        this.isPrivate = isPrivate;
        this.isVerified = isVerified;
        this.userId = userId;
        this.profilePicId = profilePicId;
        this.profilePicUrl = profilePicUrl;
        this.username = username;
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
        if (!(obj instanceof User)) {
            return false;
        }
        User user = (User) obj;
        if (!Intrinsics.areEqual(this.fullName, user.fullName)) {
            return false;
        }
        if (this.isPrivate != user.isPrivate) {
            return false;
        }
        if (this.isVerified != user.isVerified) {
            return false;
        }
        if (this.userId != user.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profilePicId, user.profilePicId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profilePicUrl, user.profilePicUrl)) {
            return false;
        }
        return Intrinsics.areEqual(this.username, user.username);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain in declaration order, with each flag counted as 1 or 0 and userId
        // folded by XOR of its two 32-bit halves; for example a fullName hash h with isPrivate
        // true gives (h*31+1)*31 before isVerified is added.
        int hashCode = ((this.fullName.hashCode() * 31) + (this.isPrivate ? 1 : 0)) * 31;
        boolean verified = this.isVerified;
        int i = verified ? 1 : 0;
        return ((((((((hashCode + i) * 31) + (int) (this.userId ^ (this.userId >>> 32))) * 31) + this.profilePicId.hashCode()) * 31) + this.profilePicUrl.hashCode()) * 31) + this.username.hashCode();
    }

    @Override
    public String toString() {
        // Labels userId as pk, matching its JSON key rather than the field name.
        return "User(fullName=" + this.fullName + ", isPrivate=" + this.isPrivate + ", isVerified=" + this.isVerified + ", pk=" + this.userId + ", profilePicId=" + this.profilePicId + ", profilePicUrl=" + this.profilePicUrl + ", username=" + this.username + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.fullName);
        // Both flags go out as separate ints of 1 or 0 before the long id, and the creator reads
        // them back in that same order as non-zero tests.
        parcel.writeInt(this.isPrivate ? 1 : 0);
        parcel.writeInt(this.isVerified ? 1 : 0);
        parcel.writeLong(this.userId);
        parcel.writeString(this.profilePicId);
        parcel.writeString(this.profilePicUrl);
        parcel.writeString(this.username);
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in write order: fullName, isPrivate, isVerified, userId, then the three
            // remaining strings; a null read for any required string fails the constructor check.
            return new User(parcel.readString(), parcel.readInt() != 0,
                    parcel.readInt() != 0, parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
