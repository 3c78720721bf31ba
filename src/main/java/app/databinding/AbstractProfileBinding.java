/*
 * Abstract binding for a profile row that keeps a circular avatar, the root layout and a name
 * view, and holds an Owner entity as its profile variable. Subclasses implement setProfile and
 * setCount to receive data.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.fenrator.saver.data.db.entities.Owner;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AbstractProfileBinding extends ViewDataBinding {
  public final CircleImageView avatar;

  public final ConstraintLayout profileRoot;

  public final TextView nameView;

  public Owner mProfile;

  public AbstractProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, ConstraintLayout profileRoot, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.profileRoot = profileRoot;
    this.nameView = name;
  }

  public abstract void setProfile(Owner profile);

  /**
   * No field is declared here for the count, so any storage belongs to a subclass.
   */
  public abstract void setCount(Integer count);
}
