/*
 * Holds a story item layout's views as final fields, set once by the constructor, along with a
 * mutable ResponseStory field named viewModel. Concrete bindings implement setItem and
 * setPosition, through which callers hand over a story and its index.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import uk.fenrator.saver.data.remote.models.ResponseStory;

public abstract class ItemBindingBase extends ViewDataBinding {
    public ResponseStory viewModel;
    public final ImageButton playButton;
    public final ConstraintLayout contentLayout;
    public final TextView durationText;
    public final ProgressBar loadingBar;
    public final ConstraintLayout overlayLayout;
    public final ProgressBar progressBar;
    public final ShapeableImageView thumbnail;
    public final ConstraintLayout thumbnailLayout;

    public abstract void setItem(ResponseStory responseStory);

    public abstract void setPosition(Integer position);

    /**
     * The parameters come in a different order from the field declarations. A subclass passing
     * views by position must follow this parameter list, not the field order, or views land in the
     * wrong fields.
     */
    public ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageButton playButton, ShapeableImageView thumbnail, ConstraintLayout thumbnailLayout, ConstraintLayout contentLayout, ConstraintLayout overlayLayout, ProgressBar loadingBar, ProgressBar progressBar, TextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.thumbnail = thumbnail;
        this.thumbnailLayout = thumbnailLayout;
        this.contentLayout = contentLayout;
        this.overlayLayout = overlayLayout;
        this.loadingBar = loadingBar;
        this.progressBar = progressBar;
        this.durationText = durationText;
    }
}
