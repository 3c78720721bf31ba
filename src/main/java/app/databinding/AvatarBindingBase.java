/*
 * Abstract binding base for an avatar row that holds a circular image, a constraint layout and a
 * name text view, plus the bound Reel in userInfo. Subclasses decide how a Reel and a position
 * reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import uk.fenrator.saver.data.remote.models.Reel;

public abstract class AvatarBindingBase extends ViewDataBinding {
    public Reel userInfo;
    public final CircleImageView avatar;
    public final ConstraintLayout layout;
    public final TextView nameView;

    /**
     * Keeps the three views in final fields, while obj, view and i go straight to ViewDataBinding.
     */
    public AvatarBindingBase(Object obj, View view, int i, CircleImageView avatarView, ConstraintLayout constraintLayout, TextView nameView) {
        super(obj, view, i);
        avatar = avatarView;
        layout = constraintLayout;
        this.nameView = nameView;
    }

    public abstract void setPosition(Integer num);

    public abstract void setUser(Reel reel);
}
