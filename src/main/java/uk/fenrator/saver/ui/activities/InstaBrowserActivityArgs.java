/*
 * Rebuilds the InstaBrowserActivity navigation arguments from a Bundle and gives them value
 * semantics through equals, hashCode and toString. Only fromBundle checks launchMode, so instances
 * made with the public constructor may carry a null launchMode.
 */
package uk.fenrator.saver.ui.activities;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * launchMode is required and non-null. url is optional.
 */
public final class InstaBrowserActivityArgs implements NavArgs {
    public final InstaBrowserActivity.LaunchMode launchMode;
    public final String url;

    public InstaBrowserActivityArgs(InstaBrowserActivity.LaunchMode launchMode, String url) {
        this.launchMode = launchMode;
        this.url = url;
    }

    /**
     * Fails with IllegalArgumentException when launchMode is absent or null, and reads url only
     * after launchMode passes.
     */
    public static final InstaBrowserActivityArgs fromBundle(Bundle bundle) {
        String str;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Set before any get, so the bundle can unparcel the app's LaunchMode type.
        bundle.setClassLoader(InstaBrowserActivityArgs.class.getClassLoader());
        if (bundle.containsKey("launchMode")) {
            // Throws UnsupportedOperationException if LaunchMode could not have been stored in a
            // bundle at all.
            if (!Parcelable.class.isAssignableFrom(InstaBrowserActivity.LaunchMode.class) && !Serializable.class.isAssignableFrom(InstaBrowserActivity.LaunchMode.class)) {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(InstaBrowserActivity.LaunchMode.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            InstaBrowserActivity.LaunchMode launchMode = (InstaBrowserActivity.LaunchMode) bundle.get("launchMode");
            if (launchMode == null) {
                throw new IllegalArgumentException("Argument \"launchMode\" is marked as non-null but was passed a null value.");
            } else if (bundle.containsKey("url")) {
                // A present key may still map to null, so url can be null here, unlike the
                // missing-key case.
                str = bundle.getString("url");
                return new InstaBrowserActivityArgs(launchMode, str);
            } else {
                // A missing url becomes the four-letter string "null", not a null reference.
                str = "null";
                return new InstaBrowserActivityArgs(launchMode, str);
            }
        }
        // Reached only when the launchMode key is missing, since a present but null value throws
        // earlier.
        throw new IllegalArgumentException("Required argument \"launchMode\" is missing and does not have an android:defaultValue");
    }

    @Override public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InstaBrowserActivityArgs)) {
            return false;
        } else {
            InstaBrowserActivityArgs args = (InstaBrowserActivityArgs) other;
            // launchMode is compared by reference, and url by value with null allowed on either
            // side.
            if (launchMode != args.launchMode) {
                return false;
            } else if (!Intrinsics.areEqual(url, args.url)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override public int hashCode() {
        // Throws NullPointerException if launchMode is null, which only the public constructor
        // allows.
        int result = launchMode.hashCode();
        // Standard 31-multiplier combination. A null url adds 0, so the hash is then
        // launchMode.hashCode() * 31.
        result = 31 * result + ((url == null) ? 0 : url.hashCode());
        return result;
    }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder("InstaBrowserActivityArgs(launchMode=");
        sb.append(launchMode);
        sb.append(", url=");
        // A null url appends the text null, the same as the string stored for a missing key, so
        // toString cannot tell the two apart.
        sb.append((Object) url);
        sb.append(')');
        return sb.toString();
    }
}
