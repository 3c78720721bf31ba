/*
 * Holds a user item layout's avatar image, root layout and name label as final fields, set once by
 * the constructor. It also holds a mutable Reel field that the concrete binding's setUser writes
 * and its executeBindings reads. Subclasses implement setUser and setPosition.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.fenrator.saver.data.remote.models.Reel;

public abstract class UserItemBindingBase extends ViewDataBinding {
    public Reel user;
    public final CircleImageView avatarImage;
    public final ConstraintLayout contentLayout;
    public final TextView nameText;

    public abstract void setPosition(Integer position);

    public abstract void setUser(Reel reel);

    public UserItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView avatarImage, ConstraintLayout contentLayout, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
    }
}
