/*
 * Carries the graphql payload of a post plus an isDownloaded flag, parcels both, and maps the
 * contained media to an icon resource. The graphql part is written after a presence flag so that a
 * null value survives a round trip, and the download flag always follows it. getMediaIconResId
 * walks from graphql to its shortcodeMedia to choose between the carousel, video and photo
 * drawables.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.fenrator.saver.R;

public final class ResponsePost implements Parcelable {
    @SerializedName("graphql")
    public final Graphql graphql;
    public boolean isDownloaded;
    public static final Parcelable.Creator<ResponsePost> CREATOR = new Parcelable.Creator<ResponsePost>() {
        @Override
        public ResponsePost createFromParcel(Parcel parcel) {
            Graphql graphql = null;
            // A 0 flag means graphql was null when written and none of its data follows; the
            // download flag is read next in either case.
            if (parcel.readInt() != 0) {
                graphql = Graphql.CREATOR.createFromParcel(parcel);
            }
            return new ResponsePost(graphql, parcel.readInt() != 0);
        }

        @Override
        public ResponsePost[] newArray(int size) {
            return new ResponsePost[size];
        }
    };

    public ResponsePost(Graphql graphql, boolean isDownloaded) {
        this.graphql = graphql;
        this.isDownloaded = isDownloaded;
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
        if (!(obj instanceof ResponsePost)) {
            return false;
        }
        ResponsePost responsePost = (ResponsePost) obj;
        return Objects.equals(this.graphql, responsePost.graphql) && this.isDownloaded == responsePost.isDownloaded;
    }

    // Icon for the media kind: carousel, video or photo; 0 when there is no media
    public final int getMediaIconResId() {
        Graphql graphql = this.graphql;
        ShortcodeMedia shortcodeMedia = graphql == null ? null : graphql.shortcodeMedia;
        if (shortcodeMedia == null) {
            return 0;
        }
        // The sidecar check runs before the video check, so a post with child items gets the
        // carousel icon even when isVideo is also true.
        if (shortcodeMedia.edgeSidecarToChildren != null) {
            return R.drawable.ic_carousel;
        }
        return shortcodeMedia.isVideo ? R.drawable.ic_video : R.drawable.ic_photo;
    }

    @Override
    public int hashCode() {
        Graphql graphql = this.graphql;
        int hashCode = graphql == null ? 0 : graphql.hashCode();
        int downloaded = this.isDownloaded ? 1 : 0;
        // A null graphql counts as 0; for example, a graphql hash of 10 with isDownloaded true
        // gives 10 * 31 + 1 = 311.
        return (hashCode * 31) + downloaded;
    }

    @Override
    public String toString() {
        Graphql graphql = this.graphql;
        return "ResponsePost(graphql=" + graphql + ", isDownloaded=" + this.isDownloaded + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Graphql graphql = this.graphql;
        if (graphql == null) {
            out.writeInt(0);
        } else {
            // The 1 tells createFromParcel that graphql data follows before the download flag.
            out.writeInt(1);
            graphql.writeToParcel(out, flags);
        }
        out.writeInt(this.isDownloaded ? 1 : 0);
    }
}
