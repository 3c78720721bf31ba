package uk.fenrator.saver.ui.viewModels;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

import app.repository.queries.DataRepository;

import z0.n_2;

/**
 * Player UI flags. All three start false, so a new player begins not playing, not buffering and
 * unmuted.
 */
public final class PlayerViewModel extends ViewModel {
    public final n_2<Boolean> isBuffering;
    public final n_2<Boolean> isMuted;
    public final n_2<Boolean> isPlaying;

    public PlayerViewModel(Context context, DataRepository repository) {
        new WeakReference<>(context);
        n_2<Boolean> playing = new n_2<>();
        playing.l(false);
        this.isPlaying = playing;
        n_2<Boolean> buffering = new n_2<>();
        buffering.l(false);
        this.isBuffering = buffering;
        n_2<Boolean> muted = new n_2<>();
        muted.l(false);
        this.isMuted = muted;
    }
}
