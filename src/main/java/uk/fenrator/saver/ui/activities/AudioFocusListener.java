package uk.fenrator.saver.ui.activities;

import android.media.AudioManager;
import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final PlayerActivity playerActivity;

    public AudioFocusListener(PlayerActivity activity){
        this.playerActivity = activity;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        final PlayerActivity playerActivity = this.playerActivity;
        final int flag = PlayerActivity.defaultFlag;
        Intrinsics.checkNotNullParameter(playerActivity, "this$0");
        // Focus loss, transient (-2) or lasting (-1), pauses playback with false passed through.
        // Any other value that is not 1 is ignored.
        if (focusChange != -2 && focusChange != -1) {
            // On gain (1), playback resumes only if the player is prepared, exists, and was not
            // paused by the user.
            if (focusChange == 1 && playerActivity.prepared) {
                final MediaPlayer mediaPlayer = playerActivity.mediaPlayer;
                if (mediaPlayer != null) {
                    if (!playerActivity.pausedByUser) {
                        // Through the activity, so the play state and progress updates follow.
                        playerActivity.startPlayback();
                    }
                }
            }
        } else {
            playerActivity.pausePlayback(false);
        }
    }
}
