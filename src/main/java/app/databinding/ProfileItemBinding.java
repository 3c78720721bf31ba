/*
 * Concrete binding for a profile row that shows an Owner's avatar and full name. setProfile and
 * invalidateAll set dirty bits and request a rebind. executeBindings then reads the name and, when
 * a profile is present, its picture URL, and passes them to the text view and the image URL
 * adapter. Nothing is observed through onFieldChange.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapters.ViewBindingAdapter;
import uk.fenrator.saver.data.db.entities.Owner;
import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;

public class ProfileItemBinding extends AbstractProfileBinding {
  public long mDirtyFlags = -1L;

  public ProfileItemBinding(DataBindingComponent bindingComponent, View root) {
    // Passes null for the id map because all three views (root, avatar and name, in slots 0, 1 and
    // 2) are located by tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CircleImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
    this.avatar.setTag(null);
    this.profileRoot.setTag(null);
    this.nameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bits: 0x2 means the profile was set and 0x4 means a full invalidate, so mask 0x6 covers
      // every change to this binding.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setProfile(Owner Profile) {
    this.mProfile = Profile;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(uk.fenrator.saver.BR.profile);
    super.requestRebind();
  }
    @Override
    public void setCount(java.lang.Integer Count) {
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean profileBoolean = false;
    java.lang.String profileFullName = null;
    Owner profile = mProfile;
    java.lang.String profilePic = null;
    java.lang.String avatarUrl = null;

    // Example: setProfile(null) gives flags 0x2, so profileBoolean is false, bit 0x8 is set and
    // the full name stays null.
    if ((dirtyFlags & 0x6L) != 0) {
            // read profile != null
            profileBoolean = (profile) != (null);
        if((dirtyFlags & 0x6L) != 0) {
            if(profileBoolean) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if (profile != null) {
            profileFullName = profile.fullName;
        }
    }
    // The picture URL is read only when the branch above set 0x10, which happens only for a
    // non-null profile.
    if ((dirtyFlags & 0x10L) != 0 && profile != null) {
        profilePic = profile.profilePicUrl;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // without a profile the avatar gets an empty url
        avatarUrl = ((profileBoolean) ? (profilePic) : (""));
        // The avatar and name are always written together, so a cleared profile also clears the
        // name to null.
        ViewBindingAdapter.setImageUrl(this.avatar, avatarUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, profileFullName);
    }
  }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (uk.fenrator.saver.BR.profile == variableId) {
            setProfile((Owner) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
