/*
 * Holds one account record decoded by Gson from JSON and lets it be passed through Android
 * parcels. writeToParcel writes the fields in the constructor's parameter order, and OwnerCreator
 * reads them back in that same order. Both hand the two nested edge objects to those objects' own
 * parcel code. equals and hashCode compare by value across all fifteen fields, so two records
 * decoded from the same JSON are equal.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Has fifteen fields, nine of them booleans. A new field must be added to the constructor,
 * creator, writeToParcel, equals, hashCode and toString together. equals and hashCode must cover
 * the same fields.
 */
public final class Owner implements Parcelable {
    /**
     * Android finds this creator by reflection through the public static field named CREATOR, so
     * the field's name and modifiers must stay as they are.
     */
    public static final Creator<Owner> CREATOR = new OwnerCreator();

    /**
     * Gson matches each SerializedName string exactly against a JSON key. Renaming the Java field
     * is harmless, but changing the string stops that key from being read.
     */
    @SerializedName("blocked_by_viewer")
    public final boolean blockedByViewer;
    /**
     * Each edge object manages its own parcel layout through its CREATOR and writeToParcel, so
     * changes to its fields happen in its own class.
     */
    @SerializedName("edge_followed_by")
    public final EdgeFollowedBy edgeFollowedBy;
    @SerializedName("edge_owner_to_timeline_media")
    public final EdgeOwnerToTimelineMedia edgeOwnerToTimelineMedia;
    @SerializedName("followed_by_viewer")
    public final boolean followedByViewer;
    @SerializedName("full_name")
    public final String fullName;
    @SerializedName("has_blocked_viewer")
    public final boolean hasBlockedViewer;
    /**
     * The id is kept as a String, so numeric ids are stored as text and compared as text in
     * equals.
     */
    @SerializedName("id")
    public final String id;
    @SerializedName("is_private")
    public final boolean isPrivate;
    @SerializedName("is_unpublished")
    public final boolean isUnpublished;
    @SerializedName("is_verified")
    public final boolean isVerified;
    @SerializedName("pass_tiering_recommendation")
    public final boolean passTieringRecommendation;
    @SerializedName("profile_pic_url")
    public final String profilePicUrl;
    @SerializedName("requested_by_viewer")
    public final boolean requestedByViewer;
    @SerializedName("restricted_by_viewer")
    public final boolean restrictedByViewer;
    @SerializedName("username")
    public final String username;

    /**
     * Private, so it can be reached only through CREATOR.
     */
    private static final class OwnerCreator implements Creator<Owner> {
        public Owner createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these arguments left to right, so the reads follow the constructor's
            // parameter order, which is also the write order. Adjacent boolean reads look
            // identical, so swapping two still compiles but silently swaps flags. Each flag is an
            // int, and any nonzero value reads as true.
            return new Owner(parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, EdgeOwnerToTimelineMedia.CREATOR.createFromParcel(parcel), EdgeFollowedBy.CREATOR.createFromParcel(parcel));
        }

        /**
         * Returns an array of the given length that holds only nulls. Parcel fills it when reading
         * typed arrays of this class.
         */
        public Owner[] newArray(int size) {
            return new Owner[size];
        }
    }

    /**
     * Zero declares that the flattened contents carry no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Only the four strings and the two edge objects are null-checked. A null from a caller or
     * from a parcel throws here.
     */
    public Owner(String id, boolean isVerified, String profilePicUrl, String username, boolean blockedByViewer, boolean restrictedByViewer, boolean followedByViewer, String fullName, boolean hasBlockedViewer, boolean isPrivate, boolean isUnpublished, boolean requestedByViewer, boolean passTieringRecommendation, EdgeOwnerToTimelineMedia edgeOwnerToTimelineMedia, EdgeFollowedBy edgeFollowedBy) {
        // The checks run before any field is assigned, so a null argument throws before a partly
        // built instance can escape.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(profilePicUrl, "profilePicUrl");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        Intrinsics.checkNotNullParameter(edgeOwnerToTimelineMedia, "edgeOwnerToTimelineMedia");
        Intrinsics.checkNotNullParameter(edgeFollowedBy, "edgeFollowedBy");
        this.id = id;
        this.isVerified = isVerified;
        this.profilePicUrl = profilePicUrl;
        this.username = username;
        this.blockedByViewer = blockedByViewer;
        this.restrictedByViewer = restrictedByViewer;
        this.followedByViewer = followedByViewer;
        this.fullName = fullName;
        this.hasBlockedViewer = hasBlockedViewer;
        this.isPrivate = isPrivate;
        this.isUnpublished = isUnpublished;
        this.requestedByViewer = requestedByViewer;
        this.passTieringRecommendation = passTieringRecommendation;
        this.edgeOwnerToTimelineMedia = edgeOwnerToTimelineMedia;
        this.edgeFollowedBy = edgeFollowedBy;
    }

    /**
     * The output lists fields in constructor order, and the nested objects appear through their
     * own toString, for example "Owner(id=42, isVerified=true, ...)".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Owner(id=");
        sb.append(this.id);
        sb.append(", isVerified=");
        sb.append(this.isVerified);
        sb.append(", profilePicUrl=");
        sb.append(this.profilePicUrl);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", blockedByViewer=");
        sb.append(this.blockedByViewer);
        sb.append(", restrictedByViewer=");
        sb.append(this.restrictedByViewer);
        sb.append(", followedByViewer=");
        sb.append(this.followedByViewer);
        sb.append(", fullName=");
        sb.append(this.fullName);
        sb.append(", hasBlockedViewer=");
        sb.append(this.hasBlockedViewer);
        sb.append(", isPrivate=");
        sb.append(this.isPrivate);
        sb.append(", isUnpublished=");
        sb.append(this.isUnpublished);
        sb.append(", requestedByViewer=");
        sb.append(this.requestedByViewer);
        sb.append(", passTieringRecommendation=");
        sb.append(this.passTieringRecommendation);
        sb.append(", edgeOwnerToTimelineMedia=");
        sb.append(this.edgeOwnerToTimelineMedia);
        sb.append(", edgeFollowedBy=");
        sb.append(this.edgeFollowedBy);
        sb.append(')');
        return sb.toString();
    }

    /**
     * The nine flags are written as 1 or 0 ints. No length or presence markers are added, so the
     * reader depends purely on position.
     */
    public void writeToParcel(Parcel out, int flags) {
        // A null parcel throws with the label "out", which matches the parameter name.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        // A true flag is written as 1, and the creator maps any nonzero int back to true, so the
        // flag round-trips unchanged.
        out.writeInt(this.isVerified ? 1 : 0);
        out.writeString(this.profilePicUrl);
        out.writeString(this.username);
        // These three flags occupy adjacent int slots. Their order here (blocked, restricted,
        // followed) must match the fifth, sixth and seventh constructor arguments in the creator.
        out.writeInt(this.blockedByViewer ? 1 : 0);
        out.writeInt(this.restrictedByViewer ? 1 : 0);
        out.writeInt(this.followedByViewer ? 1 : 0);
        out.writeString(this.fullName);
        out.writeInt(this.hasBlockedViewer ? 1 : 0);
        out.writeInt(this.isPrivate ? 1 : 0);
        out.writeInt(this.isUnpublished ? 1 : 0);
        out.writeInt(this.requestedByViewer ? 1 : 0);
        out.writeInt(this.passTieringRecommendation ? 1 : 0);
        // The two nested objects come last and in this order. The creator reads timeline media
        // before followed-by.
        this.edgeOwnerToTimelineMedia.writeToParcel(out, flags);
        this.edgeFollowedBy.writeToParcel(out, flags);
    }

    /**
     * Fields are compared in constructor order, and the method returns at the first one that
     * differs. The instanceof check turns a null argument into false. Because the class is final,
     * no subclass can break symmetry.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Owner)) {
            return false;
        }
        Owner owner = (Owner) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // argument. It is null-safe even though the constructor already rejects nulls.
        if (!Intrinsics.areEqual(this.id, owner.id)) {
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
        if (this.blockedByViewer != owner.blockedByViewer) {
            return false;
        }
        if (this.restrictedByViewer != owner.restrictedByViewer) {
            return false;
        }
        if (this.followedByViewer != owner.followedByViewer) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullName, owner.fullName)) {
            return false;
        }
        if (this.hasBlockedViewer != owner.hasBlockedViewer) {
            return false;
        }
        if (this.isPrivate != owner.isPrivate) {
            return false;
        }
        if (this.isUnpublished != owner.isUnpublished) {
            return false;
        }
        if (this.requestedByViewer != owner.requestedByViewer) {
            return false;
        }
        if (this.passTieringRecommendation != owner.passTieringRecommendation) {
            return false;
        }
        // The nested objects are compared through their own equals. Owner equality is by value
        // only as far as theirs is.
        if (!Intrinsics.areEqual(this.edgeOwnerToTimelineMedia, owner.edgeOwnerToTimelineMedia)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.edgeFollowedBy, owner.edgeFollowedBy)) {
            return false;
        }
        return true;
    }

    /**
     * Trace of the first step: for id "a", hashCode is 97, and 97 * 31 = 3007. A verified owner
     * then adds 1, giving 3008, before the next multiply by 31. Later multiplications overflow and
     * wrap silently, which is acceptable for a hash. Reordering the terms changes every hash
     * value, but it does not affect equals.
     */
    public int hashCode() {
        // Folds in the same field order as equals, hash*31 + next, with each flag adding 1 or 0.
        // Every object field is dereferenced, so this relies on the constructor's null checks.
        return (((((((((((((((((((((((((((this.id.hashCode() * 31) + (this.isVerified ? 1 : 0)) * 31) + this.profilePicUrl.hashCode()) * 31) + this.username.hashCode()) * 31) + (this.blockedByViewer ? 1 : 0)) * 31) + (this.restrictedByViewer ? 1 : 0)) * 31) + (this.followedByViewer ? 1 : 0)) * 31) + this.fullName.hashCode()) * 31) + (this.hasBlockedViewer ? 1 : 0)) * 31) + (this.isPrivate ? 1 : 0)) * 31) + (this.isUnpublished ? 1 : 0)) * 31) + (this.requestedByViewer ? 1 : 0)) * 31) + (this.passTieringRecommendation ? 1 : 0)) * 31) + this.edgeOwnerToTimelineMedia.hashCode()) * 31) + this.edgeFollowedBy.hashCode();
    }
}
