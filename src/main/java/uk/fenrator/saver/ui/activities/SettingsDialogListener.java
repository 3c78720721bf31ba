/*
 * Dialog callback for MainActivity in which only the positive button acts: it sends the user to
 * this app's system settings page and sets the permission state to Check, while dismiss and
 * negative do nothing.
 */
package uk.fenrator.saver.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.dialogs.AlertDialogFragment;

public final class SettingsDialogListener implements AlertDialogFragment.Callback {
    public final MainActivity mainActivity;

    public SettingsDialogListener(MainActivity mActivity) {
        mainActivity = mActivity;
    }

    @Override public void onDismiss() {}

    @Override public void onPositive() {
        /* Open Application Details Settings
         * to provide permissions manually.
         *
         * Change permissionState to Check state.
         */
        MainActivity activity = mainActivity;
        // Uri.fromParts builds a package URI from the app's own package name, which is how the
        // details page identifies the app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        // The settings screen is started in a new task rather than on top of this activity's
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.permissionState = MainActivity.PermissionState.Check;
    }

    @Override public void onNegative() {}
}
