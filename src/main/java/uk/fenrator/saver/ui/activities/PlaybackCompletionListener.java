/*
 * Closes the PlayerActivity as soon as the MediaPlayer reports that playback has reached the end,
 * so finishing a clip also leaves the player screen.
 */
package uk.fenrator.saver.ui.activities;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlayerActivity playerActivity;

    public PlaybackCompletionListener(PlayerActivity playerActivity){
        this.playerActivity = playerActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        playerActivity.finish();
    }
}
