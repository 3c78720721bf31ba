/*
 * Holds one saved media record as an immutable value that can be passed between Android components
 * as a Parcelable. Three strings are required and checked at construction, while the video URL,
 * post id and story id may be null. getContentUri turns the numeric media id into a MediaStore
 * content URI, choosing the video or image collection by the isVideo flag. writeToParcel and
 * CREATOR write and read the fields in the same fixed order, and equals, hashCode and toString
 * cover every field.
 */
package uk.fenrator.saver.data.db.entities;

import android.content.ContentUris;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import kotlin.jvm.internal.Intrinsics;

public final class Media implements Parcelable {
    public final String recordId;
    /**
     * id used to build the media store content uri
     */
    public final long mediaId;
    /**
     * thumbnail url
     */
    public final String thumbUrl;
    /**
     * display url
     */
    public final String displayUrl;
    /**
     * defines if the media is a video or not
     */
    public final boolean isVideo;
    /**
     * video url
     */
    public final String videoUrl;
    /**
     * post id
     */
    public final String postId;
    /**
     * story id
     */
    public final String storyId;

    /**
     * Fails fast on a null _id, thumbUrl or displayUrl through Kotlin's parameter checks; the
     * other three strings are stored as given, null included.
     */
    public Media(String _id, long mediaId, String thumbUrl, String displayUrl, boolean isVideo, String videoUrl, String postId, String storyId) {
        Intrinsics.checkNotNullParameter(_id, "_id");
        Intrinsics.checkNotNullParameter(thumbUrl, "thumbUrl");
        Intrinsics.checkNotNullParameter(displayUrl, "displayUrl");
        this.recordId = _id;
        this.mediaId = mediaId;
        this.thumbUrl = thumbUrl;
        this.displayUrl = displayUrl;
        this.isVideo = isVideo;
        this.videoUrl = videoUrl;
        this.postId = postId;
        this.storyId = storyId;
    }

    /**
     * Appends mediaId as the last path segment of the external video collection URI when isVideo
     * is true, otherwise of the external images collection; for example mediaId 42 on a video
     * yields the video collection URI followed by /42.
     */
    public final String getContentUri() {
        String uri = ContentUris.withAppendedId(this.isVideo ?
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.mediaId).toString();
        Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(\n            if (this.isVideo)\n                MediaStore.Video.Media.EXTERNAL_CONTENT_URI\n            else\n                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,\n            this.mediaId\n        ).toString()");
        return uri;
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
        if (!(obj instanceof Media)) {
            return false;
        }
        Media media = (Media) obj;
        if (!Intrinsics.areEqual(this.recordId, media.recordId)) {
            return false;
        }
        if (this.mediaId != media.mediaId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbUrl, media.thumbUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayUrl, media.displayUrl)) {
            return false;
        }
        if (this.isVideo != media.isVideo) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoUrl, media.videoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postId, media.postId)) {
            return false;
        }
        return Intrinsics.areEqual(this.storyId, media.storyId);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain in field order; the long mediaId is folded by XOR of its high and
        // low 32 bits, so mediaId 5 contributes 5, and the nullable strings below contribute 0
        // when null.
        int idHash = ((this.recordId.hashCode() * 31) + (int) (this.mediaId ^ (this.mediaId >>> 32))) * 31;
        int thumbHash = (idHash + this.thumbUrl.hashCode()) * 31;
        int displayHash = (thumbHash + this.displayUrl.hashCode()) * 31;
        int videoFlagHash = (displayHash + (this.isVideo ? 1 : 0)) * 31;
        String videoUrl = this.videoUrl;
        int videoUrlHash = videoUrl != null ? videoUrl.hashCode() : 0;
        String postId = this.postId;
        int postIdHash = postId != null ? postId.hashCode() : 0;
        String storyId = this.storyId;
        return ((((videoFlagHash + videoUrlHash) * 31) + postIdHash) * 31) + (storyId != null ? storyId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Media(_id=" + this.recordId + ", mediaId=" + this.mediaId + ", thumbUrl=" + this.thumbUrl + ", displayUrl=" + this.displayUrl + ", isVideo=" + this.isVideo + ", videoUrl=" + this.videoUrl + ", postId=" + this.postId + ", storyId=" + this.storyId + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field order here is the wire format: createFromParcel reads the same sequence, so adding
        // or reordering a field means changing both sides together.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.recordId);
        parcel.writeLong(this.mediaId);
        parcel.writeString(this.thumbUrl);
        parcel.writeString(this.displayUrl);
        // The flag travels as an int of 1 or 0 and is read back with any non-zero value meaning
        // true.
        parcel.writeInt(this.isVideo ? 1 : 0);
        parcel.writeString(this.videoUrl);
        parcel.writeString(this.postId);
        parcel.writeString(this.storyId);
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, which keeps these reads in step with the
            // write order; a null read for _id, thumbUrl or displayUrl fails the constructor
            // check.
            return new Media(parcel.readString(), parcel.readLong(),
                    parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
