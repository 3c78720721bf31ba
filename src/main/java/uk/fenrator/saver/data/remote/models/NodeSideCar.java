/*
 * Immutable media-item record that Gson fills from the JSON keys named in each @SerializedName.
 * Besides text fields and a video flag, it holds a nested Dimensions, a list of DisplayResources
 * and an EdgeMediaToTaggedUser. To cross Android component boundaries, writeToParcel writes it to
 * a Parcel, hands each nested object to that object's own writeToParcel, and puts the list's size
 * before its items. The nested creator reads the same sequence back through each nested type's
 * CREATOR. A Parcel stores no field names, so the read and write sequences must stay in step.
 * Equals, hashCode and toString cover all eleven fields in one shared order.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NodeSideCar implements Parcelable {
    /**
     * Android finds this creator by the field name CREATOR when it rebuilds the object from a
     * parcel.
     */
    public static final Creator<NodeSideCar> CREATOR = new NodeSideCarCreator();

    @SerializedName("accessibility_caption")
    public final String accessibilityCaption;
    @SerializedName("dimensions")
    public final Dimensions dimensions;
    @SerializedName("display_resources")
    public final List<DisplayResources> displayResources;
    @SerializedName("display_url")
    public final String displayUrl;
    @SerializedName("edge_media_to_tagged_user")
    public final EdgeMediaToTaggedUser edgeMediaToTaggedUser;
    @SerializedName("id")
    public final String id;
    @SerializedName("is_video")
    public final boolean isVideo;
    @SerializedName("shortcode")
    public final String shortcode;
    /**
     * The field is named typename, while the constructor parameter and the toString label use
     * Typename.
     */
    @SerializedName("__typename")
    public final String typename;
    @SerializedName("tracking_token")
    public final String trackingToken;
    @SerializedName("video_url")
    public final String videoUrl;

    private static final class NodeSideCarCreator implements Creator<NodeSideCar> {
        public NodeSideCar createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String typename = parcel.readString();
            String id = parcel.readString();
            String shortcode = parcel.readString();
            // Nested objects are read inline through their own CREATOR with no type marker,
            // because writeToParcel writes them inline the same way.
            Dimensions dimensions = Dimensions.CREATOR.createFromParcel(parcel);
            String displayUrl = parcel.readString();
            // The size that writeToParcel writes first says how many DisplayResources follow. With
            // a size of 3, the loop reads three items and stops when i reaches 3; a size of 0
            // gives an empty list, and a negative size makes the ArrayList constructor throw.
            int size = parcel.readInt();
            ArrayList<DisplayResources> displayResources = new ArrayList<>(size);
            int i = 0;
            while (i != size) {
                displayResources.add(DisplayResources.CREATOR.createFromParcel(parcel));
                i++;
            }
            // Arguments are evaluated left to right, so the remaining reads keep the written
            // order: accessibilityCaption, the video flag as a non-zero test, videoUrl,
            // trackingToken, then the tagged-user object. Reordering these arguments would assign
            // values to the wrong fields.
            return new NodeSideCar(typename, id, shortcode, dimensions, displayUrl, displayResources, parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), EdgeMediaToTaggedUser.CREATOR.createFromParcel(parcel));
        }

        public NodeSideCar[] newArray(int size) {
            return new NodeSideCar[size];
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Every argument except displayResources is checked, and a null one throws; the list reference
     * is stored as given.
     */
    public NodeSideCar(String Typename, String id, String shortcode, Dimensions dimensions, String displayUrl, List<DisplayResources> displayResources, String accessibilityCaption, boolean isVideo, String videoUrl, String trackingToken, EdgeMediaToTaggedUser edgeMediaToTaggedUser) {
        Intrinsics.checkNotNullParameter(Typename, "Typename");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(shortcode, "shortcode");
        Intrinsics.checkNotNullParameter(dimensions, "dimensions");
        Intrinsics.checkNotNullParameter(displayUrl, "displayUrl");
        Intrinsics.checkNotNullParameter(accessibilityCaption, "accessibilityCaption");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        Intrinsics.checkNotNullParameter(trackingToken, "trackingToken");
        Intrinsics.checkNotNullParameter(edgeMediaToTaggedUser, "edgeMediaToTaggedUser");
        this.typename = Typename;
        this.id = id;
        this.shortcode = shortcode;
        this.dimensions = dimensions;
        this.displayUrl = displayUrl;
        this.displayResources = displayResources;
        this.accessibilityCaption = accessibilityCaption;
        this.isVideo = isVideo;
        this.videoUrl = videoUrl;
        this.trackingToken = trackingToken;
        this.edgeMediaToTaggedUser = edgeMediaToTaggedUser;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NodeSideCar)) {
            return false;
        }
        NodeSideCar nodeSideCar = (NodeSideCar) obj;
        if (!Intrinsics.areEqual(this.typename, nodeSideCar.typename)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, nodeSideCar.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortcode, nodeSideCar.shortcode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dimensions, nodeSideCar.dimensions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayUrl, nodeSideCar.displayUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayResources, nodeSideCar.displayResources)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessibilityCaption, nodeSideCar.accessibilityCaption)) {
            return false;
        }
        if (this.isVideo != nodeSideCar.isVideo) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoUrl, nodeSideCar.videoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trackingToken, nodeSideCar.trackingToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.edgeMediaToTaggedUser, nodeSideCar.edgeMediaToTaggedUser)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the fields in equals order with the usual 31 multiplier, and the video flag adds
        // 1 or 0. Each field is dereferenced directly, so a null field makes this throw
        // NullPointerException, and the list adds List.hashCode over its elements.
        return (((((((((((((((((((this.typename.hashCode() * 31) + this.id.hashCode()) * 31) + this.shortcode.hashCode()) * 31) + this.dimensions.hashCode()) * 31) + this.displayUrl.hashCode()) * 31) + this.displayResources.hashCode()) * 31) + this.accessibilityCaption.hashCode()) * 31) + (this.isVideo ? 1 : 0)) * 31) + this.videoUrl.hashCode()) * 31) + this.trackingToken.hashCode()) * 31) + this.edgeMediaToTaggedUser.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NodeSideCar(Typename=");
        sb.append(this.typename);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", shortcode=");
        sb.append(this.shortcode);
        sb.append(", dimensions=");
        sb.append(this.dimensions);
        sb.append(", displayUrl=");
        sb.append(this.displayUrl);
        sb.append(", displayResources=");
        sb.append(this.displayResources);
        sb.append(", accessibilityCaption=");
        sb.append(this.accessibilityCaption);
        sb.append(", isVideo=");
        sb.append(this.isVideo);
        sb.append(", videoUrl=");
        sb.append(this.videoUrl);
        sb.append(", trackingToken=");
        sb.append(this.trackingToken);
        sb.append(", edgeMediaToTaggedUser=");
        sb.append(this.edgeMediaToTaggedUser);
        sb.append(')');
        return sb.toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.typename);
        out.writeString(this.id);
        out.writeString(this.shortcode);
        this.dimensions.writeToParcel(out, flags);
        out.writeString(this.displayUrl);
        List<DisplayResources> list = this.displayResources;
        // The element count goes before the elements so that createFromParcel knows how many to
        // read back.
        out.writeInt(list.size());
        for (DisplayResources displayResource : list) {
            displayResource.writeToParcel(out, flags);
        }
        out.writeString(this.accessibilityCaption);
        // Written as 1 or 0 because the reader turns the int back into a boolean with != 0.
        out.writeInt(this.isVideo ? 1 : 0);
        out.writeString(this.videoUrl);
        out.writeString(this.trackingToken);
        this.edgeMediaToTaggedUser.writeToParcel(out, flags);
    }
}
