/*
 * Top-level wrapper for an optional media object from the JSON key shortcode_media, parcelled
 * behind a one-int presence marker so a missing object comes back as null. equals and hashCode
 * treat two wrappers with no media as equal.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Graphql implements Parcelable {
	@SerializedName("shortcode_media")
	@Nullable
	public final ShortcodeMedia shortcodeMedia;

	public Graphql(@Nullable ShortcodeMedia shortcodeMedia) {
		this.shortcodeMedia = shortcodeMedia;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		// Writes 0 alone for null, or 1 followed by the media object's own fields.
		if (shortcodeMedia == null) {
			out.writeInt(0);
		} else {
			out.writeInt(1);
			shortcodeMedia.writeToParcel(out, flags);
		}
	}

	public static final Parcelable.Creator<Graphql> CREATOR = new Parcelable.Creator<Graphql>() {
		@NonNull
		@Override
		public Graphql createFromParcel(@NonNull Parcel in) {
			Intrinsics.checkNotNullParameter(in, "parcel");
			// The marker is read first; only a nonzero value makes the media reader consume the
			// following fields.
			return new Graphql(
				in.readInt() == 0 ? null : ShortcodeMedia.CREATOR.createFromParcel(in)
			);
		}

		@NonNull
		@Override
		public Graphql[] newArray(int size) {
			return new Graphql[size];
		}
	};

	@NonNull
	@Override
	public String toString() {
		return "Graphql(" +
			"shortcodeMedia=" + shortcodeMedia +
			')';
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof Graphql)) return false;

		Graphql that = (Graphql) other;

		if (this.shortcodeMedia != null ? !this.shortcodeMedia.equals(that.shortcodeMedia) : that.shortcodeMedia != null)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Null media hashes to 0, matching equals, which treats two null media as equal.
		int result = shortcodeMedia != null ? shortcodeMedia.hashCode() : 0;
		return result;
	}
}
