/*
 * Holds a single count from the JSON key count and parcels it as one int; equals and hashCode use
 * only that count.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EdgeOwnerToTimelineMedia implements Parcelable {
	@SerializedName("count")
	public final int count;

	public EdgeOwnerToTimelineMedia(int count) {
		this.count = count;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		// The whole parcel form is this one int, which createFromParcel reads back directly.
		out.writeInt(count);
	}

	public static final Parcelable.Creator<EdgeOwnerToTimelineMedia> CREATOR = new Parcelable.Creator<EdgeOwnerToTimelineMedia>() {
		@NonNull
		@Override
		public EdgeOwnerToTimelineMedia createFromParcel(@NonNull Parcel in) {
			Intrinsics.checkNotNullParameter(in, "parcel");
			return new EdgeOwnerToTimelineMedia(in.readInt());
		}

		@NonNull
		@Override
		public EdgeOwnerToTimelineMedia[] newArray(int size) {
			return new EdgeOwnerToTimelineMedia[size];
		}
	};

	@NonNull
	@Override
	public String toString() {
		return "EdgeOwnerToTimelineMedia(" +
			"count=" + count +
			')';
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof EdgeOwnerToTimelineMedia)) return false;

		EdgeOwnerToTimelineMedia that = (EdgeOwnerToTimelineMedia) other;

		if (this.count != that.count) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Returning the count as the hash keeps equal objects hashing equally: counts 5 and 5 both
		// give 5, while 5 and 6 differ.
		return count;
	}
}
