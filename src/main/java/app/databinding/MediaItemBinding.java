/*
 * Binds one Media entity to an item view. setMedia or setVariable stores the entity and sets a
 * dirty bit, and requestRebind schedules executeBindings. That method loads the media's content
 * URI into the photo view and shows the options row only for videos. The dirty flags are read and
 * cleared under the instance lock, so a change made during binding is kept for the next pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.adapters.ViewBindingAdapter;

import uk.fenrator.saver.BR;
import uk.fenrator.saver.R;

public class MediaItemBinding extends MediaItemBaseBinding {

    /**
     * Only the play button is found by id. The root, photo view and options row are placed in
     * slots 0 to 2 by mapBindings from their binding tags, so the array needs 4 entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ibn_play, 3);
    }

    public MediaItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                null, sViewsWithIds));
    }

    private MediaItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageButton) bindings[3],
                (com.github.chrisbanes.photoview.PhotoView) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]);
        this.photoView.setTag(null);
        this.lytImage.setTag(null);
        this.lytOptions.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 asks for a full rebind and 0x1 is the media-changed bit set by setMedia;
            // executeBindings reacts to either through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for the media id; any other id leaves the binding unchanged and
        // returns false.
        if (BR.media == variableId) {
            setMedia((uk.fenrator.saver.data.db.entities.Media) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMedia(@Nullable uk.fenrator.saver.data.db.entities.Media Media) {
        this.mMedia = Media;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.media);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.fenrator.saver.data.db.entities.Media media = mMedia;
        java.lang.String mediaGetContentUri = null;
        boolean mediaIsVideo = false;
        int mediaIsVideoVISIBLEGONE = 0;
        // With media null, isVideo stays false and the URI stays null, so the image is loaded with
        // null and the options row becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (media != null) {
                    // read media.isVideo
                    mediaIsVideo = media.isVideo;
                    // read media.getContentUri()
                    mediaGetContentUri = media.getContentUri();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                    if (mediaIsVideo) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }
                // read media.isVideo ? View.VISIBLE : View.GONE
                mediaIsVideoVISIBLEGONE = ((mediaIsVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a video Media gives VISIBLE options and its content URI; a photo gives GONE
        // options.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.loadImage(this.photoView, mediaGetContentUri);
            this.lytOptions.setVisibility(mediaIsVideoVISIBLEGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
