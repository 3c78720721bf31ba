/*
 * Holds a single count read from JSON and parcels it as one int; equality and hash depend only on
 * that count.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EdgeFollowedBy implements Parcelable {
	@SerializedName("count")
	public final int count;

	/**
	 * Any int is accepted, including negative values; nothing here checks the range.
	 */
	public EdgeFollowedBy(int count) {
		this.count = count;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		// The parcel holds only this int, so createFromParcel reads exactly one int back.
		out.writeInt(count);
	}

	public static final Parcelable.Creator<EdgeFollowedBy> CREATOR = new Parcelable.Creator<EdgeFollowedBy>() {
		@NonNull
		@Override
		public EdgeFollowedBy createFromParcel(@NonNull Parcel in) {
			Intrinsics.checkNotNullParameter(in, "parcel");
			return new EdgeFollowedBy(in.readInt());
		}

		@NonNull
		@Override
		public EdgeFollowedBy[] newArray(int size) {
			return new EdgeFollowedBy[size];
		}
	};

	@NonNull
	@Override
	public String toString() {
		return "EdgeFollowedBy(" +
			"count=" + count +
			')';
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof EdgeFollowedBy)) return false;

		EdgeFollowedBy that = (EdgeFollowedBy) other;

		if (this.count != that.count) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// The count itself serves as the hash, so equal counts give equal hashes as equals
		// requires.
		return count;
	}
}
