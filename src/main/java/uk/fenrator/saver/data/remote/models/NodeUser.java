/*
 * Parcelable wrapper around a single TaggedUser that Gson maps from the JSON key user. Parcelling
 * is handed entirely to TaggedUser, and equality, hashing and printing follow the wrapped object.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NodeUser implements Parcelable {
    public static final Creator<NodeUser> CREATOR = new NodeUserCreator();

    @SerializedName("user")
    public final TaggedUser taggedUser;

    private static final class NodeUserCreator implements Creator<NodeUser> {
        public NodeUser createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the wrapped object inline through its own CREATOR, in step with writeToParcel,
            // which writes nothing of its own.
            return new NodeUser(TaggedUser.CREATOR.createFromParcel(parcel));
        }

        public NodeUser[] newArray(int size) {
            return new NodeUser[size];
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * A null taggedUser throws here, so for objects built through this constructor hashCode and
     * writeToParcel can dereference it directly.
     */
    public NodeUser(TaggedUser taggedUser) {
        Intrinsics.checkNotNullParameter(taggedUser, "taggedUser");
        this.taggedUser = taggedUser;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NodeUser)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.taggedUser, ((NodeUser) obj).taggedUser)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Returns the wrapped user's hash, so a wrapper and its user hash alike, while equals
        // still requires both sides to be NodeUser.
        return this.taggedUser.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NodeUser(taggedUser=");
        sb.append(this.taggedUser);
        sb.append(')');
        return sb.toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.taggedUser.writeToParcel(out, flags);
    }
}
