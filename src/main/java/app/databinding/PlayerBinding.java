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

/**
 * This is the base for the video player layout. Parameters are matched by position to the casts in
 * the concrete class, and many share a type (seven ImageButtons, four ConstraintLayouts).
 * Reordering them still compiles but wires the wrong views.
 */
public abstract class PlayerBinding extends ViewDataBinding {

    public final ImageButton btnBack;
    public final ImageButton btnReplay;
    public final ImageButton btnPlay;
    public final ImageButton btnPause;
    public final ImageButton btnForward;
    public final ImageButton btnFullscreen;
    public final ImageButton btnMute;
    public final ConstraintLayout lytBottom;
    public final ConstraintLayout lytProgress;
    public final TextView tvCurrentTime;
    public final TextView tvDuration;
    public final View viewOverlay;
    public final SeekBar seekBar;
    public final ResizeableTextureView textureView;
    public final ConstraintLayout lytVideo;
    /**
     * This field is public and non-final, so a concrete setViewModel can store the model here.
     */
    public PlayerViewModel mViewModel;


    public PlayerBinding(Object bindingComponent, View root, int localFieldCount, ImageButton btnBack, ImageButton btnReplay, ImageButton btnPlay, ImageButton btnPause, ImageButton btnForward, ImageButton btnFullscreen, ImageButton btnMute, LinearLayout linearLayout, ConstraintLayout lytBottom, ConstraintLayout lytControls, ConstraintLayout lytProgress, LinearLayout linearLayout2, SeekBar seekBar, ResizeableTextureView textureView, ConstraintLayout lytVideo, TextView tvCurrentTime, TextView tvDuration, View viewOverlay) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.btnReplay = btnReplay;
        this.btnPlay = btnPlay;
        this.btnPause = btnPause;
        this.btnForward = btnForward;
        this.btnFullscreen = btnFullscreen;
        this.btnMute = btnMute;
        this.lytBottom = lytBottom;
        this.lytProgress = lytProgress;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDuration = tvDuration;
        this.viewOverlay = viewOverlay;
        this.seekBar = seekBar;
        this.textureView = textureView;
        this.lytVideo = lytVideo;
    }



    public abstract void setViewModel(PlayerViewModel playerViewModel);
}
