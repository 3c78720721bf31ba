package tasks;

import android.content.Intent;

import uk.fenrator.saver.ui.activities.InstaBrowserActivity;
import uk.fenrator.saver.ui.activities.MainActivity;

/**
 * Posted when the Instagram app is missing: opens Instagram in the in-app browser instead.
 */
public final class ActivityRunnable implements Runnable {
    public final MainActivity activity;

    public ActivityRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, InstaBrowserActivity.class);
        intent.putExtra("launchMode", InstaBrowserActivity.LaunchMode.Browser);
        activity.startActivity(intent);
    }
}
