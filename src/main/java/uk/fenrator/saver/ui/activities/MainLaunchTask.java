/*
 * Starts MainActivity, copying EXTRA_TEXT from the splash's own intent only when present, then
 * finishes the splash so back does not return to it. MainActivity reads the same extra into
 * sharedText.
 */
package uk.fenrator.saver.ui.activities;

import android.content.Intent;

/**
 * Posted by the splash screen once its delay is over: opens the main screen, handing on any text
 * that was shared to the app, and closes the splash.
 */
public final class MainLaunchTask implements Runnable {
    public final SplashActivity activity;

    public MainLaunchTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        String sharedText = activity.getIntent().getStringExtra(Intent.EXTRA_TEXT);
        if (sharedText != null) {
            intent.putExtra(Intent.EXTRA_TEXT, sharedText);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
