/*
 * Binds the preview screen's launch mode, story details, post details and view model to its views.
 * Each setter and the observed isLoading LiveData set one bit in mDirtyFlags and schedule a
 * rebind. executeBindings takes and clears those bits under the lock, derives extra bits for the
 * branch the launch mode selects, then reads only the story or post fields it needs. The avatar
 * image, title text, caption text and caption visibility are written together from the chosen
 * source, while the fold button label follows the loading state separately.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.adapters.ViewBindingAdapter;
import uk.fenrator.saver.data.db.entities.Owner;
import uk.fenrator.saver.data.db.entities.Post;
import uk.fenrator.saver.data.db.entities.Story;
import android.text.TextUtils;

import uk.fenrator.saver.BR;
import uk.fenrator.saver.R;
import uk.fenrator.saver.data.db.entities.PostDetails;
import uk.fenrator.saver.data.db.entities.StoryDetails;
import uk.fenrator.saver.ui.activities.PreviewActivity;
import uk.fenrator.saver.ui.viewModels.PreviewViewModel;

public class PreviewBinding extends PreviewBaseBinding {

    /**
     * Ids only for views reached by id. The root and the five bound views (avatar, title, caption,
     * flodLayout, fold button) take slots 0 to 5 from their tags, giving 20 slots in all.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.ibn_back, 8);
        sViewsWithIds.put(R.id.lyt_options, 9);
        sViewsWithIds.put(R.id.ibn_delete, 10);
        sViewsWithIds.put(R.id.ibn_share, 11);
        sViewsWithIds.put(R.id.ibn_repost, 12);
        sViewsWithIds.put(R.id.ibn_view_in_insta, 13);
        sViewsWithIds.put(R.id.ibn_copy_post_link, 14);
        sViewsWithIds.put(R.id.ibn_copy_hashtags, 15);
        sViewsWithIds.put(R.id.ibn_copy_caption, 16);
        sViewsWithIds.put(R.id.tab_layout_dots, 17);
        sViewsWithIds.put(R.id.lyt_caption, 18);
        sViewsWithIds.put(R.id.ad_banner, 19);
    }

    /**
     * Wraps the caption area and gets the same visibility as the caption text.
     */
    public final com.balysv.materialripple.MaterialRippleLayout flodLayout;

    public PreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20,
                null, sViewsWithIds));
    }

    private PreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // The 1 passed as local field count reserves observer slot 0, which executeBindings fills
        // with the view model's isLoading LiveData.
        super(bindingComponent, root, 1, (com.google.android.gms.ads.AdView) bindings[19],
                (androidx.appcompat.widget.AppCompatButton) bindings[5], (android.widget.ImageButton) bindings[8],
                (android.widget.ImageButton) bindings[16], (android.widget.ImageButton) bindings[15],
                (android.widget.ImageButton) bindings[14], (android.widget.ImageButton) bindings[10],
                (android.widget.ImageButton) bindings[12], (android.widget.ImageButton) bindings[11],
                (android.widget.ImageButton) bindings[13], (de.hdodenhof.circleimageview.CircleImageView) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[18],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
                (com.google.android.material.tabs.TabLayout) bindings[17],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (androidx.viewpager2.widget.ViewPager2) bindings[6]);
        this.foldButton.setTag(null);
        this.ivAvatarImage.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.flodLayout = (com.balysv.materialripple.MaterialRippleLayout) bindings[4];
        this.flodLayout.setTag(null);
        this.tvCaptionText.setTag(null);
        this.tvTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-rebind bit. It falls inside both the 0x2e content mask and the 0x31
            // loading mask, so both sections of executeBindings run.
            mDirtyFlags = 0x20L;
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
        // Returns false for ids outside the four variables, so the caller knows nothing was bound;
        // a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.launchMode == variableId) {
            setLaunchMode((uk.fenrator.saver.ui.activities.PreviewActivity.LaunchMode) variable);
        } else if (BR.storyDetails == variableId) {
            setStoryDetails((uk.fenrator.saver.data.db.entities.StoryDetails) variable);
        } else if (BR.postDetails == variableId) {
            setPostDetails((uk.fenrator.saver.data.db.entities.PostDetails) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((uk.fenrator.saver.ui.viewModels.PreviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLaunchMode(@Nullable uk.fenrator.saver.ui.activities.PreviewActivity.LaunchMode LaunchMode) {
        this.mLaunchMode = LaunchMode;
        synchronized (this) {
            // Bit map: 0x1 isLoading changed, 0x2 launch mode, 0x4 story details, 0x8 post
            // details, 0x10 view model, 0x20 full rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.launchMode);
        super.requestRebind();
    }

    @Override
    public void setStoryDetails(@Nullable uk.fenrator.saver.data.db.entities.StoryDetails StoryDetails) {
        this.mStoryDetails = StoryDetails;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.storyDetails);
        super.requestRebind();
    }

    @Override
    public void setPostDetails(@Nullable uk.fenrator.saver.data.db.entities.PostDetails PostDetails) {
        this.mPostDetails = PostDetails;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.postDetails);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable uk.fenrator.saver.ui.viewModels.PreviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, the isLoading LiveData.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoading(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(int fieldId) {
        // Only a whole-value change is handled; returning true tells ViewDataBinding that this
        // binding needs a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreviewActivity.LaunchMode launchMode = mLaunchMode;
        StoryDetails storyDetails = mStoryDetails;
        PostDetails postDetails = mPostDetails;
        PreviewViewModel viewModel = mViewModel;
        // 0x2e covers launch mode, story details, post details and full rebind, which are the
        // inputs of the avatar, title and caption.
        long launchModeFlags = dirtyFlags & 0x2eL;
        boolean isPost;
        if (launchModeFlags != 0) {
            isPost = launchMode == PreviewActivity.LaunchMode.Post;
            if (launchModeFlags != 0) {
                // The added bits name the fields to read in the chosen mode. For a post they are
                // 0x80 caption visibility, 0x200 caption, 0x2000 username and 0x8000 avatar; for a
                // story, 0x40, 0x100, 0x1000 and 0x4000 play the same roles. Example:
                // setPostDetails in post mode gives 0x8, which becomes 0xa288.
                if (isPost) {
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L | 0x2000L | 0x8000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L | 0x1000L | 0x4000L;
                }
            }
        } else {
            isPost = false;
        }
        // 0x31 covers isLoading, view model and full rebind. With none of these set, foldText
        // stays 0 and the button text is left as it is.
        long loadingFlags = dirtyFlags & 0x31L;
        int foldText;
        if (loadingFlags != 0) {
            LiveData<Boolean> viewModelIsLoading = null;
            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading;
            }
            // Registers slot 0 again on each pass, so a replaced view model's LiveData is observed
            // instead; a null view model leaves nothing to observe.
            updateLiveDataRegistration(0, viewModelIsLoading);
            // safeUnbox turns a missing or null value into false, so having no view model means
            // the unfold label.
            boolean isLoading = safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            if (loadingFlags != 0) {
                dirtyFlags |= isLoading ? 0x800L : 0x400L;
            }
            // Example: isLoading true selects R.string.fold, while false or absent selects
            // R.string.unfold.
            foldText = isLoading ? R.string.fold : R.string.unfold;
        } else {
            foldText = 0;
        }
        int captionVisibility = View.GONE;
        String storyCaption;
        int storyCaptionVisibility;
        String avatarUrl;
        String storyUsername;
        // 0x5140 is the set of story bits, so this block runs only in story mode. In the post
        // example 0xa288 it is skipped and all story values stay null.
        if ((dirtyFlags & 0x5140L) != 0) {
            if ((dirtyFlags & 0x100L) != 0) {
                Story story = storyDetails != null ? storyDetails.story : null;
                storyCaption = story != null ? story.caption : null;
            } else {
                storyCaption = null;
            }
            if ((dirtyFlags & 0x40L) != 0 && storyDetails != null) {
                String caption = storyDetails.story.caption;
                // the caption is shown only when it has content
                Integer visibility;
                // Example: a null caption and an empty caption both end as GONE, through the null
                // check and TextUtils.isEmpty respectively; "Hi" gives VISIBLE.
                if (caption == null) {
                    visibility = null;
                } else {
                    visibility = !TextUtils.isEmpty(caption) ? View.VISIBLE : View.GONE;
                }
                storyCaptionVisibility = visibility == null ? View.GONE : visibility.intValue();
            } else {
                storyCaptionVisibility = 0;
            }
            if ((dirtyFlags & 0x5000L) != 0) {
                Owner owner = storyDetails != null ? storyDetails.owner : null;
                // A null storyDetails or owner leaves both the avatar URL and the username null,
                // and the views receive them as they are.
                avatarUrl = (dirtyFlags & 0x4000L) != 0 && owner != null ? owner.profilePicUrl : null;
                storyUsername = (dirtyFlags & 0x1000L) != 0 && owner != null ? owner.username : null;
            } else {
                storyUsername = null;
                avatarUrl = null;
            }
        } else {
            storyUsername = null;
            storyCaption = null;
            avatarUrl = null;
            storyCaptionVisibility = 0;
        }
        String username;
        String postAvatarUrl;
        String postCaption;
        // 0xa280 is the set of post bits, the mirror of the story block above.
        if ((dirtyFlags & 0xa280L) != 0) {
            if ((dirtyFlags & 0xa000L) != 0) {
                Owner owner = postDetails != null ? postDetails.owner : null;
                username = (dirtyFlags & 0x2000L) != 0 && owner != null ? owner.username : null;
                postAvatarUrl = (dirtyFlags & 0x8000L) != 0 && owner != null ? owner.profilePicUrl : null;
            } else {
                postAvatarUrl = null;
                username = null;
            }
            // A null or empty post caption leaves captionVisibility at its GONE starting value; in
            // story mode the value is overwritten below by the story visibility.
            if ((dirtyFlags & 0x80L) != 0 && postDetails != null) {
                String caption = postDetails.post.caption;
                Integer visibility;
                if (caption == null) {
                    visibility = null;
                } else {
                    visibility = !TextUtils.isEmpty(caption) ? View.VISIBLE : View.GONE;
                }
                if (visibility != null) {
                    captionVisibility = visibility;
                }
            } else {
                captionVisibility = 0;
            }
            if ((dirtyFlags & 0x200L) != 0) {
                Post post = postDetails != null ? postDetails.post : null;
                postCaption = post != null ? post.caption : null;
            } else {
                postCaption = null;
            }
        } else {
            postCaption = null;
            postAvatarUrl = null;
            username = null;
            captionVisibility = 0;
        }
        // Same 0x2e mask as launchModeFlags, so the chosen source is applied exactly when it was
        // recomputed.
        long contentFlags = dirtyFlags & 0x2eL;
        String captionText;
        if (contentFlags != 0) {
            // pick the post or the story values depending on the launch mode
            if (!isPost) {
                // Story mode replaces the caption visibility and username with the story values.
                // avatarUrl already holds the story URL unless post mode swaps in the post one.
                captionVisibility = storyCaptionVisibility;
            }
            captionText = isPost ? postCaption : storyCaption;
            if (!isPost) {
                username = storyUsername;
            }
            if (isPost) {
                avatarUrl = postAvatarUrl;
            }
        } else {
            captionVisibility = 0;
            avatarUrl = null;
            captionText = null;
            username = null;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A foldText of 0 means the loading state was not recomputed, so the button keeps its
            // current label.
            if (foldText != 0) {
                this.foldButton.setText(foldText);
            }
        }
        if (contentFlags != 0) {
            // The avatar, caption wrapper, caption and title update together, so after a mode
            // switch all of them show the newly chosen source.
            ViewBindingAdapter.loadImage(this.ivAvatarImage, avatarUrl);
            this.flodLayout.setVisibility(captionVisibility);
            TextViewBindingAdapter.setText(this.tvCaptionText, captionText);
            this.tvCaptionText.setVisibility(captionVisibility);
            TextViewBindingAdapter.setText(this.tvTitleText, username);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
