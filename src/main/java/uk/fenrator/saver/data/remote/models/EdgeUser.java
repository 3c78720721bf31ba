/*
 * Wraps the required user node from the JSON key node and parcels it by writing only that node's
 * fields, so its parcel form matches a bare NodeUser. Lists of tagged users store one of these per
 * element.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EdgeUser implements Parcelable {
	@SerializedName("node")
	@NonNull
	public final NodeUser nodeUser;

	/**
	 * Throws on a null node, which lets equals and hashCode use the node without null checks.
	 */
	public EdgeUser(@NonNull NodeUser nodeUser) {
		Intrinsics.checkNotNullParameter(nodeUser, "nodeUser");
		this.nodeUser = nodeUser;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		nodeUser.writeToParcel(out, flags);
	}

	public static final Creator<EdgeUser> CREATOR = new Creator<EdgeUser>() {
		@NonNull
		@Override
		public EdgeUser createFromParcel(@NonNull Parcel in) {
			Intrinsics.checkNotNullParameter(in, "parcel");
			// The node reader consumes exactly what writeToParcel wrote, with nothing before it.
			return new EdgeUser(NodeUser.CREATOR.createFromParcel(in));
		}

		@NonNull
		@Override
		public EdgeUser[] newArray(int size) {
			return new EdgeUser[size];
		}
	};

	@NonNull
	@Override
	public String toString() {
		return "EdgeUser(" +
			"nodeUser=" + nodeUser +
			')';
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof EdgeUser)) return false;

		EdgeUser that = (EdgeUser) other;

		if (!Intrinsics.areEqual(this.nodeUser, that.nodeUser)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = nodeUser.hashCode();
		return result;
	}
}
