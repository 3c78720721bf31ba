/*
 * Wraps an optional caption node from the JSON key node and parcels it behind a one-int presence
 * marker, so a missing node comes back from the round trip as null. equals and hashCode treat two
 * wrappers without a node as equal.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EdgeCaption implements Parcelable {
	@SerializedName("node")
	@Nullable
	public final NodeCaption node;

	public EdgeCaption(@Nullable NodeCaption caption) {
		this.node = caption;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		// 0 means no node follows; 1 means the node's own fields come next, written inline by its
		// writeToParcel.
		if (node == null) {
			out.writeInt(0);
		} else {
			out.writeInt(1);
			node.writeToParcel(out, flags);
		}
	}

	public static final Parcelable.Creator<EdgeCaption> CREATOR = new Parcelable.Creator<EdgeCaption>() {
		@NonNull
		@Override
		public EdgeCaption createFromParcel(@NonNull Parcel in) {
			Intrinsics.checkNotNullParameter(in, "parcel");
			// The marker must be read before the node, otherwise the node reader would consume it
			// as its first field.
			return new EdgeCaption(
				in.readInt() == 0 ? null : NodeCaption.CREATOR.createFromParcel(in)
			);
		}

		@NonNull
		@Override
		public EdgeCaption[] newArray(int size) {
			return new EdgeCaption[size];
		}
	};

	@NonNull
	@Override
	public String toString() {
		return "EdgeCaption(" +
			"node=" + node +
			')';
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof EdgeCaption)) return false;

		EdgeCaption that = (EdgeCaption) other;

		if (this.node != null ? !this.node.equals(that.node) : that.node != null)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		// A null node hashes to 0, consistent with equals treating two null nodes as equal.
		int result = node != null ? node.hashCode() : 0;
		return result;
	}
}
