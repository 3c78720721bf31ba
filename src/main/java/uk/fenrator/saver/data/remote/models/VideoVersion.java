/*
 * Describes one encoded video variant: its pixel height and width, an int type code, an id and a
 * URL, with each field mapped from JSON by Gson. It can also be passed through a Parcel.
 * Flattening writes the five fields in declaration order, and the Creator reads them back in that
 * same order. equals and hashCode compare all five fields.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VideoVersion implements Parcelable {

    @SerializedName("height")
    public final int height;

    @SerializedName("id")
    public final String id;

    @SerializedName("type")
    public final int type;

    @SerializedName("url")
    public final String url;

    @SerializedName("width")
    public final int width;


    public VideoVersion(
            final int height,
            final String id,
            final int type,
            final String url,
            final int width
    ) {
        // Only the two string fields need null checks. The three int fields cannot be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        this.height = height;
        this.id = id;
        this.type = type;
        this.url = url;
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR by name when it rebuilds a VideoVersion from a
     * parcel.
     */
    public static final Parcelable.Creator<VideoVersion> CREATOR = new Creator();

    private static final class Creator implements Parcelable.Creator<VideoVersion> {

        @Override
        public VideoVersion createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so this reads height, id, type, url and
            // width, matching the write order in writeToParcel.
            return new VideoVersion(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt());
        }

        @Override
        public VideoVersion[] newArray(int size) {
            return new VideoVersion[size];
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoVersion)) return false;

        VideoVersion otherVideoVersion = (VideoVersion) other;
        // The fields are compared in declaration order, and the first differing field returns
        // false.
        if (height != otherVideoVersion.height) return false;
        if (!Intrinsics.areEqual(id, otherVideoVersion.id)) return false;
        if (type != otherVideoVersion.type) return false;
        if (!Intrinsics.areEqual(url, otherVideoVersion.url)) return false;
        if (width != otherVideoVersion.width) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from the height and folds in each later field as 31 * result + next. For
        // example, a height of 1080 becomes 31 * 1080 = 33480 plus the id's hash at the second
        // step.
        int result = height;
        result = 31 * result + id.hashCode();
        result = 31 * result + type;
        result = 31 * result + url.hashCode();
        result = 31 * result + width;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("VideoVersion(");
        sb.append("height=").append(height).append(", ");
        sb.append("id=").append(id).append(", ");
        sb.append("type=").append(type).append(", ");
        sb.append("url=").append(url).append(", ");
        sb.append("width=").append(width);
        sb.append(")");

        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        // This order is the parcel layout. Changing it requires the same change in
        // createFromParcel.
        out.writeInt(height);
        out.writeString(id);
        out.writeInt(type);
        out.writeString(url);
        out.writeInt(width);
    }
}
