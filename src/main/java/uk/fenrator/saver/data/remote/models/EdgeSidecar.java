/*
 * Wraps the required child node of a sidecar from the JSON key node and parcels it by delegating
 * entirely to that node. No marker or header is written, so the parcel form of an EdgeSidecar is
 * identical to that of its NodeSideCar.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EdgeSidecar implements Parcelable {
	@SerializedName("node")
	@NonNull
	public final NodeSideCar node;

	/**
	 * A null node throws here, so every instance holds a node and hashCode can call it without a
	 * null check.
	 */
	public EdgeSidecar(@NonNull NodeSideCar node) {
		Intrinsics.checkNotNullParameter(node, "node");
		this.node = node;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		node.writeToParcel(out, flags);
	}

	public static final Parcelable.Creator<EdgeSidecar> CREATOR = new Parcelable.Creator<EdgeSidecar>() {
		@NonNull
		@Override
		public EdgeSidecar createFromParcel(@NonNull Parcel in) {
			Intrinsics.checkNotNullParameter(in, "parcel");
			// Reads the node's fields directly with no leading marker, matching writeToParcel
			// above.
			return new EdgeSidecar(NodeSideCar.CREATOR.createFromParcel(in));
		}

		@NonNull
		@Override
		public EdgeSidecar[] newArray(int size) {
			return new EdgeSidecar[size];
		}
	};

	@NonNull
	@Override
	public String toString() {
		return "EdgeSidecar(" +
			"node=" + node +
			')';
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof EdgeSidecar)) return false;

		EdgeSidecar that = (EdgeSidecar) other;

		if (!Intrinsics.areEqual(this.node, that.node)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = node.hashCode();
		return result;
	}
}
