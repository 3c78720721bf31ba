package uk.fenrator.saver.ui.activities;

import android.media.AudioManager;
import android.media.MediaPlayer;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final PlayerActivity playerActivity;

    public AudioFocusListener(PlayerActivity activity){
        this.playerActivity = activity;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        final PlayerActivity playerActivity = this.playerActivity;
        // Focus loss, transient or lasting, pauses playback with false passed through. Any other
        // change that is not a gain is ignored.
        if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT && focusChange != AudioManager.AUDIOFOCUS_LOSS) {
            // On gain, playback resumes only if the player is prepared, exists, and was not
            // paused by the user.
            if (focusChange == AudioManager.AUDIOFOCUS_GAIN && playerActivity.prepared) {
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
