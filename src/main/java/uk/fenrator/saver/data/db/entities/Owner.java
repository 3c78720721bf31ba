/*
 * Value record of an account owner that travels between Android components as a Parcelable.
 * writeToParcel and the Creator must keep the same field order: ownerId, a presence flag then pk,
 * isVerified, profilePicUrl, username, fullName, isPrivate. Reordering either side silently
 * corrupts every field after the change. equals, hashCode and toString cover exactly these seven
 * fields, and the mutable id is left out of all three.
 */
package uk.fenrator.saver.data.db.entities;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

public final class Owner implements Parcelable {
    /**
     * Entry point Android uses to rebuild Owner objects, and typed arrays of them, from a parcel.
     */
    public static final Parcelable.Creator<Owner> CREATOR = new Creator();

    public final String fullName;

    public int id;

    public final boolean isPrivate;

    public final boolean isVerified;

    public final Long pk;

    public final String profilePicUrl;

    public final String ownerId;

    public final String username;

    private static class Creator implements Parcelable.Creator<Owner> {
        private Creator() {
        }

        @Override
        public Owner createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the reads follow writeToParcel's
            // order. A leading int of 0 yields a null pk and skips the long, and any nonzero int
            // reads back as true for the booleans.
            return new Owner(parcel.readString(), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public Owner[] newArray(int size) {
            return new Owner[size];
        }
    }

    public Owner(String ownerId, Long pk, boolean isVerified, String profilePicUrl, String username, String fullName, boolean isPrivate) {
        // ownerId and pk may be null, but the three strings checked here may not.
        Intrinsics.checkNotNullParameter(profilePicUrl, "profilePicUrl");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        this.ownerId = ownerId;
        this.pk = pk;
        this.isVerified = isVerified;
        this.profilePicUrl = profilePicUrl;
        this.username = username;
        this.fullName = fullName;
        this.isPrivate = isPrivate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Owner)) {
            return false;
        }
        Owner owner = (Owner) other;
        if (!Intrinsics.areEqual(this.ownerId, owner.ownerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pk, owner.pk)) {
            return false;
        }
        if (this.isVerified != owner.isVerified) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profilePicUrl, owner.profilePicUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, owner.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullName, owner.fullName)) {
            return false;
        }
        if (this.isPrivate == owner.isPrivate) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Follows the 31-multiplier pattern in field order. A null ownerId or pk contributes 0,
        // each boolean adds 1 or 0, and the three strings are folded in through HashCombiner. For
        // example, with everything else equal, toggling isPrivate changes the hash by exactly 1.
        String id = this.ownerId;
        Long pkCopy = null;
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        Long pkValue = this.pk;
        if (pkValue != null) {
            pkCopy = Long.valueOf(pkValue.longValue());
        }
        int result = (hashCode + (pkCopy == null ? 0 : pkCopy.hashCode())) * 31;
        int verifiedBit = this.isVerified ? 1 : 0;
        int combine = HashCombiner.combine(this.fullName, HashCombiner.combine(this.username, HashCombiner.combine(this.profilePicUrl, (result + verifiedBit) * 31, 31), 31), 31);
        int privateBit = this.isPrivate ? 1 : 0;
        return combine + privateBit;
    }

    @Override
    public String toString() {
        return "Owner(ownerId=" + this.ownerId + ", pk=" + this.pk + ", isVerified=" + this.isVerified + ", profilePicUrl=" + this.profilePicUrl + ", username=" + this.username + ", fullName=" + this.fullName + ", isPrivate=" + this.isPrivate + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.ownerId);
        Long pkValue = this.pk;
        // The presence flag lets the reader tell a null pk apart from any long value; for example,
        // pk 42 writes 1 then 42, while null writes only 0.
        if (pkValue == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(pkValue.longValue());
        }
        parcel.writeInt(this.isVerified ? 1 : 0);
        parcel.writeString(this.profilePicUrl);
        parcel.writeString(this.username);
        parcel.writeString(this.fullName);
        parcel.writeInt(this.isPrivate ? 1 : 0);
    }
}
