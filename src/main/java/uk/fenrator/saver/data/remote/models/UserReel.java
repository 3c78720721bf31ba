/*
 * Represents one user's reel as decoded by Gson: reply and reshare flags, an expiry, a long id, a
 * list of ResponseStory items, reel counters, the reel type and the owning User. It can be
 * flattened to a Parcel and rebuilt from one. writeToParcel and the Creator share one field order:
 * six flag or number fields, then the item list as a count plus entries, then latestReelMedia,
 * reelType, seen and the User. equals, hashCode and toString cover all eleven fields.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import uk.fenrator.saver.data.ParcelableListHelper;

public final class UserReel implements Parcelable {

    @SerializedName("can_gif_quick_reply")
    public final boolean canGifQuickReply;

    @SerializedName("can_reply")
    public final boolean canReply;

    @SerializedName("can_reshare")
    public final boolean canReshare;

    /**
     * expiringAt is held as a 32-bit int, both in the object and in the parcel.
     */
    @SerializedName("expiring_at")
    public final int expiringAt;

    /**
     * Unlike the other numbers, the id is a long. It is written with writeLong and read with
     * readLong.
     */
    @SerializedName("id")
    public final long id;

    @SerializedName("is_sensitive_vertical_ad")
    public final boolean isSensitiveVerticalAd;

    /**
     * Only this reference field may be null: the constructor does not check it, and hashCode and
     * writeToParcel treat null as no items.
     */
    @SerializedName("items")
    public final List<ResponseStory> items;

    @SerializedName("latest_reel_media")
    public final int latestReelMedia;

    @SerializedName("reel_type")
    public final String reelType;

    @SerializedName("seen")
    public final int seen;

    @SerializedName("user")
    public final User user;

    public UserReel(
            final boolean canGifQuickReply,
            final boolean canReply,
            final boolean canReshare,
            final int expiringAt,
            final long id,
            final boolean isSensitiveVerticalAd,
            final List<ResponseStory> items,
            final int latestReelMedia,
            final String reelType,
            final int seen,
            final User user
    ) {
        // Only reelType and user are checked for null. The items list and the primitive fields
        // pass through as given.
        Intrinsics.checkNotNullParameter(reelType, "reelType");
        Intrinsics.checkNotNullParameter(user, "user");

        this.canGifQuickReply = canGifQuickReply;
        this.canReply = canReply;
        this.canReshare = canReshare;
        this.expiringAt = expiringAt;
        this.id = id;
        this.isSensitiveVerticalAd = isSensitiveVerticalAd;
        this.items = items;
        this.latestReelMedia = latestReelMedia;
        this.reelType = reelType;
        this.seen = seen;
        this.user = user;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserReel> CREATOR = new Creator();

    private static final class Creator implements Parcelable.Creator<UserReel> {

        @Override
        public UserReel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads mirror the write order in writeToParcel field for field, with each flag
            // decoded as nonzero = true.
            boolean canGifQuickReply = parcel.readInt() != 0;
            boolean canReply = parcel.readInt() != 0;
            boolean canReshare = parcel.readInt() != 0;
            int expiringAt = parcel.readInt();
            long id = parcel.readLong();
            boolean isSensitiveVerticalAd = parcel.readInt() != 0;
            int size = parcel.readInt();
            // The list is always created new, so a reel written with null items comes back holding
            // an empty list. For example, a written count of 0 yields an empty ArrayList.
            ArrayList<ResponseStory> items = new ArrayList<>(size);
            // reads size entries from the parcel into the list
            for (int i = 0; i != size; i = ParcelableListHelper.addFromParcel(ResponseStory.CREATOR, parcel, items, i, 1));
            int latestReelMedia = parcel.readInt();
            String reelType = parcel.readString();
            int seen = parcel.readInt();
            // The User is read unconditionally because writeToParcel writes it with no presence
            // flag.
            User user = User.CREATOR.createFromParcel(parcel);
            return new UserReel(
                    canGifQuickReply,
                    canReply,
                    canReshare,
                    expiringAt,
                    id,
                    isSensitiveVerticalAd,
                    items,
                    latestReelMedia,
                    reelType,
                    seen,
                    user);
        }

        @Override
        public UserReel[] newArray(int size) {
            return new UserReel[size];
        }
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserReel)) return false;

        UserReel otherUserReel = (UserReel) other;
        // Primitive fields are compared with != and reference fields with the null-tolerant
        // Intrinsics.areEqual. The first difference ends the check.
        if (canGifQuickReply != otherUserReel.canGifQuickReply) return false;
        if (canReply != otherUserReel.canReply) return false;
        if (canReshare != otherUserReel.canReshare) return false;
        if (expiringAt != otherUserReel.expiringAt) return false;
        if (id != otherUserReel.id) return false;
        if (isSensitiveVerticalAd != otherUserReel.isSensitiveVerticalAd) return false;
        if (!Intrinsics.areEqual(items, otherUserReel.items)) return false;
        if (latestReelMedia != otherUserReel.latestReelMedia) return false;
        if (!Intrinsics.areEqual(reelType, otherUserReel.reelType)) return false;
        if (seen != otherUserReel.seen) return false;
        if (!Intrinsics.areEqual(user, otherUserReel.user)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from the first flag and folds in each field as 31 * result + next. For
        // example, with the first three flags set to true, false and true: 1, then 31 * 1 + 0 =
        // 31, then 31 * 31 + 1 = 962.
        int result = canGifQuickReply ? 1 : 0;
        result = 31 * result + (canReply ? 1 : 0);
        result = 31 * result + (canReshare ? 1 : 0);
        result = 31 * result + expiringAt;
        // Long.hashCode folds the 64-bit id into an int by XOR-ing its high and low halves.
        result = 31 * result + Long.hashCode(id);
        result = 31 * result + (isSensitiveVerticalAd ? 1 : 0);
        // A null list adds 0 to the hash.
        result = 31 * result + (items == null ? 0 : items.hashCode());
        result = 31 * result + latestReelMedia;
        result = 31 * result + reelType.hashCode();
        result = 31 * result + seen;
        result = 31 * result + user.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("UserReel(");
        sb.append("canGifQuickReply=").append(canGifQuickReply).append(", ");
        sb.append("canReply=").append(canReply).append(", ");
        sb.append("canReshare=").append(canReshare).append(", ");
        sb.append("expiringAt=").append(expiringAt).append(", ");
        sb.append("id=").append(id).append(", ");
        sb.append("isSensitiveVerticalAd=").append(isSensitiveVerticalAd).append(", ");
        // The items list is printed under the label responseStories, not under its field name.
        sb.append("responseStories=").append(items).append(", ");
        sb.append("latestReelMedia=").append(latestReelMedia).append(", ");
        sb.append("reelType=").append(reelType).append(", ");
        sb.append("seen=").append(seen).append(", ");
        sb.append("user=").append(user);
        sb.append(")");

        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        // Flags go out as the int 1 or 0. Together with the other writes, this order is exactly
        // what createFromParcel expects.
        out.writeInt(canGifQuickReply ? 1 : 0);
        out.writeInt(canReply ? 1 : 0);
        out.writeInt(canReshare ? 1 : 0);
        out.writeInt(expiringAt);
        out.writeLong(id);
        out.writeInt(isSensitiveVerticalAd ? 1 : 0);
        List<ResponseStory> responseStories = items == null ? Collections.<ResponseStory>emptyList() : items;
        // The item list goes out as a count followed by each entry; a null list goes out empty.
        out.writeInt(responseStories.size());
        Iterator<ResponseStory> it = responseStories.iterator();
        while (it.hasNext()) {
            ResponseStory responseStory = it.next();
            responseStory.writeToParcel(out, flags);
        }
        out.writeInt(latestReelMedia);
        out.writeString(reelType);
        out.writeInt(seen);
        // The User is written last with no flag, so the constructor's non-null check on user is
        // what keeps this call valid.
        user.writeToParcel(out, flags);
    }
}
