/*
 * Holds a height and width pair that Gson fills from JSON and Android can pass through a Parcel.
 * writeToParcel writes the two ints, and CREATOR reads them back in the same order into the
 * constructor. equals and hashCode both use only these two ints, so equal pairs always hash alike.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Dimensions implements Parcelable {
	@SerializedName("height")
	public final int height;
	@SerializedName("width")
	public final int width;

	/**
	 * The constructor takes height first, then width, which matches the parcel order.
	 */
	public Dimensions(int height, int width) {
		this.height = height;
		this.width = width;
	}

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds only plain ints and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		// createFromParcel passes the first int read as height, so the order here must match it.
		out.writeInt(height);
		out.writeInt(width);
	}

	public static final Parcelable.Creator<Dimensions> CREATOR = new Parcelable.Creator<Dimensions>() {
		@NonNull
		@Override
		public Dimensions createFromParcel(@NonNull Parcel in) {
			Intrinsics.checkNotNullParameter(in, "parcel");
			// Java evaluates arguments left to right, so the first readInt becomes height and the
			// second becomes width.
			return new Dimensions(in.readInt(), in.readInt());
		}

		@NonNull
		@Override
		public Dimensions[] newArray(int size) {
			return new Dimensions[size];
		}
	};

	@NonNull
	@Override
	public String toString() {
		return "Dimensions(" +
			"height=" + height +
			", width=" + width +
			')';
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		// The instanceof test makes null and other types return false before the cast.
		if (!(other instanceof Dimensions)) return false;

		Dimensions that = (Dimensions) other;

		if (this.height != that.height) return false;
		if (this.width != that.width) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// For example, height 2 and width 3 give 2 * 31 + 3 = 65.
		int result = height;
		result = 31 * result + width;
		return result;
	}
}
