/*
 * Wraps the "tray" list of reels from a JSON response and parcels it as a count followed by each
 * Reel in list order, which CREATOR reads back into a new ArrayList. equals, hashCode and toString
 * all defer to the list.
 */
package uk.fenrator.saver.data.remote.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import uk.fenrator.saver.data.ParcelableListHelper;

public final class ReelTray implements Parcelable {
    @SerializedName("tray")
    public List<Reel> reels;
    public static final Parcelable.Creator<ReelTray> CREATOR = new Parcelable.Creator<ReelTray>() {
        @Override
        public ReelTray createFromParcel(Parcel parcel) {
            // The count written first sizes the list. The loop passes the current index to the
            // helper and stops once the index it returns equals that count, so a count of 0 reads
            // nothing more and yields an empty list.
            int size = parcel.readInt();
            ArrayList<Reel> reels = new ArrayList<>(size);
            int i = 0;
            while (i != size) {
                i = ParcelableListHelper.addFromParcel(Reel.CREATOR, parcel, reels, i, 1);
            }
            return new ReelTray(reels);
        }

        @Override
        public ReelTray[] newArray(int size) {
            return new ReelTray[size];
        }
    };

    public ReelTray(List<Reel> reels) {
        this.reels = reels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ReelTray) && Objects.equals(this.reels, ((ReelTray) obj).reels);
    }

    @Override
    public int hashCode() {
        return this.reels.hashCode();
    }

    @Override
    public String toString() {
        return "ReelTray(reels=" + this.reels + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        List<Reel> list = this.reels;
        // The size goes first so the reader knows how many reels follow; each reel is written
        // directly, with no per-item presence flag.
        out.writeInt(list.size());
        for (Reel reel : list) {
            reel.writeToParcel(out, flags);
        }
    }
}
