/*
 * Runs the rate-us prompt from a countdown kept by MainViewModel. showIfDue lowers a positive
 * count by one, and at zero it shows a RateUsDialogFragment wired to a new RateUsListener. The
 * listener's callbacks then set the count: NEVER after rating or declining, and REMIND_LATER_COUNT
 * after "later". A dismiss leaves the count at 0, so the dialog comes up again on the next call.
 */
package app.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;

import uk.fenrator.saver.ui.activities.MainActivity;
import uk.fenrator.saver.ui.viewModels.MainViewModel;

/**
 * Drives the rate-us prompt from MainViewModel's countdown: a positive count is lowered by one on
 * each start of the main screen, zero shows the dialog, and a negative count never asks again.
 */
public final class RateUsListener implements RateUsDialogFragment.Callback {
    /**
     * Starts of the main screen that "later" waits before asking again.
     */
    public static final int REMIND_LATER_COUNT = 5;
    /**
     * A negative count matches neither branch in showIfDue, so -1 stops the prompt for good.
     */
    public static final int NEVER = -1;

    /**
     * Weak, so the listener does not keep the activity alive. Each callback does nothing once the
     * activity has been collected.
     */
    public final WeakReference<MainActivity> activityRef;

    public RateUsListener(MainActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Shows the dialog when the countdown has run out, otherwise counts one start down.
     */
    public static void showIfDue(MainActivity activity) {
        MainViewModel viewModel = activity.mainViewModel;
        // Example: after "later" the count is 5. Calls one to five step it down to 4, 3, 2, 1 and
        // 0, and the sixth call shows the dialog.
        int countDown = viewModel.getRateUsCountDown();
        if (countDown > 0) {
            viewModel.setRateUsCountDown(countDown - 1);
        } else if (countDown == 0) {
            RateUsDialogFragment dialog = new RateUsDialogFragment();
            dialog.activityRef = new WeakReference<>(activity);
            dialog.listener = new RateUsListener(activity);
            // The class name serves as the fragment tag.
            dialog.show(activity.getSupportFragmentManager(), RateUsDialogFragment.class.getName());
        }
    }

    /**
     * Opens this app's page in the store app, or on the store's web site when no store app is
     * installed.
     */
    public static void openStorePage(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // This second start is not inside the try, so an ActivityNotFoundException from it
            // reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public void onRateNow() {
        MainActivity activity = activityRef.get();
        if (activity != null) {
            // The count is set before the store opens, so the prompt stays off even if opening the
            // page throws.
            activity.mainViewModel.setRateUsCountDown(NEVER);
            openStorePage(activity);
        }
    }

    @Override
    public void onRemindLater() {
        MainActivity activity = activityRef.get();
        if (activity != null) {
            activity.mainViewModel.setRateUsCountDown(REMIND_LATER_COUNT);
        }
    }

    @Override
    public void onDeclined() {
        MainActivity activity = activityRef.get();
        if (activity != null) {
            activity.mainViewModel.setRateUsCountDown(NEVER);
        }
    }

    @Override
    public void onDismiss() {
    }
}
