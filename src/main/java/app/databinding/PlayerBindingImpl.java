/*
 * Binds a player screen's views to a PlayerViewModel's three Boolean LiveData values: locked,
 * playing and muted. Changes come in through onFieldChange or setViewModel, which set bits in
 * dirtyFlags while holding this object's lock. executeBindings then takes those bits and updates
 * only the views whose values depend on them. The constructor first has mapBindings gather the
 * views into an array, then clears their tags and calls invalidateAll so that the first pass binds
 * everything. The lock state alone decides whether the controls are shown, while the play and mute
 * states each choose an icon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapters.ViewBindingAdapter;
import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.customViews.ResizeableTextureView;
import uk.fenrator.saver.ui.viewModels.PlayerViewModel;

public class PlayerBindingImpl extends PlayerBinding {

    /**
     * Maps a view id to its index in the array that mapBindings returns, so the 18 passed to
     * mapBindings must cover the highest index used here, 17.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        // Views with no bound expression take slots 9 to 17. Slots 0 to 8 hold the tagged views
        // the constructor clears, out of 18 in all.
        idToIndex.put(R.id.texture_view, 9);
        idToIndex.put(R.id.lyt_options, 10);
        idToIndex.put(R.id.lyt_seek, 11);
        idToIndex.put(R.id.tv_current_time, 12);
        idToIndex.put(R.id.seek_bar, 13);
        idToIndex.put(R.id.tv_end_time, 14);
        idToIndex.put(R.id.lyt_controls, 15);
        idToIndex.put(R.id.ibn_backward, 16);
        idToIndex.put(R.id.ibn_forward, 17);
    }

    // Bits 0-2: isLocked, isPlaying, isMuted changed; bit 3: view model set; bit 4: invalidate all.
    public long dirtyFlags;

    /**
     * Gathers the views into an 18-slot array before delegating, so the private constructor can
     * cast each slot to its view type.
     */
    public PlayerBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 18, null, idToIndex));
    }

    /**
     * The slot indexes in these casts must follow the parameter order of the super constructor,
     * and the 3 gives the base class one observer slot for each LiveData registered in
     * executeBindings, slots 0 to 2.
     */
    private PlayerBindingImpl(DataBindingComponent component, View view, Object objs[]) {
        super(component, view, 3, (ImageButton) objs[2], (ImageButton) objs[16], (ImageButton) objs[17], (ImageButton) objs[4], (ImageButton) objs[5], (ImageButton) objs[6], (ImageButton) objs[8], (LinearLayout) objs[15], (ConstraintLayout) objs[7], (ConstraintLayout) objs[10], (ConstraintLayout) objs[0], (LinearLayout) objs[11], (SeekBar) objs[13], (ResizeableTextureView) objs[9], (ConstraintLayout) objs[1], (TextView) objs[12], (TextView) objs[14], (View) objs[3]);
        // invalidateAll below replaces this value with bit 4 alone.
        dirtyFlags = -1L;
        ibnBack.setTag(null);
        ibnLock.setTag(null);
        ibnMute.setTag(null);
        ibnRotate.setTag(null);
        ibnPlayPause.setTag(null);
        lytPlayerControls.setTag(null);
        lytParent.setTag(null);
        lytOverlay.setTag(null);
        vLockOverlay.setTag(null);
        // Stores this binding on the root view under the library's dataBinding id, so the binding
        // can be found again from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Works in two phases: it first computes every value the dirty bits call for, then writes only
     * to the views whose bits are set. After setViewModel the flags hold 8, and 8 & 25, 8 & 26 and
     * 8 & 28 are all nonzero, so all three values are read and registered. A later isMuted change
     * leaves the flags at 4, which matches only 28 (4 & 25 and 4 & 26 are both 0), so only the
     * mute icon is rewritten.
     */
    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives during binding sets
            // fresh bits and is applied on the next pass rather than lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Reads the field once into a local, so all three sections bind against the same model
        // even if setViewModel replaces it during the pass.
        PlayerViewModel model = viewModel;
        int overlayBackground;
        int lockIcon;
        int playIcon;
        int muteIcon;
        int controlsVisibility;
        int lockOverlayVisibility;
        // Masks combine bit 4 (invalidate all) and bit 3 (view model set) with one LiveData bit:
        // 25 is isLocked, 26 is isPlaying, 28 is isMuted, and 31 is any of them.
        if ((31L & flags) != 0L) {
            if ((25L & flags) != 0L) {
                LiveData isLocked;
                if (model != null)
                    isLocked = model.isLocked;
                else
                    isLocked = null;
                // Slot 0 must match case 0 in onFieldChange, or isLocked changes will not mark bit
                // 0 dirty.
                updateLiveDataRegistration(0, isLocked);
                // A missing model or a null value unboxes to false, so the player shows as
                // unlocked.
                boolean locked = safeUnbox(isLocked != null ? (Boolean) isLocked.getValue() : null);
                if ((25L & flags) != 0L) {
                    if (locked) {
                        flags |= 0x100L | 0x1000L | 0x4000L;
                        flags |= 0x10000L;
                    } else {
                        flags |= 128L | 0x800L | 0x2000L;
                        flags |= 0x8000L;
                    }
                }
                // Zero means the background is left as it is, because it is only set when nonzero.
                if (locked)
                    overlayBackground = 0;
                else
                    overlayBackground = R.drawable.gradient_translucent_270;
                if (locked)
                    lockIcon = R.drawable.ic_unlock;
                else
                    lockIcon = R.drawable.ic_lock;
                // Locked shows the lock overlay (VISIBLE) and unlocked hides it (INVISIBLE),
                // keeping its space in the layout.
                if (locked)
                    lockOverlayVisibility = View.VISIBLE;
                else
                    lockOverlayVisibility = View.INVISIBLE;
                // Locked removes the controls (GONE), and unlocked shows them (VISIBLE).
                if (locked)
                    controlsVisibility = View.GONE;
                else
                    controlsVisibility = View.VISIBLE;
            } else {
                // These defaults are never applied, because the views below are only touched when
                // the same mask is set.
                overlayBackground = 0;
                lockIcon = 0;
                controlsVisibility = 0;
                lockOverlayVisibility = 0;
            }
            // A missing model or a null value unboxes to false here too, which shows the play
            // icon, and true shows the pause icon.
            if ((flags & 26L) != 0L) {
                LiveData isPlaying;
                if (model != null)
                    isPlaying = model.isPlaying;
                else
                    isPlaying = null;
                // Slot 1 must match case 1 in onFieldChange.
                updateLiveDataRegistration(1, isPlaying);
                boolean playing = safeUnbox(isPlaying != null ? (Boolean) isPlaying.getValue() : null);
                if ((flags & 26L) != 0L) {
                    if (playing)
                        flags |= 64L;
                    else
                        flags |= 32L;
                }
                if (playing)
                    playIcon = R.drawable.ic_pause;
                else
                    playIcon = R.drawable.ic_play;
            } else {
                playIcon = 0;
            }
            // The same pattern holds for mute: false, including null, shows the mute icon, and
            // true shows the unmute icon.
            if ((flags & 28L) != 0L) {
                LiveData isMuted;
                if (model != null)
                    isMuted = model.isMuted;
                else
                    isMuted = null;
                // Slot 2 must match case 2 in onFieldChange.
                updateLiveDataRegistration(2, isMuted);
                boolean muted = safeUnbox(isMuted != null ? (Boolean) isMuted.getValue() : null);
                if ((flags & 28L) != 0L) {
                    if (muted)
                        flags |= 1024L;
                    else
                        flags |= 512L;
                }
                if (muted)
                    muteIcon = R.drawable.ic_unmute;
                else
                    muteIcon = R.drawable.ic_mute;
            } else {
                muteIcon = 0;
            }
        } else {
            // No tracked bit is set, so no view below is written, and these zeros only give every
            // local a value before use.
            muteIcon = 0;
            overlayBackground = 0;
            lockIcon = 0;
            lockOverlayVisibility = 0;
            playIcon = 0;
            controlsVisibility = 0;
        }
        // One isLocked result drives every control's visibility, the lock icon and the overlay, so
        // they always change together.
        if ((25L & flags) != 0L) {
            // The mute button's visibility comes from isLocked here, while its icon comes from
            // isMuted below, so the two are rewritten under different masks.
            ibnBack.setVisibility(controlsVisibility);
            ViewBindingAdapter.setImageResource(ibnLock, lockIcon);
            ibnMute.setVisibility(controlsVisibility);
            ibnRotate.setVisibility(controlsVisibility);
            lytPlayerControls.setVisibility(controlsVisibility);
            ViewGroup viewgroup = lytOverlay;
            if (overlayBackground != 0)
                viewgroup.setBackgroundResource(overlayBackground);
            vLockOverlay.setVisibility(lockOverlayVisibility);
        }
        if ((28L & flags) != 0L)
            ViewBindingAdapter.setImageResource(ibnMute, muteIcon);
        if ((flags & 26L) != 0L)
            ViewBindingAdapter.setImageResource(ibnPlayPause, playIcon);
    }

    /**
     * Reports true from construction until the first executeBindings clears the bits, and again
     * after any change that has not yet been bound.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 4 makes every mask above match anyway.
            dirtyFlags = 16L;
        }
        // Asks the base class to schedule a rebind, and the bit set above makes that pass rebind
        // every view.
        requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration, and BR._all means the whole
     * value changed. Each slot ORs in its own bit, so changes from several LiveData values build
     * up until the next snapshot. Returning true means the change was recorded, and any other slot
     * or field id is ignored with false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;

            case 0:
                MutableLiveData isLocked = (MutableLiveData) object;
                if (fieldId == uk.fenrator.saver.BR._all) {
                    synchronized (this) {
                        dirtyFlags = 1L | dirtyFlags;
                        return true;
                    }
                } else {
                    return false;
                }

            case 1:
                MutableLiveData isPlaying = (MutableLiveData) object;
                if (fieldId == uk.fenrator.saver.BR._all) {
                    synchronized (this) {
                        dirtyFlags = 2L | dirtyFlags;
                        return true;
                    }
                } else {
                    return false;
                }

            case 2:
                MutableLiveData isMuted = (MutableLiveData) object;
                // Falls through to the shared check below, which marks bit 2 for isMuted.
                break;
        }
        // Only case 2 reaches this check, because the default case returns early and cases 0 and 1
        // return inside their branches.
        if (fieldId == uk.fenrator.saver.BR._all) {
            synchronized (this) {
                dirtyFlags = 4L | dirtyFlags;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Assigns the model before setting bit 3 and requesting a rebind, so the pass that follows
     * reads the new model's LiveData. A null model leaves every value false, which shows the
     * player unlocked, paused and unmuted.
     */
    @Override
    public void setViewModel(PlayerViewModel playerviewmodel) {
        viewModel = playerviewmodel;
        synchronized (this) {
            // Bit 3 is in every mask, so a new model rebinds all three LiveData values and
            // registers their observers again.
            dirtyFlags = 8L | dirtyFlags;
        }
        // Tells listeners on this binding that the viewModel property has changed, before any
        // rebind is requested.
        notifyPropertyChanged(uk.fenrator.saver.BR.viewModel);
        requestRebind();
    }


    /**
     * Generic setter keyed by a BR id. Only viewModel is accepted; any other id returns false and
     * changes nothing, and a value of the wrong type fails the cast in setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (uk.fenrator.saver.BR.viewModel == variableId) {
            setViewModel((PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
