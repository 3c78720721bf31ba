/*
 * Click handler that drives PlayerActivity's controls by reading and writing the activity's own
 * fields (isPortrait, isMuted, prepared, mediaPlayer, controlsVisible) and calling its playback
 * methods. Each instance is bound to one activity and one fixed action id from the constructor, so
 * the same class can sit on many views. Seeks are clamped to the media range before they reach
 * seekPlayback, and mute and seek do nothing until the activity's prepared flag is set.
 */
package uk.fenrator.saver.ui.activities;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves every player control. actionId picks the branch: 0 back, 1
 * orientation, 2 volume, 3 lock (isLocked), 4 play/pause, 5 back 5 s, 6 forward 5 s, and any other
 * value shows or hides the controls. Every branch except back first calls scheduleHideControls.
 */
public final class PlayerControlsClickListener implements View.OnClickListener {

    // Selects which player control this listener handles.
    public final int actionId;
    /**
     * The activity whose state every branch reads and changes.
     */
    public final PlayerActivity activity;

    @Override
    public final void onClick(View view) {
        int orientation;
        switch (actionId) {
            case 0:
                // Goes through the OnBackPressedDispatcher so any registered back callbacks run
                // before the activity's default back handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                activity.scheduleHideControls();
                // Flips isPortrait and requests sensor landscape when it was set, portrait when it
                // was not. Two taps return to the first orientation.
                if (activity.isPortrait) {
                    activity.isPortrait = false;
                    orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                } else {
                    activity.isPortrait = true;
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                }
                // Applied after the flag flips, so isPortrait already names the mode just
                // requested.
                activity.setRequestedOrientation(orientation);
                return;
            case 2:
                activity.scheduleHideControls();
            
                // isMuted set means volume 0, so this branch restores 1.0. The flag and the muted
                // LiveData change only when the player is prepared and present, so they stay in step
                // with the real volume.
                if (activity.isMuted) {
                    if (activity.prepared) {
                        MediaPlayer mediaPlayer = activity.mediaPlayer;
                        if (mediaPlayer != null) {
                            mediaPlayer.setVolume(1.0f, 1.0f);
                            activity.isMuted = false;
                            activity.getPlayerViewModel().isMuted.setValue(false);
                        }
                    }
                } else if (activity.prepared) {
                    MediaPlayer mediaPlayer2 = activity.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.setVolume(0.0f, 0.0f);
                        activity.isMuted = true;
                        activity.getPlayerViewModel().isMuted.setValue(true);
                    }
                }
                return;
            case 3:
                activity.scheduleHideControls();
                // Toggles isLocked; if the LiveData holds no value yet it stays null rather than
                // becoming true or false, so a tap from an unset start changes nothing.
                MutableLiveData<Boolean> state = activity.getPlayerViewModel().isLocked;
                Boolean current = activity.getPlayerViewModel().isLocked.getValue();
                state.setValue(current != null ? Boolean.valueOf(!current.booleanValue()) : null);
                return;
            case 4:
                activity.scheduleHideControls();
                // isPlaying picks the direction; this pause passes true, unlike the seek bar's
                // pausePlayback(false).
                if (activity.isPlaying()) {
                    activity.pausePlayback(true);
                    return;
                }
                activity.startPlayback();
                return;
            case 5:
                activity.scheduleHideControls();
                // Seeking needs a prepared, non-null player; otherwise the tap only reschedules
                // the hide.
                if (!activity.prepared) {
                    return;
                }
                MediaPlayer mediaPlayer3 = activity.mediaPlayer;
                if (mediaPlayer3 == null) {
                    return;
                }
                // Clamps at zero: at 3200 ms, 3200 - 5000 is not above 0, so it seeks to 0; at
                // 12000 ms it seeks to 7000.
                if (mediaPlayer3.getCurrentPosition() - 5000 > 0) {
                    MediaPlayer mediaPlayer4 = activity.mediaPlayer;
                    if (mediaPlayer4 == null) {
                        // A second read of the field; a null here throws the Kotlin
                        // uninitialized-property exception instead of returning.
                        Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                        throw null;
                    }
                    activity.seekPlayback(mediaPlayer4.getCurrentPosition() - 5000);
                    return;
                }
                activity.seekPlayback(0);
                return;
            case 6:
                activity.scheduleHideControls();
                if (!activity.prepared) {
                    return;
                }
                MediaPlayer mediaPlayer5 = activity.mediaPlayer;
                if (mediaPlayer5 == null) {
                    return;
                }
                // Clamps at the end: with duration 60000 and position 57000, target 62000 is not
                // below 60000, so it seeks to 60000; at 30000 it seeks to 35000.
                int target = mediaPlayer5.getCurrentPosition() + 5000;
                final MediaPlayer mediaPlayer6 = activity.mediaPlayer;
                if (mediaPlayer6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                    throw null;
                }
                if (target < mediaPlayer6.getDuration()) {
                    MediaPlayer mediaPlayer7 = activity.mediaPlayer;
                    if (mediaPlayer7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                        throw null;
                    }
                    // Re-reads the position rather than reusing target.
                    activity.seekPlayback(mediaPlayer7.getCurrentPosition() + 5000);
                    return;
                }
                MediaPlayer mediaPlayer8 = activity.mediaPlayer;
                if (mediaPlayer8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                    throw null;
                }
                activity.seekPlayback(mediaPlayer8.getDuration());
                return;
            default:
                activity.scheduleHideControls();
                // controlsVisible picks hide or show, so repeated taps alternate as long as the
                // activity keeps the flag current.
                if (activity.controlsVisible) {
                    activity.hideControls();
                    return;
                }
                activity.showControls();
                return;
        }
    }

    /**
     * Stores the activity and the action id; nothing is validated.
     */
    public PlayerControlsClickListener(PlayerActivity playerActivity, int actionId) {
        this.actionId = actionId;
        activity = playerActivity;
    }
}
