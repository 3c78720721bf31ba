/*
 * Holds the required list of sidecar child edges from the JSON key edges and parcels it as a count
 * followed by each edge's node fields in list order. The creator rebuilds an ArrayList of that
 * count in the same order. equals and hashCode use the list's own element-by-element comparison.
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

public final class EdgesSidecarToChildren implements Parcelable {
	@SerializedName("edges")
	@NonNull
	public final List<EdgeSidecar> edges;

	/**
	 * Stores the caller's list itself, so changes made to it afterwards are visible here.
	 */
	public EdgesSidecarToChildren(@NonNull List<EdgeSidecar> edges) {
		this.edges = edges;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		out.writeInt(edges.size());
		// Each element must be non-null, since its writeToParcel is called without a marker; a
		// list of three edges writes 3 and then three nodes back to back.
		for (EdgeSidecar edgeSidecar : edges) {
			edgeSidecar.writeToParcel(out, flags);
		}
	}

	public static final Parcelable.Creator<EdgesSidecarToChildren> CREATOR = new Parcelable.Creator<EdgesSidecarToChildren>() {
		@NonNull
		@Override
		public EdgesSidecarToChildren createFromParcel(@NonNull Parcel in) {
			Intrinsics.checkNotNullParameter(in, "parcel");
			int size = in.readInt();
			// Sized to the stored count; a count of 0 skips the loop and yields an empty list.
			ArrayList<EdgeSidecar> list = new ArrayList<>(size);
			// each call reads one element into the list and returns the next index
			for (int i = 0; i != size; i = ParcelableListHelper.addFromParcel(EdgeSidecar.CREATOR, in, list, i, 1)) {}

			return new EdgesSidecarToChildren(list);
		}

		@NonNull
		@Override
		public EdgesSidecarToChildren[] newArray(int size) {
			return new EdgesSidecarToChildren[size];
		}
	};

	@NonNull
	@Override
	public String toString() {
		return "EdgesSidecarToChildren(" +
			"edges=" + edges +
			')';
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof EdgesSidecarToChildren)) return false;

		EdgesSidecarToChildren that = (EdgesSidecarToChildren) other;

		if (!Intrinsics.areEqual(this.edges, that.edges)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = edges.hashCode();
		return result;
	}
}
