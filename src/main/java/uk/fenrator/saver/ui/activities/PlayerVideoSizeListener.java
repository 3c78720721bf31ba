/*
 * Forwards each MediaPlayer video size change to PlayerActivity, passing the reported width and
 * height unchanged to its resizeVideoView method.
 */
package uk.fenrator.saver.ui.activities;

import android.media.MediaPlayer;

public final class PlayerVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    public PlayerVideoSizeListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        activity.resizeVideoView(width, height);
    }

    public final PlayerActivity activity;
}
