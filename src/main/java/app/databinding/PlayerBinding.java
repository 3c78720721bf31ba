/*
 * Abstract binding for the player screen that keeps the control buttons, seek bar, time texts,
 * resizeable texture view, lock overlay and overlay layout as public final fields. The constructor
 * takes the layout's views in a fixed order, and lytControls, lytOptions and lytSeek are accepted
 * but not stored. The view model field is public and mutable, and setViewModel() is left to the
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.fenrator.saver.ui.customViews.ResizeableTextureView;
import uk.fenrator.saver.ui.viewModels.PlayerViewModel;

public abstract class PlayerBinding extends ViewDataBinding {

    public final ImageButton ibnBack;
    public final ImageButton ibnBackward;
    public final ImageButton ibnForward;
    public final ImageButton ibnLock;
    public final ImageButton ibnMute;
    public final ImageButton ibnRotate;
    public final ImageButton ibnPlayPause;
    public final ConstraintLayout lytPlayerControls;
    public final ConstraintLayout lytParent;
    public final TextView tvCurrentTime;
    public final TextView tvEndTime;
    /**
     * Typed as plain View, so callers have only View methods on it without a cast.
     */
    public final View vLockOverlay;
    public final SeekBar seekBar;
    public final ResizeableTextureView textureView;
    public final ConstraintLayout lytOverlay;
    /**
     * Public and non-final, so it can be assigned directly as well as through setViewModel().
     */
    public PlayerViewModel viewModel;


    /**
     * Seven ImageButtons come first and share one type, so swapping two of them still compiles but
     * wires the wrong button to the wrong field.
     */
    public PlayerBinding(Object bindingComponent, View root, int localFieldCount, ImageButton ibnBack, ImageButton ibnBackward, ImageButton ibnForward, ImageButton ibnLock, ImageButton ibnMute, ImageButton ibnRotate, ImageButton ibnPlayPause, LinearLayout lytControls, ConstraintLayout lytPlayerControls, ConstraintLayout lytOptions, ConstraintLayout lytParent, LinearLayout lytSeek, SeekBar seekBar, ResizeableTextureView textureView, ConstraintLayout lytOverlay, TextView tvCurrentTime, TextView tvEndTime, View vLockOverlay) {
        super(bindingComponent, root, localFieldCount);
        this.ibnBack = ibnBack;
        this.ibnBackward = ibnBackward;
        this.ibnForward = ibnForward;
        this.ibnLock = ibnLock;
        this.ibnMute = ibnMute;
        this.ibnRotate = ibnRotate;
        this.ibnPlayPause = ibnPlayPause;
        this.lytPlayerControls = lytPlayerControls;
        this.lytParent = lytParent;
        this.tvCurrentTime = tvCurrentTime;
        this.tvEndTime = tvEndTime;
        this.vLockOverlay = vLockOverlay;
        this.seekBar = seekBar;
        this.textureView = textureView;
        this.lytOverlay = lytOverlay;
    }



    public abstract void setViewModel(PlayerViewModel playerViewModel);
}
