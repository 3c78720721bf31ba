/*
 * Renders one post row: the owner's avatar and username, the first media item's thumbnail, and an
 * icon for the media kind. setPost() stores the PostDetails, sets bit 2 and schedules a pass, and
 * invalidateAll() sets bit 4. executeBindings() snapshots and clears the flags, derives the four
 * values from the post with empty-string fallbacks when the owner or first media is missing, and
 * writes them through the binding adapters.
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

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.adapters.ViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import uk.fenrator.saver.data.db.entities.Owner;
import uk.fenrator.saver.R;
import uk.fenrator.saver.data.db.entities.Media;
import uk.fenrator.saver.data.db.entities.PostDetails;

/**
 * Dirty bits: 2 = post, 4 = full rebind. Bits 8 to 256 are set only inside executeBindings(), to
 * choose which values are read.
 */
public class PostItemBinding extends PostItemBindingBase {
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1;
    /**
     * Kept in this class rather than the base, and filled from slot 2.
     */
    public final ImageView mediaIcon;

    public PostItemBinding(DataBindingComponent mBindingComponent, View root) {
        // Seven slots: tagged views in 0 to 4, and the two views found by id from sViewsWithIds in
        // 5 and 6.
        this(mBindingComponent, root, ViewDataBinding.mapBindings(mBindingComponent, root, 7, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private PostItemBinding(DataBindingComponent mBindingComponent, View root, Object[] bindings) {
        super(mBindingComponent, root, 0, (ImageButton) bindings[6], (CircleImageView) bindings[3], (ShapeableImageView) bindings[1], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[0], (TextView) bindings[4]);
        this.avatar.setTag(null);
        this.thumbnail.setTag(null);
        this.optionsLayout.setTag(null);
        this.mediaIcon = (ImageView) bindings[2];
        this.mediaIcon.setTag(null);
        this.captionView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read into a local once, so the whole pass uses one value even if setPost() runs
        // meanwhile.
        PostDetails post = this.postDetails;
        // Bits 2 and 4 both mean the post must be read again.
        long postDirty = j & 6L;
        boolean hasOwner = false;
        boolean hasMedia = false;
        Owner postOwner;
        Media mediaFile;
        int mediaIconRes;
        if (postDirty != 0L) {
            List<Media> postMedia;
            if (post != null) {
                postOwner = post.owner;
                // Example: three media items give ic_carousel, one video item gives ic_video, one
                // photo item gives ic_photo, and an empty list gives 0.
                mediaIconRes = post.mediaItems.size() > 1 ? R.drawable.ic_carousel
                        : post.mediaItems.size() == 1 ? post.mediaItems.get(0).isVideo ? R.drawable.ic_video : R.drawable.ic_photo : 0;
                postMedia = post.mediaItems;
            } else {
                postMedia = null;
                postOwner = null;
                mediaIconRes = 0;
            }
            hasOwner = postOwner != null;
            // Bits 16/256 select the owner's values, 8/128 their empty fallbacks.
            if (postDirty != 0L) {
                if (hasOwner) {
                    j |= 16L | 256L;
                } else {
                    j |= 8L | 128L;
                }
            }
            if (postMedia != null) {
                // getFromList returns null when the list is null or shorter than the index, so an
                // empty media list leaves no thumbnail.
                mediaFile = ViewDataBinding.getFromList(postMedia, 0);
            } else {
                mediaFile = null;
            }
            hasMedia = mediaFile != null;
            if ((j & 6L) != 0L) {
                if (hasMedia) {
                    j |= 64L;
                } else {
                    j |= 32L;
                }
            }
        } else {
            mediaFile = null;
            postOwner = null;
            mediaIconRes = 0;
        }
        String thumbnailUrl = (j & 64L) != 0L && mediaFile != null ? mediaFile.getContentUri() : null;
        String avatarThumb = (j & 256L) != 0L && postOwner != null ? postOwner.profilePicUrl : null;
        String username = (j & 16L) != 0L && postOwner != null ? postOwner.username : null;
        long bindDirty = j & 6L;
        String avatarUrl;
        // Example: a post with a null owner and an empty media list ends with username, avatarUrl
        // and thumbnailUrl all "", so the three views are reset rather than keeping earlier
        // values.
        if (bindDirty != 0L) {
            if (!hasOwner) {
                username = "";
            }
            if (!hasMedia) {
                thumbnailUrl = "";
            }
            avatarUrl = hasOwner ? avatarThumb : "";
        } else {
            thumbnailUrl = null;
            username = null;
            avatarUrl = null;
        }
        if (bindDirty != 0L) {
            // Writes happen only when bit 2 or 4 was set, and the caption view takes the owner's
            // username.
            ViewBindingAdapter.loadImage(this.avatar, avatarUrl);
            ViewBindingAdapter.loadImage(this.thumbnail, thumbnailUrl);
            ViewBindingAdapter.setImageResource(this.mediaIcon, mediaIconRes);
            TextViewBindingAdapter.setText(this.captionView, username);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setPost(PostDetails post) {
        this.postDetails = post;
        synchronized (this) {
            // OR keeps a pending full rebind bit set by invalidateAll().
            this.dirtyFlags = 2L | this.dirtyFlags;
        }
        notifyPropertyChanged(uk.fenrator.saver.BR.postDetails);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void setPosition(Integer position) {

    }

    static {
        // lyt_options and ibn_menu have ids but no binding tags, so mapBindings() finds them by id
        // into slots 5 and 6.
        SparseIntArray array = new SparseIntArray();
        array.put(R.id.lyt_options, 5);
        array.put(R.id.ibn_menu, 6);
        sViewsWithIds = array;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (uk.fenrator.saver.BR.postDetails == variableId) {
            // A non-null value of another type makes these casts throw ClassCastException.
            setPost((PostDetails) variable);
        }
        else if (uk.fenrator.saver.BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            // Any other id returns false, so the caller knows the layout lacks that variable.
            variableSet = false;
        }
        return variableSet;
    }
}
