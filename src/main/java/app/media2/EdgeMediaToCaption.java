package app.media2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import app.model.ParcelableListHelper;

import java.util.ArrayList;
import java.util.List;

public final class EdgeMediaToCaption implements Parcelable {
	@SerializedName("edges")
	@Nullable
	public final List<EdgeCaption> edgeCaptions;

	public EdgeMediaToCaption(@Nullable List<EdgeCaption> edgeCaptions) {
		this.edgeCaptions = edgeCaptions;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		// The layout is a presence flag, then the size, then each element inline. A null list
		// writes 0. An empty list writes 1 then 0, so null and empty stay distinct.
		if (edgeCaptions == null) {
			out.writeInt(0);
		} else {
			out.writeInt(1);
			out.writeInt(edgeCaptions.size());
			for (EdgeCaption edgeCaption : edgeCaptions) {
				// Elements carry no per-element null marker. The reader expects exactly size
				// EdgeCaption payloads back to back.
				edgeCaption.writeToParcel(out, flags);
			}
		}
	}

	public static final Parcelable.Creator<EdgeMediaToCaption> CREATOR = new Parcelable.Creator<EdgeMediaToCaption>() {
		@NonNull
		@Override
		public EdgeMediaToCaption createFromParcel(@NonNull Parcel in) {
			Intrinsics.checkNotNullParameter(in, "parcel");
			ArrayList<EdgeCaption> edgeCaptions = null;
			// A nonzero flag means the list was present. Its size then sets both the initial
			// capacity and the loop bound.
			if (in.readInt() != 0) {
				int size = in.readInt();
				edgeCaptions = new ArrayList<>(size);
				// each call reads one element into the list and returns the next index
				for (int i = 0; i != size; i = ParcelableListHelper.addFromParcel(EdgeCaption.CREATOR, in, edgeCaptions, i, 1)) {}
			}

			return new EdgeMediaToCaption(edgeCaptions);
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
			"edgeCaptions=" + edgeCaptions +
			')';
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof EdgeMediaToCaption)) return false;

		EdgeMediaToCaption that = (EdgeMediaToCaption) other;

		// List equality is order-sensitive, so the same captions in a different order are unequal.
		if (this.edgeCaptions != null ? !this.edgeCaptions.equals(that.edgeCaptions) : that.edgeCaptions != null)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = edgeCaptions != null ? edgeCaptions.hashCode() : 0;
		return result;
	}
}
