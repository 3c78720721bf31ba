/*
 * Abstract data-binding base for a single media item view. It holds the photo view, the play
 * button and the image and options containers, plus the Media variable that a subclass binds into
 * them through setMedia.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MediaItemBaseBinding extends ViewDataBinding {
@NonNull
@SuppressWarnings("unchecked")
    public final android.widget.ImageButton ibnPlay;
@NonNull
@SuppressWarnings("unchecked")
    public final com.github.chrisbanes.photoview.PhotoView photoView;
@NonNull
@SuppressWarnings("unchecked")
    public final androidx.constraintlayout.widget.ConstraintLayout lytImage;
@NonNull
@SuppressWarnings("unchecked")
    public final androidx.constraintlayout.widget.ConstraintLayout lytOptions;
  /**
   * Last Media passed to setMedia, read by the subclass when bindings run; null is allowed.
   */
  public uk.fenrator.saver.data.db.entities.Media mMedia;
public MediaItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton ibnPlay, com.github.chrisbanes.photoview.PhotoView photoView, androidx.constraintlayout.widget.ConstraintLayout lytImage, androidx.constraintlayout.widget.ConstraintLayout lytOptions) {
    super(_bindingComponent, _root, _localFieldCount);
      this.ibnPlay = ibnPlay;
      this.photoView = photoView;
      this.lytImage = lytImage;
      this.lytOptions = lytOptions;
  }
  /**
   * MediaItemBinding implements this by storing the value, setting its dirty bit and scheduling a
   * rebind.
   */
  public abstract void setMedia(@Nullable uk.fenrator.saver.data.db.entities.Media media);
}
