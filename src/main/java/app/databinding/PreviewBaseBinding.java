/*
 * Abstract data-binding base for the preview screen. It exposes the pager, tab dots, toolbar
 * buttons, avatar, title and caption views and the ad banner, and declares four layout variables
 * that PreviewBinding combines into what is shown. The launch mode selects whether the story or
 * the post details supply the avatar, title and caption. The view model supplies the loading state
 * behind the fold button label.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.fenrator.saver.data.db.entities.PostDetails;
import uk.fenrator.saver.data.db.entities.StoryDetails;
import uk.fenrator.saver.ui.viewModels.PreviewViewModel;

public abstract class PreviewBaseBinding extends ViewDataBinding {
@NonNull
@SuppressWarnings("unchecked")
    public final com.google.android.gms.ads.AdView adBanner;
@NonNull
@SuppressWarnings("unchecked")
    public final androidx.appcompat.widget.AppCompatButton foldButton;
@NonNull
@SuppressWarnings("unchecked")
    public final android.widget.ImageButton ibnBack;
@NonNull
@SuppressWarnings("unchecked")
    public final android.widget.ImageButton ibnCopyCaption;
@NonNull
@SuppressWarnings("unchecked")
    public final android.widget.ImageButton ibnCopyHashtags;
@NonNull
@SuppressWarnings("unchecked")
    public final android.widget.ImageButton ibnCopyPostLink;
@NonNull
@SuppressWarnings("unchecked")
    public final android.widget.ImageButton ibnDelete;
@NonNull
@SuppressWarnings("unchecked")
    public final android.widget.ImageButton ibnRepost;
@NonNull
@SuppressWarnings("unchecked")
    public final android.widget.ImageButton ibnShare;
@NonNull
@SuppressWarnings("unchecked")
    public final android.widget.ImageButton ibnViewInInsta;
@NonNull
@SuppressWarnings("unchecked")
    public final de.hdodenhof.circleimageview.CircleImageView ivAvatarImage;
@NonNull
@SuppressWarnings("unchecked")
    public final com.google.android.material.tabs.TabLayout tabLayoutDots;
@NonNull
@SuppressWarnings("unchecked")
    public final android.widget.TextView tvCaptionText;
@NonNull
@SuppressWarnings("unchecked")
    public final android.widget.TextView tvTitleText;
@NonNull
@SuppressWarnings("unchecked")
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
  /**
   * Decides whether mPostDetails or mStoryDetails feeds the bound views; any value other than Post
   * is treated as story mode.
   */
  public uk.fenrator.saver.ui.activities.PreviewActivity.LaunchMode mLaunchMode;
  /**
   * Source of the avatar, username and caption in story mode; may be null.
   */
  public StoryDetails mStoryDetails;
  /**
   * Source of the same fields in post mode; may be null.
   */
  public PostDetails mPostDetails;
  /**
   * Supplies the isLoading LiveData that PreviewBinding observes for the fold button text.
   */
  public PreviewViewModel mViewModel;
/**
 * The views are positional and many share the ImageButton type, so PreviewBinding must pass each
 * bindings slot in exactly this order.
 */
public PreviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.gms.ads.AdView adBanner, androidx.appcompat.widget.AppCompatButton foldButton, android.widget.ImageButton ibnBack, android.widget.ImageButton ibnCopyCaption, android.widget.ImageButton ibnCopyHashtags, android.widget.ImageButton ibnCopyPostLink, android.widget.ImageButton ibnDelete, android.widget.ImageButton ibnRepost, android.widget.ImageButton ibnShare, android.widget.ImageButton ibnViewInInsta, de.hdodenhof.circleimageview.CircleImageView ivAvatarImage, androidx.constraintlayout.widget.ConstraintLayout lytCaption, androidx.constraintlayout.widget.ConstraintLayout lytOptions, com.google.android.material.tabs.TabLayout tabLayoutDots, androidx.constraintlayout.widget.ConstraintLayout toolbar, android.widget.TextView tvCaptionText, android.widget.TextView tvTitleText, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
      this.adBanner = adBanner;
      this.foldButton = foldButton;
      this.ibnBack = ibnBack;
      this.ibnCopyCaption = ibnCopyCaption;
      this.ibnCopyHashtags = ibnCopyHashtags;
      this.ibnCopyPostLink = ibnCopyPostLink;
      this.ibnDelete = ibnDelete;
      this.ibnRepost = ibnRepost;
      this.ibnShare = ibnShare;
      this.ibnViewInInsta = ibnViewInInsta;
      this.ivAvatarImage = ivAvatarImage;
      this.tabLayoutDots = tabLayoutDots;
      this.tvCaptionText = tvCaptionText;
      this.tvTitleText = tvTitleText;
      this.viewPager = viewPager;
  }
  /**
   * Each setter in PreviewBinding stores its value, sets its own dirty bit and schedules a rebind.
   * Launch mode, story details and post details all lead to the same content recomputation.
   */
  public abstract void setLaunchMode(@Nullable uk.fenrator.saver.ui.activities.PreviewActivity.LaunchMode launchMode);
  public abstract void setStoryDetails(@Nullable StoryDetails storyDetails);
  public abstract void setPostDetails(@Nullable PostDetails postDetails);
  /**
   * Setting the view model also changes which LiveData is observed on the next binding pass.
   */
  public abstract void setViewModel(@Nullable PreviewViewModel viewModel);
}
