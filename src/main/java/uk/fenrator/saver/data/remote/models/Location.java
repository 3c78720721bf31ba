/*
 * Immutable location record that Gson fills from the JSON keys named in each @SerializedName, and
 * that Android can pass between components as a Parcelable. The nested creator rebuilds an
 * instance by reading the parcel in the same order writeToParcel writes it. Equals, hashCode and
 * toString each compare, hash or print all five fields.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Location implements Parcelable {
    /**
     * Android finds this creator by the field name CREATOR when rebuilding the object from a
     * parcel, so the name and type must stay as they are.
     */
    public static final Creator<Location> CREATOR = new LocationCreator();

    @SerializedName("address_json")
    public final String addressJson;
    @SerializedName("has_public_page")
    public final boolean hasPublicPage;
    @SerializedName("id")
    public final String id;
    @SerializedName("name")
    public final String name;
    @SerializedName("slug")
    public final String slug;

    private static final class LocationCreator implements Creator<Location> {
        public Location createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these arguments left to right, so the reads follow the written order:
            // id, then the flag as an int where any non-zero value means true, then name, slug and
            // addressJson. A null read for any of the four strings makes the constructor's check
            // throw.
            return new Location(parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString());
        }

        public Location[] newArray(int size) {
            return new Location[size];
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * All four strings must be non-null, and a null one throws; the parameter order matches the
     * parcel order, not the field declaration order.
     */
    public Location(String id, boolean hasPublicPage, String name, String slug, String addressJson) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(slug, "slug");
        Intrinsics.checkNotNullParameter(addressJson, "addressJson");
        this.id = id;
        this.hasPublicPage = hasPublicPage;
        this.name = name;
        this.slug = slug;
        this.addressJson = addressJson;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Location)) {
            return false;
        }
        Location location = (Location) obj;
        if (!Intrinsics.areEqual(this.id, location.id)) {
            return false;
        }
        if (this.hasPublicPage != location.hasPublicPage) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, location.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slug, location.slug)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressJson, location.addressJson)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the usual 31 multiplier over the fields in equals order; for example, an id hash of
        // 5 with hasPublicPage true gives (5*31+1)*31 = 4836 before name's hash is added.
        int result = ((this.id.hashCode() * 31) + (this.hasPublicPage ? 1 : 0)) * 31;
        String name = this.name;
        int slugHash = 0;
        int hashCode = (result + (name != null ? name.hashCode() : 0)) * 31;
        String slug = this.slug;
        if (slug != null) {
            slugHash = slug.hashCode();
        }
        return ((hashCode + slugHash) * 31) + this.addressJson.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Location(id=");
        sb.append(this.id);
        sb.append(", hasPublicPage=");
        sb.append(this.hasPublicPage);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", slug=");
        sb.append(this.slug);
        sb.append(", addressJson=");
        sb.append(this.addressJson);
        sb.append(')');
        return sb.toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        // The flag is written as 1 or 0 because the reader turns the int back into a boolean with
        // != 0.
        out.writeInt(this.hasPublicPage ? 1 : 0);
        out.writeString(this.name);
        out.writeString(this.slug);
        out.writeString(this.addressJson);
    }
}
