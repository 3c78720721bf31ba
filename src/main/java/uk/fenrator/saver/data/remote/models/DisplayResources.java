/*
 * Holds an image source address with its configured width and height, mapped from JSON by Gson,
 * and parcels it for passing between Android components. The constructor takes src, width, height,
 * which differs from the field declaration order, and the parcel layout follows the constructor:
 * string, int, int. equals and hashCode compare all three values.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayResources implements Parcelable {
	@SerializedName("config_height")
	public final int configHeight;
	@SerializedName("config_width")
	public final int configWidth;
	@SerializedName("src")
	@NonNull
	public final String src;

	/**
	 * The src check throws on null, so a null string read back from a parcel fails here.
	 */
	public DisplayResources(@NonNull String src, int configWidth, int configHeight) {
		Intrinsics.checkNotNullParameter(src, "src");
		this.src = src;
		this.configWidth = configWidth;
		this.configHeight = configHeight;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		out.writeString(src);
		out.writeInt(configWidth);
		out.writeInt(configHeight);
	}

	public static final Parcelable.Creator<DisplayResources> CREATOR = new Parcelable.Creator<DisplayResources>() {
		@NonNull
		@Override
		public DisplayResources createFromParcel(@NonNull Parcel in) {
			Intrinsics.checkNotNullParameter(in, "parcel");
			// The first readInt becomes configWidth and the second configHeight, mirroring the
			// write order; swapping the writes would swap the dimensions without any error.
			return new DisplayResources(in.readString(), in.readInt(), in.readInt());
		}

		@NonNull
		@Override
		public DisplayResources[] newArray(int size) {
			return new DisplayResources[size];
		}
	};

	@NonNull
	@Override
	public String toString() {
		return "DisplayResources(" +
			"src=" + src +
			", configWidth=" + configWidth +
			", configHeight=" + configHeight +
			')';
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof DisplayResources)) return false;

		DisplayResources that = (DisplayResources) other;

		if (!Intrinsics.areEqual(this.src, that.src)) return false;
		if (this.configWidth != that.configWidth) return false;
		if (this.configHeight != that.configHeight) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Combines as (src hash * 31 + width) * 31 + height, so a 1080x1350 and a 1350x1080 entry
		// with the same src hash differently.
		int result = src.hashCode();
		result = 31 * result + configWidth;
		result = 31 * result + configHeight;
		return result;
	}
}
