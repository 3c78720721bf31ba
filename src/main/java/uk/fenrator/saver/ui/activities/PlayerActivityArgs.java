/*
 * Navigation argument holder for the player screen. fromBundle rebuilds it from a Bundle keyed
 * "mediaItem" and rejects a missing or null value, while equals, hashCode and toString all derive
 * from that single Media field.
 */
package uk.fenrator.saver.ui.activities;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import uk.fenrator.saver.data.db.entities.Media;

public final class PlayerActivityArgs implements NavArgs {
    public final Media mediaItem;

    public PlayerActivityArgs(Media mediaItem) {
        this.mediaItem = mediaItem;
    }

    public static final PlayerActivityArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader first lets the Bundle unparcel Media from this app's classes.
        bundle.setClassLoader(PlayerActivityArgs.class.getClassLoader());
        if (!bundle.containsKey("mediaItem")) throw new IllegalArgumentException("Required argument \"mediaItem\" is missing and does not have an android:defaultValue");
        // Fails with UnsupportedOperationException when Media is neither Parcelable nor
        // Serializable.
        if (!Parcelable.class.isAssignableFrom(Media.class) && !Serializable.class.isAssignableFrom(Media.class)) throw new UnsupportedOperationException(Intrinsics.stringPlus(Media.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        // A key that is present but holds null still fails below, because mediaItem is non-null.
        Media media = (Media) bundle.get("mediaItem");
        if (media != null) {
            return new PlayerActivityArgs(media);
        } else throw new IllegalArgumentException("Argument \"mediaItem\" is marked as non-null but was passed a null value.");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PlayerActivityArgs)) return false;
        PlayerActivityArgs playerActivityArgs = (PlayerActivityArgs) object;
        if (!Intrinsics.areEqual(mediaItem, playerActivityArgs.mediaItem)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is just the Media hash, matching equals, which compares only mediaItem.
        return mediaItem.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("PlayerActivityArgs(mediaItem=").append(mediaItem).append(')').toString();
    }
}
