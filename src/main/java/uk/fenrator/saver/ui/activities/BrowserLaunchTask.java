/*
 * Run later, it starts InstaBrowserActivity from the main activity with launchMode Browser; it
 * checks nothing first and leaves the main activity open.
 */
package uk.fenrator.saver.ui.activities;

import android.content.Intent;

/**
 * Posted when the Instagram app is missing: opens Instagram in the in-app browser instead.
 */
public final class BrowserLaunchTask implements Runnable {
    public final MainActivity activity;

    public BrowserLaunchTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, InstaBrowserActivity.class);
        intent.putExtra("launchMode", InstaBrowserActivity.LaunchMode.Browser);
        activity.startActivity(intent);
    }
}
