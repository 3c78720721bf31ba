/*
 * Connects a player layout to a PlayerViewModel. It finds the views by tag and id, observes three
 * Boolean LiveData taken from the view model, and on each binding pass rewrites the icons,
 * visibilities and background those values drive. A LiveData change arrives in onFieldChange and
 * sets one bit in mDirtyFlags. setViewModel and invalidateAll set broader bits, and requestRebind
 * schedules executeBindings, which takes and clears the bits under the lock. Each of the three
 * groups of views is touched only when its own bit, the view model bit or the full-rebind bit is
 * set, so an isPlaying change rebinds only the play/pause icon.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.adapters.ViewBindingAdapter;

import uk.fenrator.saver.BR;
import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.viewModels.PlayerViewModel;

/**
 * Binds the layout-v21 player layout to a PlayerViewModel and observes its isMuted, isPlaying
 * and isBuffering LiveData as local fields 0, 1 and 2.
 */
public class PlayerBindingV21Impl extends PlayerBinding {

    /**
     * Maps view ids that have no binding expression to their slots in the bindings array. Slots 0
     * to 8 hold the tagged views and slots 9 to 17 hold these ids.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The slot numbers here must agree with the casts in the private constructor; for example,
        // slot 13 is the one passed on as the SeekBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.texture_view, 9);
        sViewsWithIds.put(R.id.lyt_options, 10);
        sViewsWithIds.put(R.id.lyt_seek, 11);
        sViewsWithIds.put(R.id.tv_current_time, 12);
        sViewsWithIds.put(R.id.seek_bar, 13);
        sViewsWithIds.put(R.id.tv_end_time, 14);
        sViewsWithIds.put(R.id.lyt_controls, 15);
        sViewsWithIds.put(R.id.ibn_backward, 16);
        sViewsWithIds.put(R.id.ibn_forward, 17);
    }

    /**
     * mapBindings walks the view tree under root once and fills an 18-entry array, which the
     * private constructor then unpacks.
     */
    public PlayerBindingV21Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 18 slots: the nine tagged views plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18,
                null, sViewsWithIds));
    }

    /**
     * Slots 0 to 8 come from tagged views and 9 to 17 from the id map. A view whose type differs
     * from its cast fails here with a ClassCastException at inflation.
     */
    private PlayerBindingV21Impl(androidx.databinding.DataBindingComponent bindingComponent,
                                  View root, Object[] bindings) {
        // The three local fields match the three LiveData registrations in executeBindings.
        super(bindingComponent, root, 3, (android.widget.ImageButton) bindings[2],
                (android.widget.ImageButton) bindings[16], (android.widget.ImageButton) bindings[17],
                (android.widget.ImageButton) bindings[4], (android.widget.ImageButton) bindings[5],
                (android.widget.ImageButton) bindings[6], (android.widget.ImageButton) bindings[8],
                (android.widget.LinearLayout) bindings[15],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.LinearLayout) bindings[11], (android.widget.SeekBar) bindings[13],
                (uk.fenrator.saver.ui.customViews.ResizeableTextureView) bindings[9],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[14], (android.view.View) bindings[3]);
        // These tags were needed only to find the views during mapping, so they are cleared here.
        this.ibnBack.setTag(null);
        this.ibnLock.setTag(null);
        this.ibnMute.setTag(null);
        this.ibnRotate.setTag(null);
        this.ibnPlayPause.setTag(null);
        this.lytPlayerControls.setTag(null);
        this.lytParent.setTag(null);
        this.lytOverlay.setTag(null);
        this.vLockOverlay.setTag(null);
        // Records this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // This runs after the field initializer, so the -1 start value is narrowed to 0x10. 0x10
        // still passes every mask in executeBindings.
        invalidateAll();
    }

    // dirty flags: 0x1 isLocked, 0x2 isPlaying, 0x4 isMuted, 0x8 viewModel, 0x10 everything
    public long mDirtyFlags = -1;
    /**
     * The flags are replaced, not ORed, because 0x10 already covers every group, so any partial
     * bits would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask (0x19, 0x1a, 0x1c), so the next pass rebuilds all the
            // views.
            mDirtyFlags = 0x10L;
        }
        // requestRebind is called outside the lock, so scheduling the pass never happens while the
        // flags are held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This stays true from any invalidate or change until executeBindings resets the flags to
        // 0.
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The return value tells the caller whether the id was recognised. An object of the wrong type
     * for BR.viewModel fails the cast instead of returning false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable here, and any other id is rejected with false.
        if (BR.viewModel == variableId) {
            setViewModel((uk.fenrator.saver.ui.viewModels.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.fenrator.saver.ui.viewModels.PlayerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // This marks the view model dirty (0x8), which makes the next pass reselect all three
            // LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Returning true tells the base binding that a value changed, which leads to a rebind. False
     * leaves the binding untouched.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 are the slots passed to updateLiveDataRegistration. Any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMuted(fieldId);
            case 1 :
                return onChangeViewModelIsPlaying(fieldId);
            case 2 :
                return onChangeViewModelIsBuffering(fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is registered with the LiveData read from viewModel.isLocked, so this sets 0x1 and
     * only the lock-driven views are rebuilt.
     */
    private boolean onChangeViewModelIsMuted(int fieldId) {
        // A LiveData change arrives as BR._all. Any other field id leaves the flags alone and
        // reports no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered with viewModel.isPlaying. Its bit 0x2 falls only in mask 0x1a, so only
     * the play/pause icon is rebound.
     */
    private boolean onChangeViewModelIsPlaying(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered with viewModel.isMuted. Its bit 0x4 falls only in mask 0x1c, so only
     * the mute icon is rebound.
     */
    private boolean onChangeViewModelIsBuffering(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Values are computed first and applied to views afterwards, each under the same mask, so a
     * pass never writes a view whose inputs did not change.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so one pass uses a single view model even if
        // setViewModel runs meanwhile.
        PlayerViewModel viewModel = this.viewModel;
        int optionsBackground;
        int lockIcon;
        int playPauseIcon;
        int muteIcon;
        int controlsVisibility;
        int seekVisibility;
        // 0x1f covers any of the five input bits. Bits 0x20 and up are set only in this local copy
        // and record which branch each value took.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = isLocked 0x1 | viewModel 0x8 | all 0x10.
            long mutedFlags = dirtyFlags & 0x19L;
            // Example: with only isPlaying changed, dirtyFlags is 0x2 and 0x2 & 0x19 is 0, so this
            // group is skipped and its slot keeps its current registration.
            if (mutedFlags != 0) {
                LiveData<Boolean> viewModelIsMuted = null;
                if (viewModel != null) {
                    viewModelIsMuted = viewModel.isLocked;
                }
                // Passing null when there is no view model stops observing the previous LiveData
                // in this slot.
                updateLiveDataRegistration(0, viewModelIsMuted);
                // A missing view model or an unset value reads as false.
                boolean isMuted = safeUnbox(viewModelIsMuted != null ? viewModelIsMuted.getValue() : null);
                if (mutedFlags != 0) {
                    if (isMuted) {
                        dirtyFlags |= 0x100L | 0x1000L | 0x4000L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x80L | 0x800L | 0x2000L | 0x8000L;
                    }
                }
                // 0 clears the background
                optionsBackground = isMuted ? 0 : R.drawable.gradient_translucent_270;
                // When the player is locked, the lock shows the unlock icon, the lock overlay is
                // visible and the controls are gone. Unlocked gives the reverse.
                lockIcon = isMuted ? R.drawable.ic_unlock : R.drawable.ic_lock;
                seekVisibility = isMuted ? View.VISIBLE : View.INVISIBLE;
                controlsVisibility = isMuted ? View.GONE : View.VISIBLE;
            } else {
                optionsBackground = 0;
                lockIcon = 0;
                controlsVisibility = 0;
                seekVisibility = 0;
            }
            // 0x1a = isPlaying 0x2 | viewModel 0x8 | all 0x10.
            long playingFlags = dirtyFlags & 0x1aL;
            if (playingFlags != 0) {
                LiveData<Boolean> viewModelIsPlaying = null;
                if (viewModel != null) {
                    viewModelIsPlaying = viewModel.isPlaying;
                }
                updateLiveDataRegistration(1, viewModelIsPlaying);
                boolean isPlaying = safeUnbox(viewModelIsPlaying != null ? viewModelIsPlaying.getValue() : null);
                if (playingFlags != 0) {
                    dirtyFlags |= isPlaying ? 0x40L : 0x20L;
                }
                // Playing shows the pause icon and stopped shows the play icon, so the button
                // always offers the opposite action.
                playPauseIcon = isPlaying ? R.drawable.ic_pause : R.drawable.ic_play;
            } else {
                playPauseIcon = 0;
            }
            // 0x1c = isMuted 0x4 | viewModel 0x8 | all 0x10.
            long bufferingFlags = dirtyFlags & 0x1cL;
            if (bufferingFlags != 0) {
                LiveData<Boolean> viewModelIsBuffering = null;
                if (viewModel != null) {
                    viewModelIsBuffering = viewModel.isMuted;
                }
                updateLiveDataRegistration(2, viewModelIsBuffering);
                boolean isBuffering = safeUnbox(viewModelIsBuffering != null ? viewModelIsBuffering.getValue() : null);
                if (bufferingFlags != 0) {
                    dirtyFlags |= isBuffering ? 0x400L : 0x200L;
                }
                // A true value from viewModel.isMuted shows the unmute icon, and false shows the
                // mute icon.
                muteIcon = isBuffering ? R.drawable.ic_unmute : R.drawable.ic_mute;
            } else {
                muteIcon = 0;
            }
        } else {
            muteIcon = 0;
            optionsBackground = 0;
            lockIcon = 0;
            seekVisibility = 0;
            playPauseIcon = 0;
            controlsVisibility = 0;
        }
        // The zero placeholders from the else branches are never applied, because each group of
        // views is written only under the same mask that computed its values.
        if ((dirtyFlags & 0x19L) != 0) {
            this.ibnBack.setVisibility(controlsVisibility);
            ViewBindingAdapter.setImageResource(this.ibnLock, lockIcon);
            this.ibnMute.setVisibility(controlsVisibility);
            this.ibnRotate.setVisibility(controlsVisibility);
            this.lytPlayerControls.setVisibility(controlsVisibility);
            this.lytOverlay.setBackgroundResource(optionsBackground);
            this.vLockOverlay.setVisibility(seekVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // ibnMute also gets its visibility in the lock group above. The two blocks set
            // different properties, so their order does not matter.
            ViewBindingAdapter.setImageResource(this.ibnMute, muteIcon);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdapter.setImageResource(this.ibnPlayPause, playPauseIcon);
        }
    }
}
