/*
 * Holds the single required launchMode argument for InfoActivity, read from a navigation Bundle by
 * fromBundle. A missing key or a null value is rejected with IllegalArgumentException instead of
 * falling back to a default. Equality, hashing and the string form depend only on launchMode.
 */
package uk.fenrator.saver.ui.activities;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

/**
 * Decode {@link Bundle} from the caller.
 * */
public final class InfoActivityArgs implements NavArgs {
    public final InfoActivity.LaunchMode launchMode;

    public InfoActivityArgs(InfoActivity.LaunchMode launchMode) {
        this.launchMode = launchMode;
    }

    public static final InfoActivityArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader lets the Bundle unmarshal the stored LaunchMode value before it
        // is read.
        bundle.setClassLoader(InfoActivityArgs.class.getClassLoader());
        if (bundle.containsKey("launchMode")) {
            // Bundle values must be Parcelable or Serializable to be stored, and enums are
            // Serializable, so an enum type passes this check.
            if (!Parcelable.class.isAssignableFrom(InfoActivity.LaunchMode.class) && !Serializable.class.isAssignableFrom(InfoActivity.LaunchMode.class)) {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(InfoActivity.LaunchMode.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            InfoActivity.LaunchMode launchMode = (InfoActivity.LaunchMode) bundle.get("launchMode");
            if (launchMode == null) {
                throw new IllegalArgumentException("Argument \"launchMode\" is marked as non-null but was passed a null value.");
            }
            return new InfoActivityArgs(launchMode);
        }
        throw new IllegalArgumentException("Required argument \"launchMode\" is missing and does not have an android:defaultValue");
    }

    @Override public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InfoActivityArgs)) {
            return false;
        }
        InfoActivityArgs args = (InfoActivityArgs) other;
        // launchMode is compared by reference with ==, so two args are equal only when they share
        // the same launchMode object.
        return launchMode == args.launchMode;
    }

    @Override public int hashCode() {
        return launchMode.hashCode();
    }

    /**
     * For example, a launchMode that prints as X gives InfoActivityArgs(launchMode=X).
     */
    @Override public String toString() {
        StringBuilder sb = new StringBuilder("InfoActivityArgs(launchMode=");
        sb.append(launchMode);
        sb.append(')');
        return sb.toString();
    }
}
