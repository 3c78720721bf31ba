/*
 * Seek bar listener for the player. While the user drags, it treats progress as thousandths of the
 * duration, shows that time and seeks; touching the bar cancels two controller messages and
 * pauses, and releasing sends them again and resumes unless the user had paused. It shares
 * controllerHandler, binding, mediaPlayer and the prepared and pausedByUser flags with
 * PlayerActivity.
 */
package uk.fenrator.saver.ui.activities;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Formatter;
import java.util.Locale;

import app.databinding.PlayerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final PlayerActivity activity;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code is ignored, so only user drags seek.
        if (!fromUser) {
            return;
        }
        final PlayerActivity activity = this.activity;
        // No seek or time update until the player is prepared and present.
        if (activity.prepared) {
            final MediaPlayer mediaPlayer = activity.mediaPlayer;
            if (mediaPlayer != null) {
                // Example: progress 250 with a duration of 200000 ms gives 250 * 200000 / 1000 =
                // 50000 ms.
                int duration = mediaPlayer.getDuration();
                // Computed in long so that long videos do not overflow.
                int newDuration = (int) ((long) progress * duration / 1000);
                PlayerBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding.tvCurrentTime;
                StringBuilder stringBuilder = new StringBuilder();
                final Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
                // Splits the milliseconds into h:m:s; 3725000 ms is 3725 s, which is 1 h, 2 min, 5
                // s and shows as 1:02:05, while 125000 ms shows as 02:05.
                int totalSeconds = newDuration / 1000;
                int seconds = totalSeconds % 60;
                int minutes = totalSeconds / 60 % 60;
                int hours = totalSeconds / 3600;
                stringBuilder.setLength(0);
                String s = hours > 0 
                        ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() 
                        : formatter.format("%02d:%02d", minutes, seconds).toString();
                textView.setText(s);
                // Seeks on every drag step, not just on release.
                activity.seekPlayback(newDuration);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        final PlayerActivity activity = this.activity;
            Handler handler = activity.controllerHandler;
            if (handler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("controllerHandler");
                throw null;
            }
            // Cancels both pending controller messages for the drag; onStopTrackingTouch sends
            // them again.
            handler.removeMessages(PlayerActivity.MESSAGE_DELAY);
            Handler controllerHandler = activity.controllerHandler;
            if (controllerHandler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("controllerHandler");
                throw null;
            }
            controllerHandler.removeMessages(PlayerActivity.HIDE_CONTROLS_KEY);
            // Pauses with false while dragging; onStopTrackingTouch decides whether to resume from
            // pausedByUser.
            activity.pausePlayback(false);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
            Handler controllerHandler = this.activity.controllerHandler;
            if (controllerHandler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("controllerHandler");
                throw null;
            }
            // Sends one message right away and the other after the controls timeout. These are the
            // two that onStartTrackingTouch removed.
            controllerHandler.sendEmptyMessage(PlayerActivity.MESSAGE_DELAY);
            Handler controllerHandler2 = this.activity.controllerHandler;
            if (controllerHandler2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("controllerHandler");
                throw null;
            }
            controllerHandler2.sendEmptyMessageDelayed(PlayerActivity.HIDE_CONTROLS_KEY, PlayerActivity.DEFAULT_CONTROLS_TIMEOUT);
            final PlayerActivity playerActivity = this.activity;
            // Resumes only when the user had not paused, so a paused video stays paused after
            // seeking.
            if (!playerActivity.pausedByUser) {
                playerActivity.startPlayback();
            }
    }

    public PlayerSeekBarListener(PlayerActivity playerActivity) {
        activity = playerActivity;
    }
}
