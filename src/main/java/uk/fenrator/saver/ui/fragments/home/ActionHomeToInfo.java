/*
 * Describes the navigation step from the home screen to the info activity, carrying a single
 * launch mode argument. The navigation library reads getActionId for the action to run and
 * getArguments for a Bundle holding the mode under the key "launchMode"; equals, hashCode and
 * toString all work from that one field.
 */
package uk.fenrator.saver.ui.fragments.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.activities.InfoActivity;

public final class ActionHomeToInfo
implements NavDirections {
    public final InfoActivity.LaunchMode launchMode;

    public ActionHomeToInfo(InfoActivity.LaunchMode launchMode) {
        this.launchMode = launchMode;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The check is made on the declared class, not on the value, so every instance takes the
        // same branch; if the class were neither Parcelable nor Serializable, every call would
        // throw instead of returning a Bundle without the argument.
        if (Parcelable.class.isAssignableFrom(InfoActivity.LaunchMode.class)) {
            bundle.putParcelable("launchMode", (Parcelable)((Object)this.launchMode));
        } else if (Serializable.class.isAssignableFrom(InfoActivity.LaunchMode.class)) {
            bundle.putSerializable("launchMode", this.launchMode);
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(InfoActivity.LaunchMode.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_homeFragment_to_infoActivity;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionHomeToInfo)) {
            return false;
        }
        ActionHomeToInfo actionHomeToInfo = (ActionHomeToInfo)object;
        // Modes are compared with != by identity, so two actions are equal only when they hold the
        // same mode object.
        if (this.launchMode != actionHomeToInfo.launchMode) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.launchMode.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("ActionHomeFragmentToInfoActivity(launchMode=").append(this.launchMode).append(')').toString();
    }
}
