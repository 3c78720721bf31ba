/*
 * Appends one element read by the creator to the list and returns index plus step, which serves as
 * the caller's loop counter.
 */
package uk.fenrator.saver.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableListHelper {

    public static int addFromParcel(Parcelable.Creator creator, Parcel parcel, ArrayList list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }
}
