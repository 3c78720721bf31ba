/*
 * Abstract binding for one story list row that keeps the menu button, avatar, media image, root
 * layout and title as public final fields; lytOptions is accepted but not stored. mStoryDetails
 * holds the bound story and is public and mutable. The two abstract setters leave storage and
 * rebinding to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.fenrator.saver.data.db.entities.StoryDetails;

public abstract class StoryItemBinding extends ViewDataBinding {

    public final ImageButton btnMenu;
    public final CircleImageView ivAvatar;
    public final ShapeableImageView ivMedia;
    public final ConstraintLayout rootLayout;
    public final TextView tvTitle;
    /**
     * Read by the subclass's bind pass; assigning it directly sets no dirty flag.
     */
    public StoryDetails mStoryDetails;


    public StoryItemBinding(Object bindingComponent, View root, int localFieldCount, ImageButton btnMenu, CircleImageView ivAvatar, ShapeableImageView ivMedia, ConstraintLayout lytOptions, ConstraintLayout rootLayout, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnMenu = btnMenu;
        this.ivAvatar = ivAvatar;
        this.ivMedia = ivMedia;
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
    }



    public abstract void setProgress(Integer progress);

    public abstract void setStoryDetails(StoryDetails storyDetails);
}
