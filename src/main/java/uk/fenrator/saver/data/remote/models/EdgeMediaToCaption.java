/*
 * Holds an optional list of caption edges from the JSON key edges and parcels it so that a missing
 * list and an empty list stay distinct. The layout is a presence int, then a size, then each edge
 * in list order; the reader rebuilds an ArrayList in that same order. equals compares lists
 * element by element, with two null lists counting as equal.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import uk.fenrator.saver.data.ParcelableListHelper;

import java.util.ArrayList;
import java.util.List;

public final class EdgeMediaToCaption implements Parcelable {
	@SerializedName("edges")
	@Nullable
	public final List<EdgeCaption> edges;

	public EdgeMediaToCaption(@Nullable List<EdgeCaption> edges) {
		this.edges = edges;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		// A null list writes [0]; an empty list writes [1, 0]; a two-element list writes [1, 2]
		// followed by both edges.
		if (edges == null) {
			out.writeInt(0);
		} else {
			out.writeInt(1);
			out.writeInt(edges.size());
			// Elements must be non-null, since each one's writeToParcel is called directly with no
			// per-element marker.
			for (EdgeCaption edgeCaption : edges) {
				edgeCaption.writeToParcel(out, flags);
			}
		}
	}

	public static final Parcelable.Creator<EdgeMediaToCaption> CREATOR = new Parcelable.Creator<EdgeMediaToCaption>() {
		@NonNull
		@Override
		public EdgeMediaToCaption createFromParcel(@NonNull Parcel in) {
			Intrinsics.checkNotNullParameter(in, "parcel");
			ArrayList<EdgeCaption> edges = null;
			if (in.readInt() != 0) {
				int size = in.readInt();
				// The capacity comes from the stored size; with size 0 the loop below never runs
				// and an empty list, not null, is returned.
				edges = new ArrayList<>(size);
				// each call reads one element into the list and returns the next index
				for (int i = 0; i != size; i = ParcelableListHelper.addFromParcel(EdgeCaption.CREATOR, in, edges, i, 1)) {}
			}

			return new EdgeMediaToCaption(edges);
		}

		@NonNull
		@Override
		public EdgeMediaToCaption[] newArray(int size) {
			return new EdgeMediaToCaption[size];
		}
	};

	@NonNull
	@Override
	public String toString() {
		return "EdgeMediaToCaption(" +
			"edges=" + edges +
			')';
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof EdgeMediaToCaption)) return false;

		EdgeMediaToCaption that = (EdgeMediaToCaption) other;

		if (this.edges != null ? !this.edges.equals(that.edges) : that.edges != null)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = edges != null ? edges.hashCode() : 0;
		return result;
	}
}
