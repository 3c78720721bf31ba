/*
 * Holds the required list of tagged-user edges from the JSON key edges and parcels it as a size
 * followed by each edge in order. Because the list is non-null, no presence marker is written,
 * unlike the optional caption list. equals and hashCode defer to the list, so order and every
 * element matter.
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

public final class EdgeMediaToTaggedUser implements Parcelable {
	@SerializedName("edges")
	@NonNull
	public final List<EdgeUser> edgeUsers;

	/**
	 * The given list is stored itself, not copied, so later changes by the caller show through
	 * this object.
	 */
	public EdgeMediaToTaggedUser(@NonNull List<EdgeUser> edgeUsers) {
		this.edgeUsers = edgeUsers;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		// The reader takes this first int as the number of EdgeUser entries to rebuild, so it must
		// equal the number written after it.
		out.writeInt(edgeUsers.size());
		for (EdgeUser edgeUser : edgeUsers) {
			edgeUser.writeToParcel(out, flags);
		}
	}

	public static final Parcelable.Creator<EdgeMediaToTaggedUser> CREATOR = new Parcelable.Creator<EdgeMediaToTaggedUser>() {
		@NonNull
		@Override
		public EdgeMediaToTaggedUser createFromParcel(@NonNull Parcel in) {
			Intrinsics.checkNotNullParameter(in, "parcel");
			// With size 0 the loop below never runs and an empty list is returned.
			int size = in.readInt();
			ArrayList<EdgeUser> users = new ArrayList<>(size);
			// each call reads one element into the list and returns the next index
			for (int i = 0; i != size; i = ParcelableListHelper.addFromParcel(EdgeUser.CREATOR, in, users, i, 1)) {}

			return new EdgeMediaToTaggedUser(users);
		}

		@NonNull
		@Override
		public EdgeMediaToTaggedUser[] newArray(int size) {
			return new EdgeMediaToTaggedUser[size];
		}
	};

	@NonNull
	@Override
	public String toString() {
		return "EdgeMediaToTaggedUser(" +
			"edges=" + edgeUsers +
			')';
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof EdgeMediaToTaggedUser)) return false;

		EdgeMediaToTaggedUser that = (EdgeMediaToTaggedUser) other;

		if (!Intrinsics.areEqual(this.edgeUsers, that.edgeUsers)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = edgeUsers.hashCode();
		return result;
	}
}
