/*
 * Abstract binding base for a post row. It keeps the menu button, the circular avatar, the
 * thumbnail, the options layout and the caption, holds the bound PostDetails, and leaves setPost()
 * and setPosition() to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.fenrator.saver.data.db.entities.PostDetails;

public abstract class PostItemBindingBase extends ViewDataBinding {
    public PostDetails postDetails;
    public final ImageButton menuButton;
    public final CircleImageView avatar;
    public final ShapeableImageView thumbnail;
    public final ConstraintLayout optionsLayout;
    public final TextView captionView;

    /**
     * The optionsLayout field takes the second ConstraintLayout argument, while obj, view and i go
     * to ViewDataBinding.
     */
    public PostItemBindingBase(Object obj, View view, int i, ImageButton menuButton, CircleImageView avatar, ShapeableImageView thumbnail, ConstraintLayout constraintLayout, ConstraintLayout optionsLayout, TextView captionView) {
        super(obj, view, i);
        this.menuButton = menuButton;
        this.avatar = avatar;
        this.thumbnail = thumbnail;
        this.optionsLayout = optionsLayout;
        this.captionView = captionView;
    }

    public abstract void setPosition(Integer position);

    public abstract void setPost(PostDetails postDetails);
}
