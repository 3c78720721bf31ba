/*
 * Carries one image candidate (its height, width, address and a scans profile string) as mapped
 * from JSON by Gson field names, and lets it cross Android component boundaries as a Parcelable.
 * writeToParcel and createFromParcel must agree on the order int, string, string, int; reordering
 * either side shifts every later field. equals and hashCode both use all four fields.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Candidate implements Parcelable {
	@SerializedName("height")
	public final int height;
	@SerializedName("scans_profile")
	@NonNull
	public final String scansProfile;
	@SerializedName("url")
	@NonNull
	public final String url;
	@SerializedName("width")
	public final int width;

	/**
	 * Both strings are checked and the call throws on null, including when createFromParcel reads
	 * a null string from the parcel.
	 */
	public Candidate(int height, @NonNull String scansProfile, @NonNull String url, int width) {
		Intrinsics.checkNotNullParameter(scansProfile, "scansProfile");
		Intrinsics.checkNotNullParameter(url, "url");
		this.height = height;
		this.scansProfile = scansProfile;
		this.url = url;
		this.width = width;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		out.writeInt(height);
		out.writeString(scansProfile);
		out.writeString(url);
		out.writeInt(width);
	}

	public static final Parcelable.Creator<Candidate> CREATOR = new Parcelable.Creator<Candidate>() {
		@NonNull
		@Override
		public Candidate createFromParcel(@NonNull Parcel in) {
			Intrinsics.checkNotNullParameter(in, "parcel");
			// Arguments are evaluated left to right, matching the write order: height,
			// scansProfile, url, width.
			return new Candidate(in.readInt(), in.readString(), in.readString(), in.readInt());
		}

		@NonNull
		@Override
		public Candidate[] newArray(int size) {
			return new Candidate[size];
		}
	};

	@NonNull
	@Override
	public String toString() {
		return "Candidate(" +
			"height=" + height +
			", scansProfile=" + scansProfile +
			", url=" + url +
			", width=" + width +
			')';
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof Candidate)) return false;

		Candidate that = (Candidate) other;

		if (this.height != that.height) return false;
		if (!Intrinsics.areEqual(this.scansProfile, that.scansProfile)) return false;
		if (!Intrinsics.areEqual(this.url, that.url)) return false;
		if (this.width != that.width) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// For height 2 and width 3 with string hashes s and u, the result is ((2*31 + s)*31 +
		// u)*31 + 3, wrapping on int overflow.
		int result = height;
		result = 31 * result + scansProfile.hashCode();
		result = 31 * result + url.hashCode();
		result = 31 * result + width;
		return result;
	}
}
