/*
 * Binds a user item to a Reel through UserItemBindingBase's fields. The avatar gets the reel
 * user's profile picture URL via ViewBindingAdapter.setImageUrl, and the name label gets the
 * username. setUser records bit 1 and invalidateAll records bit 4. executeBindings swaps the flags
 * to 0 under the lock and updates both views when either bit (mask 5) is set. Inside that pass it
 * adds bit 16 when a user exists and bit 8 otherwise, and that choice decides between the picture
 * URL and an empty string.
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

public class UserItemBindingImpl extends UserItemBindingBase {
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
        Reel reel = this.user;
        boolean hasUser = false;
        User user;
        // For example, invalidateAll leaves flags 4, and 4 & 5 = 4, so the reel is read even if it
        // is still null, which gives hasUser false.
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
        // Reading profilePicUrl only under bit 16 and a non-null user means a reel without a user
        // never touches user fields.
        String profilePicUrl = (pendingFlags & 16) != 0 && user != null ? user.profilePicUrl : null;
        if ((pendingFlags & 5) != 0) {
            // A missing user yields an empty URL, whereas a present user with a null picture URL
            // yields null.
            imageUrl = hasUser ? profilePicUrl : "";
        }
        if ((pendingFlags & 5) != 0) {
            ViewBindingAdapter.setImageUrl(this.avatarImage, imageUrl);
            // The name is rewritten on every matching pass and becomes null when there is no user.
            TextViewBindingAdapter.setText(this.nameText, username);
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
            // Assigning 4 replaces any pending bit 1, but 4 still passes mask 5, so both views are
            // recomputed from the current reel.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int pLocalFieldId, Object pObj, int pFieldId) {
        return false;
    }

    @Override
    public void setPosition(Integer position) {
    }

    @Override
    public void setUser(Reel user) {
        // The field is written before the flag so that the scheduled executeBindings sees the new
        // reel.
        this.user = user;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(uk.fenrator.saver.BR.user);
        super.requestRebind();
    }

    public UserItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No viewIdMap is given: the root, avatar and name slots 0 to 2 are all found from the
        // layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private UserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        this.avatarImage.setTag(null);
        this.contentLayout.setTag(null);
        this.nameText.setTag(null);
        // Tags the root with the library's dataBinding id so the binding can be found from the
        // view.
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
            // Ids other than user and position are reported as not set.
            variableSet = false;
        }
        return variableSet;
    }
}
