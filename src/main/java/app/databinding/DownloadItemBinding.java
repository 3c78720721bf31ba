/*
 * Binds one download list row to a ResponseStory item: the last image candidate becomes the
 * thumbnail, a video or photo icon is chosen, and overlays follow the item's state LiveData.
 * setItem() stores the item, sets bit 4 and requests a rebind. A change to the observed LiveData
 * arrives through onFieldChange() as bit 1, and invalidateAll() sets bit 8. executeBindings()
 * takes and clears the flags under the lock, then recomputes only what the set bits cover:
 * thumbnail and icon for bits 4 or 8, and the state-driven visibilities and progress for any of
 * bits 1, 4 or 8.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.adapters.ViewBindingAdapter;
import uk.fenrator.saver.data.remote.models.Candidate;
import uk.fenrator.saver.data.remote.models.ImageVersions;
import uk.fenrator.saver.data.remote.models.ResponseStory;
import uk.fenrator.saver.R;
import uk.fenrator.saver.workers.DownloadWorker;

public class DownloadItemBinding extends ItemBindingBase {
    /**
     * Only the download button is looked up by id, into slot 9 of the ten-slot array; mapBindings
     * fills the other slots from the layout's bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ibn_download, 9);
    }

    /**
     * Filled from slot 2; it shows the video or photo drawable chosen from the item.
     */
    public final ImageView ivTypeIcon;
    /**
     * Filled from slot 3; its visibility follows the completed state (progress -2), not the
     * thumbnail URL.
     */
    public final ImageView ivThumbnail;
    /**
     * Every bit is set at first, so pending work is reported until the constructor's invalidateAll()
     * call narrows the flags to bit 8.
     */
    public long mDirtyFlags = -1L;

    public DownloadItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DownloadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take slots 9, 1, 4, 0, 5, 7, 6 and 8 in the parent's argument order, so a
        // wrong index either throws ClassCastException or binds the wrong view. Local field count
        // 1 reserves field 0 for the state LiveData.
        super(bindingComponent, root, 1,
                (ImageButton) bindings[9],
                (ShapeableImageView) bindings[1],
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[5],
                (ProgressBar) bindings[7],
                (ProgressBar) bindings[6],
                (TextView) bindings[8]);
        this.thumbnail.setTag(null);
        this.thumbnailLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.overlayLayout.setTag(null);
        this.ivTypeIcon = (ImageView) bindings[2];
        this.ivTypeIcon.setTag(null);
        this.ivThumbnail = (ImageView) bindings[3];
        this.ivThumbnail.setTag(null);
        this.loadingBar.setTag(null);
        this.progressBar.setTag(null);
        this.durationText.setTag(null);
        // Storing the binding on the root under the data binding id lets the library find this
        // binding from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Invalidating last, after every field is assigned, schedules the first full bind.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during the bind sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ResponseStory item = this.viewModel;
        int typeIcon;
        String progressText;
        int indeterminateVisibility;
        int progressLayoutVisibility;
        int idleVisibility;
        int progress;
        int completedVisibility;
        String thumbnailUrl;
        int progressVisibility;
        // Mask 0xd is bits 1 (state), 4 (item) and 8 (full invalidate); any of them affects the
        // state-driven views.
        if ((dirtyFlags & 0xdL) != 0L) {
            DownloadWorker.DownloadStatus indeterminate = DownloadWorker.DownloadStatus.Indeterminate;
            DownloadWorker.DownloadStatus idle = DownloadWorker.DownloadStatus.Idle;
            DownloadWorker.DownloadStatus completed = DownloadWorker.DownloadStatus.Completed;
            // Mask 0xc is bits 4 and 8, so a state change alone (bit 1) skips recomputing the
            // thumbnail and icon.
            long itemFlags = dirtyFlags & 0xcL;
            int isCompleted = 1;
            if (itemFlags != 0L) {
                ImageVersions imageVersions;
                Double videoDuration;
                if (item != null) {
                    imageVersions = item.imageVersions;
                    videoDuration = item.videoDuration;
                } else {
                    imageVersions = null;
                    videoDuration = null;
                }
                List<Candidate> candidates;
                if (imageVersions != null) {
                    candidates = imageVersions.candidates;
                } else {
                    candidates = null;
                }
                int isVideo;
                // A non-null videoDuration, even 0.0, marks the item as a video and picks the
                // video icon.
                if (videoDuration != null) {
                    isVideo = 1;
                } else {
                    isVideo = 0;
                }
                if (itemFlags != 0L) {
                    dirtyFlags |= isVideo != 0 ? 32L : 16L;
                }
                int candidateCount = candidates != null ? candidates.size() : 0;
                typeIcon = isVideo != 0 ? R.drawable.ic_video : R.drawable.ic_photo;
                // With three candidates lastIndex is 2; with an empty list it is -1, and
                // getFromList returns null for an out-of-range index, so thumbnailUrl ends up null
                // instead of throwing.
                int lastIndex = candidateCount - 1;
                // The last candidate is used as the thumbnail
                Candidate lastCandidate;
                if (candidates != null) {
                    lastCandidate = ViewDataBinding.getFromList(candidates, lastIndex);
                } else {
                    lastCandidate = null;
                }
                if (lastCandidate != null) {
                    thumbnailUrl = lastCandidate.url;
                } else {
                    thumbnailUrl = null;
                }
            } else {
                typeIcon = 0;
                thumbnailUrl = null;
            }
            LiveData state;
            if (item != null) {
                state = item.getState();
            } else {
                state = null;
            }
            // Registers the state LiveData as local field 0 so its later changes come back through
            // onFieldChange(); passing null when there is no item drops any earlier registration.
            this.updateLiveDataRegistration(0, state);
            Integer stateValue;
            if (state != null) {
                stateValue = (Integer) state.getValue();
            } else {
                stateValue = null;
            }
            // A missing item, state or value counts as progress 0, which shows the progress bar
            // and its text.
            if (stateValue == null) {
                progress = 0;
            } else {
                progress = stateValue;
            }
            int isIndeterminate;
            if (progress == -1) {
                isIndeterminate = 1;
            } else {
                isIndeterminate = 0;
            }
            // The text is built for every value, for example "45 %", but its view is shown only
            // when progress is 0 or more.
            progressText = progress + " %";
            int isProgressing;
            if (progress > -1) {
                isProgressing = 1;
            } else {
                isProgressing = 0;
            }
            int isActive;
            // progress > -2 covers -1 as well as 0 and up, so the overlay layout stays visible
            // during the indeterminate phase too.
            if (progress > -2) {
                isActive = 1;
            } else {
                isActive = 0;
            }
            int isIdle;
            if (progress == -3) {
                isIdle = 1;
            } else {
                isIdle = 0;
            }
            // isCompleted starts at 1 and is cleared for every value except -2.
            if (progress != -2) {
                isCompleted = 0;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= isIndeterminate != 0 ? 128L : 64L;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= isProgressing != 0 ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= isActive != 0 ? 512L : 256L;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= isIdle != 0 ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= isCompleted != 0 ? 8192L : 4096L;
            }
            // Worked cases: 45 shows overlay, bar and "45 %"; -1 shows overlay and spinner only;
            // -2 shows only ivThumbnail; -3 shows only the thumbnail layout; anything below -3
            // hides all five.
            indeterminateVisibility = isIndeterminate != 0 ? View.VISIBLE : View.GONE;
            progressLayoutVisibility = isActive != 0 ? View.VISIBLE : View.GONE;
            idleVisibility = isIdle != 0 ? View.VISIBLE : View.GONE;
            completedVisibility = isCompleted != 0 ? View.VISIBLE : View.GONE;
            progressVisibility = isProgressing != 0 ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never applied, since every setter below is guarded by bits this
            // branch already knows are clear.
            completedVisibility = 0;
            idleVisibility = 0;
            progress = 0;
            progressVisibility = 0;
            typeIcon = 0;
            thumbnailUrl = null;
            progressText = null;
            indeterminateVisibility = 0;
            progressLayoutVisibility = 0;
        }
        // Thumbnail and type icon change only with the item or a full invalidate, not with
        // progress updates.
        if ((dirtyFlags & 0xcL) != 0L) {
            ViewBindingAdapter.loadImage(this.thumbnail, thumbnailUrl);
            ViewBindingAdapter.setImageResource(this.ivTypeIcon, typeIcon);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.thumbnailLayout.setVisibility(idleVisibility);
            this.overlayLayout.setVisibility(progressLayoutVisibility);
            this.ivThumbnail.setVisibility(completedVisibility);
            this.loadingBar.setProgress(progress);
            this.loadingBar.setVisibility(progressVisibility);
            this.progressBar.setVisibility(indeterminateVisibility);
            TextViewBindingAdapter.setText(this.durationText, progressText);
            this.durationText.setVisibility(progressVisibility);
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
            // Bit 8 alone passes both the 0xc and 0xd guards, so a full invalidate redraws every
            // view.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData state = (androidx.lifecycle.MutableLiveData) object;
        // Only a BR._all notice from the state LiveData marks bit 1, which redraws visibilities
        // and progress but not the thumbnail.
        if (fieldId == uk.fenrator.saver.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setItem(ResponseStory item) {
        // The item is assigned before the flag and rebind request, so the next bind pass reads the
        // new value.
        this.viewModel = item;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        // Tells listeners registered on this binding that the item property changed.
        this.notifyPropertyChanged(uk.fenrator.saver.BR.item);
        this.requestRebind();
    }

    /**
     * Accepts the position without storing it or setting a flag, so it never triggers a rebind.
     */
    @Override
    public void setPosition(Integer position) {
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // binding.
        if (uk.fenrator.saver.BR.item == variableId) {
            setItem((ResponseStory) variable);
        }
        else if (uk.fenrator.saver.BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
