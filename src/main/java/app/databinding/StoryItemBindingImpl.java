/*
 * Concrete binding for a story row: it maps seven views, two of them by id, and fills the avatar,
 * media image, type icon and title from a StoryDetails. setStoryDetails() stores the value, sets
 * bit 2 and requests a rebind, while invalidateAll() sets bit 4. executeBindings() snapshots and
 * clears the flags. When either bit is set, it reads the owner and media, records in its local
 * copy which of them are present, and uses those bits to decide which values to read. A missing
 * owner or media yields an empty string instead of null for the matching image URL or title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.adapters.ViewBindingAdapter;
import uk.fenrator.saver.data.db.entities.Owner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import uk.fenrator.saver.R;
import uk.fenrator.saver.data.db.entities.Media;
import uk.fenrator.saver.data.db.entities.StoryDetails;

public class StoryItemBindingImpl extends StoryItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The options layout and menu button are looked up by id into slots 5 and 6; mapBindings
        // fills slots 0 to 4 from the bound views.
        sViewsWithIds.put(R.id.lyt_options, 5);
        sViewsWithIds.put(R.id.ibn_menu, 6);
    }

    public final ImageView ivTypeIcon;
    /**
     * All bits stay set until the constructor's invalidateAll() narrows them to bit 4.
     */
    public long mDirtyFlags = -1L;

    public StoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private StoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 registers no observable, so only setStoryDetails() or
        // invalidateAll() cause a rebind.
        super(bindingComponent, root, 0, 
        (ImageButton) bindings[6],
        (CircleImageView) bindings[3],
        (ShapeableImageView) bindings[1],
        (ConstraintLayout) bindings[5],
        (ConstraintLayout) bindings[0],
        (TextView) bindings[4]);
        
        this.ivAvatar.setTag(null);
        this.ivMedia.setTag(null);
        this.rootLayout.setTag(null);
        this.ivTypeIcon = (ImageView) bindings[2];
        this.ivTypeIcon.setTag(null);
        this.tvTitle.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a story set during the bind triggers another
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        StoryDetails storyDetails = this.mStoryDetails;
        // Mask 6 is bit 2 (new story) and bit 4 (full invalidate); with neither set, no view is
        // touched.
        long detailsFlags = dirtyFlags & 6L;
        int hasOwner = 0;
        Media media;
        int typeIcon;
        Owner owner;
        int hasMedia;
        if (detailsFlags != 0L) {
            if (storyDetails != null) {
                media = storyDetails.mediaItem;
                typeIcon = media.isVideo ? R.drawable.ic_video : R.drawable.ic_photo;
                owner = storyDetails.owner;
            } else {
                owner = null;
                media = null;
                typeIcon = 0;
            }
            int ownerPresent;
            if (owner != null) {
                ownerPresent = 1;
            } else {
                ownerPresent = 0;
            }
            int mediaPresent = 0;
            if (media != null) {
                mediaPresent = 1;
            }
            if (detailsFlags != 0L) {
                // With an owner, bits 0x10 and 0x40 enable reading profilePicUrl and username
                // below; without one, bits 8 and 0x20 are set instead and those reads are skipped.
                if (ownerPresent != 0) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                } else {
                    dirtyFlags = dirtyFlags | 8L | 0x20L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                // Bit 0x100 enables reading the content URI below; bit 0x80 marks that there is no
                // media.
                dirtyFlags |= mediaPresent != 0 ? 256L : 128L;
            }
            hasMedia = mediaPresent;
            hasOwner = ownerPresent;
        } else {
            owner = null;
            hasMedia = 0;
            media = null;
            typeIcon = 0;
        }

        // Each read needs its bit and a non-null source. Example: with an owner the flags include
        // 0x10 and 0x40, so profilePicUrl and username come from the owner; with no owner both
        // stay null here.
        String profilePicUrl = (0x10L & dirtyFlags) != 0L && owner != null ? owner.profilePicUrl : null;
        String contentUri = (0x100L & dirtyFlags) != 0L && media != null ? media.getContentUri() : null;
        String username = (0x40L & dirtyFlags) != 0L && owner != null ? owner.username : null;
        long bindFlags = dirtyFlags & 6L;
        String avatarUrl;
        String mediaUrl;
        if (bindFlags != 0L) {
            // A missing owner maps avatar and title to "", and missing media maps the media image
            // to "", so the adapters receive an empty string instead of null.
            avatarUrl = hasOwner != 0 ? profilePicUrl : "";
            if (hasOwner == 0)
                username = "";
            mediaUrl = hasMedia != 0 ? contentUri : "";
        } else {
            username = null;
            mediaUrl = null;
            avatarUrl = null;
        }

        if (bindFlags != 0L) {
            // All four views are set together on any bind, including icon resource 0 when there is
            // no story.
            ViewBindingAdapter.loadImage(this.ivAvatar, avatarUrl);
            ViewBindingAdapter.loadImage(this.ivMedia, mediaUrl);
            ViewBindingAdapter.setImageResource(this.ivTypeIcon, typeIcon);
            TextViewBindingAdapter.setText(this.tvTitle, username);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean hasPending;
            if (this.mDirtyFlags != 0L) {
                hasPending = true;
            } else {
                hasPending = false;
            }

            return hasPending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setProgress(Integer progress) {
    }

    @Override
    public void setStoryDetails(StoryDetails storyDetails) {
        this.mStoryDetails = storyDetails;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // Tells listeners registered on this binding that storyDetails changed; requestRebind()
        // then schedules executeBindings().
        this.notifyPropertyChanged(uk.fenrator.saver.BR.storyDetails);
        this.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the storyDetails id is accepted; every other id, including a progress id, returns
        // false.
        if (uk.fenrator.saver.BR.storyDetails == variableId) {
            setStoryDetails((StoryDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
