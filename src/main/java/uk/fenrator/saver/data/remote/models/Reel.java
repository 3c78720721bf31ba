/*
 * Holds one reel entry from a JSON response, with Gson filling the public fields by their
 * serialized keys, and carries it between Android components as a Parcelable. writeToParcel lays
 * the fields down in a fixed order, with booleans as 1 or 0, and CREATOR reads them back in that
 * same order, so the two must always change together. The nested user is written after a presence
 * flag and handed to User's own parcel methods. equals, hashCode and toString cover all sixteen
 * fields, so two reels are equal only when every value matches.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class Reel implements Parcelable {
    @SerializedName("can_gif_quick_reply")
    public boolean canGifQuickReply;
    @SerializedName("can_reply")
    public boolean canReply;
    @SerializedName("can_reshare")
    public boolean canReshare;
    @SerializedName("expiring_at")
    public int expiringAt;
    @SerializedName("has_pride_media")
    public boolean hasPrideMedia;
    @SerializedName("has_video")
    public boolean hasVideo;
    /**
     * The JSON "id" value lands here as a long; it is the first value written to the parcel and
     * the first one read back.
     */
    @SerializedName("id")
    public long reelId;
    @SerializedName("latest_reel_media")
    public int latestReelMedia;
    @SerializedName("media_count")
    public int mediaCount;
    @SerializedName("muted")
    public boolean muted;
    @SerializedName("prefetch_count")
    public int prefetchCount;
    @SerializedName("ranked_position")
    public int rankedPosition;
    @SerializedName("reel_type")
    public String reelType;
    @SerializedName("seen")
    public int seen;
    @SerializedName("seen_ranked_position")
    public int seenRankedPosition;
    @SerializedName("user")
    public User user;
    /**
     * Rebuilds a Reel from the exact sequence writeToParcel produced, so any field added to one
     * side needs the matching read or write at the same position on the other.
     */
    public static final Parcelable.Creator<Reel> CREATOR = new Parcelable.Creator<Reel>() {
        @Override
        public Reel createFromParcel(Parcel parcel) {
            long reelId = parcel.readLong();
            // muted starts true and is cleared only when its stored int is 0, so any nonzero value
            // reads as true, the same rule the `!= 0` tests apply to the other flags.
            boolean muted = true;
            boolean canGifQuickReply = parcel.readInt() != 0;
            boolean canReply = parcel.readInt() != 0;
            boolean canReshare = parcel.readInt() != 0;
            int expiringAt = parcel.readInt();
            boolean hasPrideMedia = parcel.readInt() != 0;
            boolean hasVideo = parcel.readInt() != 0;
            int latestReelMedia = parcel.readInt();
            int mediaCount = parcel.readInt();
            if (parcel.readInt() == 0) {
                muted = false;
            }
            // Java evaluates arguments left to right, so the inline reads run in parcel order:
            // prefetchCount, rankedPosition, reelType, seen, seenRankedPosition, then the user
            // flag and, only when that flag is nonzero, the user itself. Reordering these
            // arguments would shift every later read onto the wrong value.
            return new Reel(reelId, canGifQuickReply, canReply, canReshare, expiringAt, hasPrideMedia, hasVideo, latestReelMedia, mediaCount, muted, parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt() == 0 ? null : User.CREATOR.createFromParcel(parcel));
        }

        @Override
        public Reel[] newArray(int size) {
            return new Reel[size];
        }
    };

    public Reel(long reelId, boolean canGifQuickReply, boolean canReply, boolean canReshare, int expiringAt, boolean hasPrideMedia, boolean hasVideo, int latestReelMedia, int mediaCount, boolean muted, int prefetchCount, int rankedPosition, String reelType, int seen, int seenRankedPosition, User user) {
        this.reelId = reelId;
        this.canGifQuickReply = canGifQuickReply;
        this.canReply = canReply;
        this.canReshare = canReshare;
        this.expiringAt = expiringAt;
        this.hasPrideMedia = hasPrideMedia;
        this.hasVideo = hasVideo;
        this.latestReelMedia = latestReelMedia;
        this.mediaCount = mediaCount;
        this.muted = muted;
        this.prefetchCount = prefetchCount;
        this.rankedPosition = rankedPosition;
        this.reelType = reelType;
        this.seen = seen;
        this.seenRankedPosition = seenRankedPosition;
        this.user = user;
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
        if (!(obj instanceof Reel)) {
            return false;
        }
        Reel reel = (Reel) obj;
        // Compares every field; reelType and user go through Objects.equals, so two nulls match
        // and a null on either side never throws.
        return this.reelId == reel.reelId && this.canGifQuickReply == reel.canGifQuickReply && this.canReply == reel.canReply && this.canReshare == reel.canReshare && this.expiringAt == reel.expiringAt && this.hasPrideMedia == reel.hasPrideMedia && this.hasVideo == reel.hasVideo && this.latestReelMedia == reel.latestReelMedia && this.mediaCount == reel.mediaCount && this.muted == reel.muted && this.prefetchCount == reel.prefetchCount && this.rankedPosition == reel.rankedPosition && Objects.equals(this.reelType, reel.reelType) && this.seen == reel.seen && this.seenRankedPosition == reel.seenRankedPosition && Objects.equals(this.user, reel.user);
    }

    @Override
    public int hashCode() {
        long reelId = this.reelId;
        // Folds the 64-bit id into an int by xoring its two halves. For an id of 2^32 + 5 the high
        // half is 1, so the value is 5 ^ 1 = 4 before the first multiply by 31.
        int result = ((int) (reelId ^ (reelId >>> 32))) * 31;
        // Each later step adds one field, booleans as 1 or 0 and a null reelType or user as 0, and
        // then multiplies by 31, so the field order affects the result and fields that equals
        // treats as equal give equal hashes.
        result = (result + (this.canGifQuickReply ? 1 : 0)) * 31;
        result = (result + (this.canReply ? 1 : 0)) * 31;
        result = (((result + (this.canReshare ? 1 : 0)) * 31) + this.expiringAt) * 31;
        result = (result + (this.hasPrideMedia ? 1 : 0)) * 31;
        result = (((((result + (this.hasVideo ? 1 : 0)) * 31) + this.latestReelMedia) * 31) + this.mediaCount) * 31;
        result = (((((((result + (this.muted ? 1 : 0)) * 31) + this.prefetchCount) * 31) + this.rankedPosition) * 31) + (this.reelType == null ? 0 : this.reelType.hashCode())) * 31;
        User user = this.user;
        return ((((result + this.seen) * 31) + this.seenRankedPosition) * 31) + (user == null ? 0 : user.hashCode());
    }

    @Override
    public String toString() {
        return "Reel(id=" + this.reelId + ", canGifQuickReply=" + this.canGifQuickReply + ", canReply=" + this.canReply + ", canReshare=" + this.canReshare + ", expiringAt=" + this.expiringAt + ", hasPrideMedia=" + this.hasPrideMedia + ", hasVideo=" + this.hasVideo + ", latestReelMedia=" + this.latestReelMedia + ", mediaCount=" + this.mediaCount + ", muted=" + this.muted + ", prefetchCount=" + this.prefetchCount + ", rankedPosition=" + this.rankedPosition + ", reelType=" + this.reelType + ", seen=" + this.seen + ", seenRankedPosition=" + this.seenRankedPosition + ", user=" + this.user + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order of these writes is the parcel format; createFromParcel reads the same fields
        // in the same sequence, the id first and the optional user last.
        out.writeLong(this.reelId);
        out.writeInt(this.canGifQuickReply ? 1 : 0);
        out.writeInt(this.canReply ? 1 : 0);
        out.writeInt(this.canReshare ? 1 : 0);
        out.writeInt(this.expiringAt);
        out.writeInt(this.hasPrideMedia ? 1 : 0);
        out.writeInt(this.hasVideo ? 1 : 0);
        out.writeInt(this.latestReelMedia);
        out.writeInt(this.mediaCount);
        out.writeInt(this.muted ? 1 : 0);
        out.writeInt(this.prefetchCount);
        out.writeInt(this.rankedPosition);
        out.writeString(this.reelType);
        out.writeInt(this.seen);
        out.writeInt(this.seenRankedPosition);
        User user = this.user;
        // A leading flag tells whether a user follows
        if (user == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        user.writeToParcel(out, flags);
    }
}
