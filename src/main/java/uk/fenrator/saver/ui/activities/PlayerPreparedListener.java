package uk.fenrator.saver.ui.activities;

import android.media.MediaPlayer;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bridges MediaPlayer's prepared callback to PlayerActivity.
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public PlayerPreparedListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        Handler handler = activity.controllerHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controllerHandler");
            throw null;
        }
        // Sends the same message code that PlayerSeekBarListener sends when a drag ends, marks the
        // player prepared, then starts playback. Throws if controllerHandler is not yet set.
        handler.sendEmptyMessage(PlayerActivity.MESSAGE_DELAY);
        activity.prepared = true;
        activity.startPlayback();
    }

    public final PlayerActivity activity;
}
