/*
 * Parcelable holder for one caption string that Gson maps from the JSON key text; the creator
 * reads back the single string that writeToParcel writes.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NodeCaption implements Parcelable {
    public static final Creator<NodeCaption> CREATOR = new NodeCaptionCreator();

    @SerializedName("text")
    public final String text;

    private static final class NodeCaptionCreator implements Creator<NodeCaption> {
        public NodeCaption createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new NodeCaption(parcel.readString());
        }

        public NodeCaption[] newArray(int size) {
            return new NodeCaption[size];
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Text is not checked and may be null, and equals, hashCode and toString each handle that
     * case.
     */
    public NodeCaption(String text) {
        this.text = text;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NodeCaption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, ((NodeCaption) obj).text)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String text = this.text;
        // A null caption hashes to 0, which agrees with equals, since Intrinsics.areEqual treats
        // two null texts as equal.
        return text != null ? text.hashCode() : 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NodeCaption(text=");
        sb.append(this.text);
        sb.append(')');
        return sb.toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes only the string, which may be null; createFromParcel passes it back as the only
        // constructor argument.
        out.writeString(this.text);
    }
}
