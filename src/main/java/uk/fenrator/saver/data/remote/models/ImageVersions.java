/*
 * Holds the list of image candidates from the JSON key candidates and parcels it as a count
 * followed by each candidate's height, scans profile, url and width in order. createFromParcel
 * rebuilds an ArrayList of that count in the same order. equals and hashCode use list comparison,
 * so the same candidates in another order do not compare equal.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import uk.fenrator.saver.data.ParcelableListHelper;

import java.util.ArrayList;
import java.util.List;

public final class ImageVersions implements Parcelable {
	@SerializedName("candidates")
	@NonNull
	public final List<Candidate> candidates;

	public ImageVersions(@NonNull List<Candidate> candidates) {
		this.candidates = candidates;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		// No presence marker precedes the count, since the list is required; the count must match
		// the number of candidates written after it.
		out.writeInt(candidates.size());
		for (Candidate candidate : candidates) {
			candidate.writeToParcel(out, flags);
		}
	}

	public static final Creator<ImageVersions> CREATOR = new Creator<ImageVersions>() {
		@NonNull
		@Override
		public ImageVersions createFromParcel(@NonNull Parcel in) {
			Intrinsics.checkNotNullParameter(in, "parcel");
			int size = in.readInt();
			// A stored count of 0 skips the loop and produces an empty list.
			ArrayList<Candidate> candidates = new ArrayList<>(size);
			// each call reads one element into the list and returns the next index
			for (int i = 0; i != size; i = ParcelableListHelper.addFromParcel(Candidate.CREATOR, in, candidates, i, 1)) {}

			return new ImageVersions(candidates);
		}

		@NonNull
		@Override
		public ImageVersions[] newArray(int size) {
			return new ImageVersions[size];
		}
	};

	@NonNull
	@Override
	public String toString() {
		return "ImageVersions(" +
			"candidates=" + candidates +
			')';
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ImageVersions)) return false;

		ImageVersions that = (ImageVersions) other;

		if (!Intrinsics.areEqual(this.candidates, that.candidates)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = candidates.hashCode();
		return result;
	}
}
