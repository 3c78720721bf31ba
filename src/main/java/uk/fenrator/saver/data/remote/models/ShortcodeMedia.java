/*
 * Holds one media post decoded from JSON by Gson, with each field tied to its JSON key through
 * SerializedName, and lets it cross Android process or component boundaries as a Parcelable.
 * writeToParcel and Creator.createFromParcel walk the sixteen fields in one fixed order, and the
 * nested models write and read their own parts in the same stream. The caption, location and
 * sidecar children are optional and go out behind a 0/1 presence flag; the display resources go
 * out as a count followed by the entries. equals, hashCode and toString give value semantics over
 * all sixteen fields.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import uk.fenrator.saver.data.ParcelableListHelper;

public final class ShortcodeMedia implements Parcelable {

    /**
     * The constructor requires a non-null value here, and it is the first value written to and
     * read from a parcel.
     */
    @SerializedName("__typename")
    public final String typename;

    @SerializedName("id")
    public final String id;

    @SerializedName("shortcode")
    public final String shortcode;

    @SerializedName("dimensions")
    public final Dimensions dimensions;

    @SerializedName("display_url")
    public final String displayUrl;

    @SerializedName("display_resources")
    public final List<DisplayResources> displayResources;

    /**
     * Booleans such as this one go into the parcel as the int 1 or 0, and reading accepts any
     * nonzero int as true.
     */
    @SerializedName("is_video")
    public final boolean isVideo;

    @SerializedName("video_url")
    public final String videoUrl;

    @SerializedName("tracking_token")
    public final String trackingToken;

    @SerializedName("edge_media_to_tagged_user")
    public final EdgeMediaToTaggedUser edgeMediaToTaggedUser;

    /**
     * This field, location and edgeSidecarToChildren are the nullable members: the constructor
     * does not check them, and the parcel format marks their presence with a flag.
     */
    @SerializedName("edge_media_to_caption")
    public final EdgeMediaToCaption edgeMediaToCaption;

    @SerializedName("location")
    public final Location location;

    @SerializedName("viewer_can_reshare")
    public final boolean viewerCanReshare;

    @SerializedName("is_ad")
    public final boolean isAd;

    @SerializedName("edge_sidecar_to_children")
    public final EdgesSidecarToChildren edgeSidecarToChildren;
    /**
     * The owner carries no presence flag in the parcel, so it must always be set; the constructor
     * enforces this.
     */
    @SerializedName("owner")
    public final Owner owner;

    public ShortcodeMedia(
            final String typename,
            final String id,
            final String shortcode,
            final Dimensions dimensions,
            final String displayUrl,
            final List<DisplayResources> displayResources,
            final boolean isVideo,
            final String videoUrl,
            final String trackingToken,
            final EdgeMediaToTaggedUser edgeMediaToTaggedUser,
            final EdgeMediaToCaption edgeMediaToCaption,
            final Location location,
            final boolean viewerCanReshare,
            final boolean isAd,
            final EdgesSidecarToChildren edgeSidecarToChildren,
            final Owner owner
    ) {
        // Nine reference arguments are checked here, and any null among them stops construction.
        // displayResources and the three optional members are passed through unchecked.
        Intrinsics.checkNotNullParameter(typename, "Typename");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(shortcode, "shortcode");
        Intrinsics.checkNotNullParameter(dimensions, "dimensions");
        Intrinsics.checkNotNullParameter(displayUrl, "displayUrl");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        Intrinsics.checkNotNullParameter(trackingToken, "trackingToken");
        Intrinsics.checkNotNullParameter(edgeMediaToTaggedUser, "edgeMediaToTaggedUser");
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.typename = typename;
        this.id = id;
        this.shortcode = shortcode;
        this.dimensions = dimensions;
        this.displayUrl = displayUrl;
        this.displayResources = displayResources;
        this.isVideo = isVideo;
        this.videoUrl = videoUrl;
        this.trackingToken = trackingToken;
        this.edgeMediaToTaggedUser = edgeMediaToTaggedUser;
        this.edgeMediaToCaption = edgeMediaToCaption;
        this.location = location;
        this.viewerCanReshare = viewerCanReshare;
        this.isAd = isAd;
        this.edgeSidecarToChildren = edgeSidecarToChildren;
        this.owner = owner;
    }

    /**
     * Returning 0 reports that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by its name when it rebuilds a ShortcodeMedia from a
     * parcel, so the field must keep its name and modifiers.
     */
    public static final Parcelable.Creator<ShortcodeMedia> CREATOR = new Creator();

    private static final class Creator implements Parcelable.Creator<ShortcodeMedia> {

        @Override
        public ShortcodeMedia createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // Reads must follow the exact order of writeToParcel. Reading one value out of turn
            // shifts every later read onto the wrong bytes.
            String typename = parcel.readString();
            String id = parcel.readString();
            String shortcode = parcel.readString();
            // Dimensions has no presence flag and is always read. This matches the unconditional
            // write in writeToParcel.
            Dimensions dimensions = Dimensions.CREATOR.createFromParcel(parcel);
            String displayUrl = parcel.readString();
            // The count written by writeToParcel sizes the list up front. For example, a count of
            // 3 makes the loop below add three DisplayResources entries before isVideo is read.
            int size = parcel.readInt();
            ArrayList<DisplayResources> displayResources = new ArrayList<>(size);
            // reads size entries from the parcel into the list
            for (int i = 0; i != size; i = ParcelableListHelper.addFromParcel(DisplayResources.CREATOR, parcel, displayResources, i, 1));
            boolean isVideo = parcel.readInt() != 0;
            String videoUrl = parcel.readString();
            String trackingToken = parcel.readString();

            EdgeMediaToTaggedUser edgeMediaToTaggedUser = EdgeMediaToTaggedUser.CREATOR.createFromParcel(parcel);

            // A leading 0 means the writer stored null and no caption data follows. Any other
            // value means a full EdgeMediaToCaption comes next.
            EdgeMediaToCaption edgeMediaToCaption = parcel.readInt() == 0 ? null : EdgeMediaToCaption.CREATOR.createFromParcel(parcel);
            Location location = parcel.readInt() == 0 ? null : Location.CREATOR.createFromParcel(parcel);
            boolean viewerCanReshare = parcel.readInt() != 0;
            boolean isAd = parcel.readInt() != 0;
            // This is the same presence-flag rule with the test written the other way round.
            // Nonzero means a sidecar object follows.
            EdgesSidecarToChildren edgeSidecarToChildren = parcel.readInt() != 0 ? EdgesSidecarToChildren.CREATOR.createFromParcel(parcel) : null;
            Owner owner = Owner.CREATOR.createFromParcel(parcel);
            // Strings read from the parcel go through the constructor's null checks. A parcel
            // holding null in a checked slot therefore fails here instead of yielding a partial
            // object.
            return new ShortcodeMedia(
                    typename,
                    id,
                    shortcode,
                    dimensions,
                    displayUrl,
                    displayResources,
                    isVideo,
                    videoUrl,
                    trackingToken,
                    edgeMediaToTaggedUser,
                    edgeMediaToCaption,
                    location,
                    viewerCanReshare,
                    isAd,
                    edgeSidecarToChildren,
                    owner);
        }

        /**
         * Parcel uses this to allocate a typed array of the requested length when it unflattens
         * arrays of this type. The slots start out null.
         */
        @Override
        public ShortcodeMedia[] newArray(int size) {
            return new ShortcodeMedia[size];
        }
    }

    @Override
    public boolean equals(Object other) {
        // The class is final, so the instanceof test keeps equals symmetric. The fields are then
        // compared in declaration order, and the first mismatch returns false. Intrinsics.areEqual
        // treats two nulls as equal.
        if (this == other) return true;
        if (!(other instanceof ShortcodeMedia)) return false;

        ShortcodeMedia otherShortcodeMedia = (ShortcodeMedia) other;
        if (!Intrinsics.areEqual(typename, otherShortcodeMedia.typename)) return false;
        if (!Intrinsics.areEqual(id, otherShortcodeMedia.id)) return false;
        if (!Intrinsics.areEqual(shortcode, otherShortcodeMedia.shortcode)) return false;
        if (!Intrinsics.areEqual(dimensions, otherShortcodeMedia.dimensions)) return false;
        if (!Intrinsics.areEqual(displayUrl, otherShortcodeMedia.displayUrl)) return false;
        if (!Intrinsics.areEqual(displayResources, otherShortcodeMedia.displayResources)) return false;
        if (isVideo != otherShortcodeMedia.isVideo) return false;
        if (!Intrinsics.areEqual(videoUrl, otherShortcodeMedia.videoUrl)) return false;
        if (!Intrinsics.areEqual(trackingToken, otherShortcodeMedia.trackingToken)) return false;
        if (!Intrinsics.areEqual(edgeMediaToTaggedUser, otherShortcodeMedia.edgeMediaToTaggedUser)) return false;
        if (!Intrinsics.areEqual(edgeMediaToCaption, otherShortcodeMedia.edgeMediaToCaption)) return false;
        if (!Intrinsics.areEqual(location, otherShortcodeMedia.location)) return false;
        if (viewerCanReshare != otherShortcodeMedia.viewerCanReshare) return false;
        if (isAd != otherShortcodeMedia.isAd) return false;
        if (!Intrinsics.areEqual(edgeSidecarToChildren, otherShortcodeMedia.edgeSidecarToChildren)) return false;
        if (!Intrinsics.areEqual(owner, otherShortcodeMedia.owner)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from typename and folds in each later field as 31 * result + next. For
        // example, if the running result is 10 and isVideo is true, that step gives 311.
        int result = typename.hashCode();
        result = 31 * result + id.hashCode();
        result = 31 * result + shortcode.hashCode();
        result = 31 * result + dimensions.hashCode();
        result = 31 * result + displayUrl.hashCode();
        result = 31 * result + displayResources.hashCode();
        result = 31 * result + (isVideo ? 1 : 0);
        result = 31 * result + videoUrl.hashCode();
        result = 31 * result + trackingToken.hashCode();
        result = 31 * result + edgeMediaToTaggedUser.hashCode();
        // A null optional member adds 0, so absent and present values still hash in a way that
        // agrees with equals.
        result = 31 * result + (edgeMediaToCaption == null ? 0 : edgeMediaToCaption.hashCode());
        result = 31 * result + (location == null ? 0 : location.hashCode());
        result = 31 * result + (viewerCanReshare ? 1 : 0);
        result = 31 * result + (isAd ? 1 : 0);
        result = 31 * result + (edgeSidecarToChildren == null ? 0 : edgeSidecarToChildren.hashCode());
        result = 31 * result + owner.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // This produces a ShortcodeMedia(name=value, ...) listing in field order. The first label
        // is spelled Typename and the sidecar field is labeled edgesSidecarToChildren, so searches
        // of log output should use those labels.
        StringBuilder sb = new StringBuilder("ShortcodeMedia(");
        sb.append("Typename=").append(typename).append(", ");
        sb.append("id=").append(id).append(", ");
        sb.append("shortcode=").append(shortcode).append(", ");
        sb.append("dimensions=").append(dimensions).append(", ");
        sb.append("displayUrl=").append(displayUrl).append(", ");
        sb.append("displayResources=").append(displayResources).append(", ");
        sb.append("isVideo=").append(isVideo).append(", ");
        sb.append("videoUrl=").append(videoUrl).append(", ");
        sb.append("trackingToken=").append(trackingToken).append(", ");
        sb.append("edgeMediaToTaggedUser=").append(edgeMediaToTaggedUser).append(", ");
        sb.append("edgeMediaToCaption=").append(edgeMediaToCaption).append(", ");
        sb.append("location=").append(location).append(", ");
        sb.append("viewerCanReshare=").append(viewerCanReshare).append(", ");
        sb.append("isAd=").append(isAd).append(", ");
        sb.append("edgesSidecarToChildren=").append(edgeSidecarToChildren).append(", ");
        sb.append("owner=").append(owner);
        sb.append(")");

        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        // This write order is the parcel format that createFromParcel reads back. Any field added,
        // removed or reordered must change both methods together.
        out.writeString(typename);
        out.writeString(id);
        out.writeString(shortcode);
        dimensions.writeToParcel(out, flags);
        out.writeString(displayUrl);
        // The list size goes out before the entries so that the reader knows how many
        // DisplayResources objects to read.
        out.writeInt(displayResources.size());
        Iterator<DisplayResources> it = displayResources.iterator();
        while (it.hasNext()) {
            DisplayResources displayResource = it.next();
            displayResource.writeToParcel(out, flags);
        }
        out.writeInt(isVideo ? 1 : 0);
        out.writeString(videoUrl);
        out.writeString(trackingToken);
        edgeMediaToTaggedUser.writeToParcel(out, flags);
        // The field is copied into a local before the null test, and the same local is then
        // written. A flag of 0 stands for null, and a flag of 1 is followed by the object.
        final EdgeMediaToCaption edgeMediaToCaption = this.edgeMediaToCaption;
        if (edgeMediaToCaption == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            edgeMediaToCaption.writeToParcel(out, flags);
        }
        final Location location = this.location;
        if (location == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            location.writeToParcel(out, flags);
        }
        out.writeInt(viewerCanReshare ? 1 : 0);
        out.writeInt(isAd ? 1 : 0);
        EdgesSidecarToChildren edgesSidecarToChildren = edgeSidecarToChildren;
        if (edgesSidecarToChildren == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            edgesSidecarToChildren.writeToParcel(out, flags);
        }
        // The owner is written last and without a flag, which matches the last unconditional read
        // in createFromParcel.
        owner.writeToParcel(out, flags);
    }
}
