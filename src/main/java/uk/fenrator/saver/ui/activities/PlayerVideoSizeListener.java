package uk.fenrator.saver.ui.activities;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    public PlayerVideoSizeListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        int flag = PlayerActivity.defaultFlag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.resizeVideoView(width, height);
    }

    public final PlayerActivity activity;
}
