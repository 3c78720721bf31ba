/*
 * Models one story item from a JSON response, with Gson filling the final fields by their keys,
 * and carries it between Android components as a Parcelable. writeToParcel and CREATOR share one
 * fixed field order. imageVersions is handed to ImageVersions with no flag, while videoDuration
 * and videoVersions each get a presence flag so that null survives the round trip. The mutable
 * state field holds a LiveData download status that getState creates on first use. It is not part
 * of equals, hashCode, toString or the parcel, so a copy restored from a parcel starts with a
 * fresh holder.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.lifecycle.MutableLiveData;
import uk.fenrator.saver.data.ParcelableListHelper;
import uk.fenrator.saver.workers.DownloadWorker;

public final class ResponseStory implements Parcelable {
    @SerializedName("can_reply")
    public final boolean canReply;
    @SerializedName("can_reshare")
    public final boolean canReshare;
    @SerializedName("can_see_insights_as_brand")
    public final boolean canSeeInsightsAsBrand;
    @SerializedName("caption")
    public final String caption;
    @SerializedName("caption_is_edited")
    public final boolean captionIsEdited;

    /**
     * A primitive double, parceled with writeDouble and compared in equals through boxed Doubles.
     */
    @SerializedName("caption_position")
    public final double captionPosition;
    @SerializedName("code")
    public final String code;
    /**
     * A long, parceled with writeLong and folded into the hash by xoring its high and low halves.
     */
    @SerializedName("device_timestamp")
    public final long deviceTimestamp;

    @SerializedName("expiring_at")
    public final int expiringAt;
    @SerializedName("has_audio")
    public final boolean hasAudio;
    /**
     * The JSON "id" is kept as a String, while the separate "pk" value below is a long.
     */
    @SerializedName("id")
    public final String storyId;

    @SerializedName("image_versions2")
    public final ImageVersions imageVersions;
    @SerializedName("is_in_profile_grid")
    public final boolean isInProfileGrid;
    @SerializedName("is_reel_media")
    public final boolean isReelMedia;
    @SerializedName("like_and_view_counts_disabled")
    public final boolean likeAndViewCountsDisabled;
    /**
     * Stays null until getState is called; neither the constructor nor CREATOR sets it, and it is
     * not written to the parcel.
     */
    public MutableLiveData<Integer> state;

    @SerializedName("media_type")
    public final int mediaType;

    @SerializedName("organic_tracking_token")
    public final String organicTrackingToken;

    @SerializedName("original_height")
    public final int originalHeight;

    @SerializedName("original_width")
    public final int originalWidth;

    @SerializedName("photo_of_you")
    public final boolean photoOfYou;

    @SerializedName("pk")
    public final long primaryKey;

    @SerializedName("product_type")
    public final String productType;

    @SerializedName("profile_grid_control_enabled")
    public final boolean profileGridControlEnabled;

    @SerializedName("taken_at")
    public final int takenAt;

    /**
     * Boxed so that a missing duration can stay null; in the parcel a leading flag marks whether a
     * value follows.
     */
    @SerializedName("video_duration")
    public final Double videoDuration;

    /**
     * May be null; the parcel keeps null and empty apart, so each comes back as it was written.
     */
    @SerializedName("video_versions")
    public final List<VideoVersion> videoVersions;
    /**
     * Reads fields strictly in writeToParcel's order; a change to either method needs the same
     * change in the other.
     */
    public static final Parcelable.Creator<ResponseStory> CREATOR = new Parcelable.Creator<ResponseStory>() {
        @Override
        public ResponseStory createFromParcel(Parcel parcel) {
            ArrayList<VideoVersion> videoVersions;
            // photoOfYou starts true and is cleared only when its stored int is 0, the same
            // nonzero-is-true rule the other flags use.
            boolean photoOfYou = true;
            boolean canReply = parcel.readInt() != 0;
            boolean canReshare = parcel.readInt() != 0;
            boolean canSeeInsightsAsBrand = parcel.readInt() != 0;
            String caption = parcel.readString();
            boolean captionIsEdited = parcel.readInt() != 0;
            double captionPosition = parcel.readDouble();
            String code = parcel.readString();
            long deviceTimestamp = parcel.readLong();
            int expiringAt = parcel.readInt();
            boolean hasAudio = parcel.readInt() != 0;
            String storyId = parcel.readString();
            // No presence flag comes before the image versions; ImageVersions' CREATOR reads from
            // the current position, matching the unconditional write in writeToParcel.
            ImageVersions imageVersions = ImageVersions.CREATOR.createFromParcel(parcel);
            boolean isInProfileGrid = parcel.readInt() != 0;
            boolean isReelMedia = parcel.readInt() != 0;
            boolean likeAndViewCountsDisabled = parcel.readInt() != 0;
            int mediaType = parcel.readInt();
            String organicTrackingToken = parcel.readString();
            int originalHeight = parcel.readInt();
            int originalWidth = parcel.readInt();
            if (parcel.readInt() == 0) {
                photoOfYou = false;
            }
            long primaryKey = parcel.readLong();
            String productType = parcel.readString();
            boolean profileGridControlEnabled = parcel.readInt() != 0;
            int takenAt = parcel.readInt();
            // A 0 flag means no duration was written; otherwise one double follows and is boxed.
            Double videoDuration = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            // A 0 flag means the list was null and nothing more follows. Otherwise a count comes
            // next, so an empty list, written as 1 then 0, comes back as an empty list and not as
            // null.
            if (parcel.readInt() == 0) {
                videoVersions = null;
            } else {
                int size = parcel.readInt();
                videoVersions = new ArrayList<>(size);
                int i = 0;
                // Each call gets the current index, and the loop ends once the returned index
                // equals the count read above.
                while (i != size) {
                    i = ParcelableListHelper.addFromParcel(VideoVersion.CREATOR, parcel, videoVersions, i, 1);
                }
            }
            // The constructor's parameter order matches the read order here, field for field.
            return new ResponseStory(canReply, canReshare, canSeeInsightsAsBrand, caption, captionIsEdited, captionPosition, code, deviceTimestamp, expiringAt, hasAudio, storyId, imageVersions, isInProfileGrid, isReelMedia, likeAndViewCountsDisabled, mediaType, organicTrackingToken, originalHeight, originalWidth, photoOfYou, primaryKey, productType, profileGridControlEnabled, takenAt, videoDuration, videoVersions);
        }

        @Override
        public ResponseStory[] newArray(int size) {
            return new ResponseStory[size];
        }
    };

    public ResponseStory(boolean canReply, boolean canReshare, boolean canSeeInsightsAsBrand, String caption, boolean captionIsEdited, double captionPosition, String code, long deviceTimestamp, int expiringAt, boolean hasAudio, String storyId, ImageVersions imageVersions, boolean isInProfileGrid, boolean isReelMedia, boolean likeAndViewCountsDisabled, int mediaType, String organicTrackingToken, int originalHeight, int originalWidth, boolean photoOfYou, long primaryKey, String productType, boolean profileGridControlEnabled, int takenAt, Double videoDuration, List<VideoVersion> videoVersions) {
        this.canReply = canReply;
        this.canReshare = canReshare;
        this.canSeeInsightsAsBrand = canSeeInsightsAsBrand;
        this.caption = caption;
        this.captionIsEdited = captionIsEdited;

        this.captionPosition = captionPosition;
        this.code = code;
        this.deviceTimestamp = deviceTimestamp;
        this.expiringAt = expiringAt;
        this.hasAudio = hasAudio;
        this.storyId = storyId;
        this.imageVersions = imageVersions;
        this.isInProfileGrid = isInProfileGrid;
        this.isReelMedia = isReelMedia;
        this.likeAndViewCountsDisabled = likeAndViewCountsDisabled;
        this.mediaType = mediaType;
        this.organicTrackingToken = organicTrackingToken;
        this.originalHeight = originalHeight;
        this.originalWidth = originalWidth;
        this.photoOfYou = photoOfYou;
        this.primaryKey = primaryKey;
        this.productType = productType;
        this.profileGridControlEnabled = profileGridControlEnabled;
        this.takenAt = takenAt;
        this.videoDuration = videoDuration;
        this.videoVersions = videoVersions;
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
        if (!(obj instanceof ResponseStory)) {
            return false;
        }
        ResponseStory responseStory = (ResponseStory) obj;
        // captionPosition is compared as boxed Doubles, so Double.equals rules apply: NaN equals
        // NaN and 0.0 differs from -0.0, which agrees with the doubleToLongBits hash. Nullable
        // fields go through Objects.equals, so two nulls match.
        return this.canReply == responseStory.canReply && this.canReshare == responseStory.canReshare && this.canSeeInsightsAsBrand == responseStory.canSeeInsightsAsBrand && Objects.equals(this.caption, responseStory.caption) && this.captionIsEdited == responseStory.captionIsEdited && Objects.equals(Double.valueOf(this.captionPosition), Double.valueOf(responseStory.captionPosition)) && Objects.equals(this.code, responseStory.code) && this.deviceTimestamp == responseStory.deviceTimestamp && this.expiringAt == responseStory.expiringAt && this.hasAudio == responseStory.hasAudio && Objects.equals(this.storyId, responseStory.storyId) && Objects.equals(this.imageVersions, responseStory.imageVersions) && this.isInProfileGrid == responseStory.isInProfileGrid && this.isReelMedia == responseStory.isReelMedia && this.likeAndViewCountsDisabled == responseStory.likeAndViewCountsDisabled && this.mediaType == responseStory.mediaType && Objects.equals(this.organicTrackingToken, responseStory.organicTrackingToken) && this.originalHeight == responseStory.originalHeight && this.originalWidth == responseStory.originalWidth && this.photoOfYou == responseStory.photoOfYou && this.primaryKey == responseStory.primaryKey && Objects.equals(this.productType, responseStory.productType) && this.profileGridControlEnabled == responseStory.profileGridControlEnabled && this.takenAt == responseStory.takenAt && Objects.equals(this.videoDuration, responseStory.videoDuration) && Objects.equals(this.videoVersions, responseStory.videoVersions);
    }

    // Download status holder, created on first use with the status Idle
    public final MutableLiveData<Integer> getState() {
        // The stored holder is returned while the field is non-null, so observers attached earlier
        // keep watching the same LiveData.
        MutableLiveData<Integer> state = this.state;
        if (state == null) {
            // The first value is the Idle status in its int form, taken from DownloadWorker.
            MutableLiveData<Integer> newState = new MutableLiveData<>(DownloadWorker.DownloadStatus.Idle.toInt());
            this.state = newState;
            return newState;
        }
        return state;
    }

    @Override
    public int hashCode() {
        // Starts from canReply as 1 or 0. For each later field in declaration order it adds that
        // field's hash and multiplies by 31, with null strings, objects and lists counting as 0.
        int result = (this.canReply ? 1 : 0) * 31;
        result = (result + (this.canReshare ? 1 : 0)) * 31;
        result = (result + (this.canSeeInsightsAsBrand ? 1 : 0)) * 31;
        String caption = this.caption;
        result = (result + (caption == null ? 0 : caption.hashCode())) * 31;
        result = (result + (this.captionIsEdited ? 1 : 0)) * 31;
        // Hashes the double through its raw bits, xoring the high and low 32 bits, so values that
        // Double.equals treats as equal share a hash.
        long captionPositionBits = Double.doubleToLongBits(this.captionPosition);
        result = (result + (int) (captionPositionBits ^ (captionPositionBits >>> 32))) * 31;
        result = (result + (this.code == null ? 0 : this.code.hashCode())) * 31;
        long deviceTimestamp = this.deviceTimestamp;
        result = (((result + (int) (deviceTimestamp ^ (deviceTimestamp >>> 32))) * 31) + this.expiringAt) * 31;
        result = (result + (this.hasAudio ? 1 : 0)) * 31;
        result = (result + (this.storyId == null ? 0 : this.storyId.hashCode())) * 31;
        result = (result + (this.imageVersions == null ? 0 : this.imageVersions.hashCode())) * 31;
        result = (result + (this.isInProfileGrid ? 1 : 0)) * 31;
        result = (result + (this.isReelMedia ? 1 : 0)) * 31;
        result = (((result + (this.likeAndViewCountsDisabled ? 1 : 0)) * 31) + this.mediaType) * 31;
        result = (((((result + (this.organicTrackingToken == null ? 0 : this.organicTrackingToken.hashCode())) * 31) + this.originalHeight) * 31) + this.originalWidth) * 31;
        result = (result + (this.photoOfYou ? 1 : 0)) * 31;
        long primaryKey = this.primaryKey;
        result = (result + (int) (primaryKey ^ (primaryKey >>> 32))) * 31;
        result = (result + (this.productType == null ? 0 : this.productType.hashCode())) * 31;
        result = (((result + (this.profileGridControlEnabled ? 1 : 0)) * 31) + this.takenAt) * 31;
        Double videoDuration = this.videoDuration;
        result = (result + (videoDuration == null ? 0 : videoDuration.hashCode())) * 31;
        List<VideoVersion> videoVersions = this.videoVersions;
        // The last field is added without a final multiply by 31.
        return result + (videoVersions != null ? videoVersions.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints storyId and primaryKey under their JSON names id and pk, and leaves state out.
        return "ResponseStory(canReply=" + this.canReply + ", canReshare=" + this.canReshare + ", canSeeInsightsAsBrand=" + this.canSeeInsightsAsBrand + ", caption=" + this.caption + ", captionIsEdited=" + this.captionIsEdited + ", captionPosition=" + this.captionPosition + ", code=" + this.code + ", deviceTimestamp=" + this.deviceTimestamp + ", expiringAt=" + this.expiringAt + ", hasAudio=" + this.hasAudio + ", id=" + this.storyId + ", imageVersions=" + this.imageVersions + ", isInProfileGrid=" + this.isInProfileGrid + ", isReelMedia=" + this.isReelMedia + ", likeAndViewCountsDisabled=" + this.likeAndViewCountsDisabled + ", mediaType=" + this.mediaType + ", organicTrackingToken=" + this.organicTrackingToken + ", originalHeight=" + this.originalHeight + ", originalWidth=" + this.originalWidth + ", photoOfYou=" + this.photoOfYou + ", pk=" + this.primaryKey + ", productType=" + this.productType + ", profileGridControlEnabled=" + this.profileGridControlEnabled + ", takenAt=" + this.takenAt + ", videoDuration=" + this.videoDuration + ", videoVersions=" + this.videoVersions + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // These writes define the parcel layout that createFromParcel reads in the same sequence;
        // booleans go as 1 or 0.
        out.writeInt(this.canReply ? 1 : 0);
        out.writeInt(this.canReshare ? 1 : 0);
        out.writeInt(this.canSeeInsightsAsBrand ? 1 : 0);
        out.writeString(this.caption);
        out.writeInt(this.captionIsEdited ? 1 : 0);
        out.writeDouble(this.captionPosition);
        out.writeString(this.code);
        out.writeLong(this.deviceTimestamp);
        out.writeInt(this.expiringAt);
        out.writeInt(this.hasAudio ? 1 : 0);
        out.writeString(this.storyId);
        // Written with no null flag, so the reader always expects image versions at this point in
        // the stream.
        this.imageVersions.writeToParcel(out, flags);
        out.writeInt(this.isInProfileGrid ? 1 : 0);
        out.writeInt(this.isReelMedia ? 1 : 0);
        out.writeInt(this.likeAndViewCountsDisabled ? 1 : 0);
        out.writeInt(this.mediaType);
        out.writeString(this.organicTrackingToken);
        out.writeInt(this.originalHeight);
        out.writeInt(this.originalWidth);
        out.writeInt(this.photoOfYou ? 1 : 0);
        out.writeLong(this.primaryKey);
        out.writeString(this.productType);
        out.writeInt(this.profileGridControlEnabled ? 1 : 0);
        out.writeInt(this.takenAt);
        // Writes a 1 flag followed by the double, or a lone 0 when the duration is null.
        Double duration = this.videoDuration;
        if (duration == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(duration.doubleValue());
        }
        List<VideoVersion> versions = this.videoVersions;
        if (versions == null) {
            out.writeInt(0);
            return;
        }
        // Writes a 1 flag, then the count, then each version in list order; a two-item list
        // becomes 1, 2, first item, second item.
        out.writeInt(1);
        out.writeInt(versions.size());
        for (VideoVersion videoVersion : versions) {
            videoVersion.writeToParcel(out, flags);
        }
    }
}
