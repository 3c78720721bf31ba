/*
 * Holds four LiveData flags for a player screen, each created with a value so observers receive
 * one as soon as they subscribe. Nothing in this class changes them; callers set them.
 */
package uk.fenrator.saver.ui.viewModels;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

import app.repository.queries.DataRepository;

import androidx.lifecycle.MutableLiveData;

/**
 * Player UI flags. All start false, so a new player begins not playing, not buffering, unmuted
 * and unlocked.
 */
public final class PlayerViewModel extends ViewModel {
    public final MutableLiveData<Boolean> isBuffering;
    public final MutableLiveData<Boolean> isLocked;
    public final MutableLiveData<Boolean> isMuted;
    public final MutableLiveData<Boolean> isPlaying;

    /**
     * Because the flags are set with setValue, the view model must be constructed on the main
     * thread.
     */
    public PlayerViewModel(Context context, DataRepository repository) {
        new WeakReference<>(context);
        MutableLiveData<Boolean> playing = new MutableLiveData<>();
        playing.setValue(false);
        this.isPlaying = playing;
        MutableLiveData<Boolean> buffering = new MutableLiveData<>();
        buffering.setValue(false);
        this.isBuffering = buffering;
        MutableLiveData<Boolean> muted = new MutableLiveData<>();
        muted.setValue(false);
        this.isMuted = muted;
        MutableLiveData<Boolean> locked = new MutableLiveData<>();
        locked.setValue(false);
        this.isLocked = locked;
    }
}
