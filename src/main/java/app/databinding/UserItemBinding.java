/*
 * Binds a user list item to a Reel. executeBindings reads the reel's user, passes its profile
 * picture URL to the avatar through ViewBindingAdapter.setImageUrl and its username to the name
 * TextView. setUser stores the reel and sets bit 1, and invalidateAll sets bit 4. executeBindings
 * takes and clears the flags under the lock and rewrites both views when either bit is pending
 * (mask 5). Bits 8 and 16 are set only inside executeBindings, to choose between the picture URL
 * and an empty string.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.library.R;

import app.adapters.ViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import de.hdodenhof.circleimageview.CircleImageView;

import uk.fenrator.saver.data.remote.models.Reel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import uk.fenrator.saver.data.remote.models.User;

public class UserItemBinding extends AvatarBindingBase {
    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        String username;
        String imageUrl = null;
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Reel reel = this.userInfo;
        boolean hasUser = false;
        User user;
        // For example, after setUser the flags are 1, so 1 & 5 = 1 and the user is read. A null
        // reel, or a reel with a null user, leaves hasUser false.
        if ((pendingFlags & 5) != 0) {
            user = reel != null ? reel.user : null;
            if (user != null) {
                hasUser = true;
            }
            // Bit 16 selects the profile picture, bit 8 the empty fallback
            if ((pendingFlags & 5) != 0) {
                if (hasUser) {
                    pendingFlags |= 16;
                } else {
                    pendingFlags |= 8;
                }
            }
            if (user != null) {
                username = user.username;
            } else {
                username = null;
            }
        } else {
            user = null;
            username = null;
        }
        // The picture URL is read only when bit 16 was chosen above, and the null check keeps a
        // missing user from being dereferenced.
        String profilePicUrl = (pendingFlags & 16) != 0 && user != null ? user.profilePicUrl : null;
        if ((pendingFlags & 5) != 0) {
            // Without a user the avatar gets an empty string rather than null. A user whose
            // profilePicUrl is null passes null.
            imageUrl = hasUser ? profilePicUrl : "";
        }
        if ((pendingFlags & 5) != 0) {
            ViewBindingAdapter.setImageUrl(this.avatar, imageUrl);
            // Both views are written in the same pass, and username is null whenever there is no
            // user.
            TextViewBindingAdapter.setText(this.nameView, username);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 passes mask 5, so the first pass after construction writes both views before
            // any setUser. With no reel, that means an empty URL and a null name.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int pLocalFieldId, Object pObj, int pFieldId) {
        return false;
    }

    @Override
    public void setUser(Reel user) {
        // The reel is stored before its bit is set, so the pass that requestRebind schedules reads
        // it.
        this.userInfo = user;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(uk.fenrator.saver.BR.user);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer position) {
    }

    public UserItemBinding(DataBindingComponent bindingComponent, View root) {
        // No viewIdMap is given, so all three slots (root, avatar and name) come from the layout's
        // binding tags, which the constructor then clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private UserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        this.avatar.setTag(null);
        this.layout.setTag(null);
        this.nameView.setTag(null);
        // This R is the data binding library's, so the tag is the id the library uses to find a
        // binding from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (uk.fenrator.saver.BR.user == variableId) {
            setUser((Reel) variable);
        }
        else if (uk.fenrator.saver.BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            // Ids other than user and position return false to the caller.
            variableSet = false;
        }
        return variableSet;
    }
}
