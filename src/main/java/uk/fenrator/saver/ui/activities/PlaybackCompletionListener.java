package uk.fenrator.saver.ui.activities;

import android.app.Activity;
import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlayerActivity playerActivity;

    public PlaybackCompletionListener(PlayerActivity playerActivity){
        this.playerActivity = playerActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Activity playerActivity = this.playerActivity;
        int res = PlayerActivity.defaultFlag;
        Intrinsics.checkNotNullParameter(playerActivity , "this$0");
        // The player screen closes as soon as playback completes. The MediaPlayer argument is
        // unused.
        playerActivity.finish();
    }
}
