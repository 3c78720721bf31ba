package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.fenrator.saver.ui.fragments.home.HomeViewModel;
import uk.fenrator.saver.ui.viewModels.MainViewModel;
import uk.fenrator.saver.utils.ads.nativeTemplate.TemplateView;

/**
 * This is the base for the home screen layout. It holds two models, MainViewModel and
 * HomeViewModel, and each has its own setter.
 */
public abstract class HomeBinding extends ViewDataBinding {


    public final TemplateView adView;
    public final AppCompatButton btnDownload;
    public final Button btnPaste;
    public final AppCompatButton btnClear;
    public final AppCompatButton btnSubmit;
    public final EditText etUrl;
    public final ImageButton ibnPaste;
    public final ImageButton ibnClear;
    public final ImageButton ibnMenu;
    public final ShapeableImageView ivProfile;
    public final CircleImageView ivAvatar;
    public final ConstraintLayout lytHome;
    public final ConstraintLayout lytLoading;
    public final ConstraintLayout lytContent;
    public final ConstraintLayout lytEmpty;
    public final ConstraintLayout lytErrorMain;
    public final ConstraintLayout lytStory;
    public final ConstraintLayout lytStatus;
    public final ProgressBar progressBar;
    public final ProgressBar progressBarSmall;
    public final RecyclerView rvPosts;
    public final RecyclerView rvStories;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView textView1;
    public final TextView tvTitle;
    /**
     * Both model fields are public and non-final, so the concrete setters can store them.
     */
    public MainViewModel mMainViewModel;
    public HomeViewModel mHomeViewModel;

    /**
     * Arguments are positional and many share a type: twenty-one TextViews, nine ConstraintLayouts
     * and five ShapeableImageViews. A swapped pair still compiles but stores the wrong view in a
     * field such as tvTitle or lytStory. Only the views declared as fields above are kept.
     */
    public HomeBinding(Object bindingComponent, View root, int localFieldCount, TemplateView adView, AppCompatButton btnDownload, Button btnPaste, AppCompatButton btnClear, AppCompatButton btnSubmit, EditText etUrl, ImageButton ibnPaste, ImageButton ibnClear, ImageButton ibnMenu, ShapeableImageView shapeableImageView1, ShapeableImageView shapeableImageView2, ShapeableImageView shapeableImageView3, ShapeableImageView shapeableImageView4, ShapeableImageView ivProfile, CircleImageView ivAvatar, ImageView imageView, ConstraintLayout lytHome, ConstraintLayout lytLoading, ConstraintLayout lytContent, LinearLayout linearLayout1, LinearLayout linearLayout2, ConstraintLayout lytEmpty, NestedScrollView scrollView, ConstraintLayout constraintLayout1, LinearLayout lytNavDrawer, ConstraintLayout lytErrorMain, ConstraintLayout lytError, ConstraintLayout lytStory, ConstraintLayout lytStatus, MaterialRippleLayout ripple, ProgressBar progressBar, ProgressBar progressBarSmall, RecyclerView rvPosts, RecyclerView rvStories, SwipeRefreshLayout swipeRefresh, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView tvTitle, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21) {
        super(bindingComponent, root, localFieldCount);

        this.adView = adView;
        this.btnDownload = btnDownload;
        this.btnPaste = btnPaste;
        this.btnClear = btnClear;
        this.btnSubmit = btnSubmit;
        this.etUrl = etUrl;
        this.ibnPaste = ibnPaste;
        this.ibnClear = ibnClear;
        this.ibnMenu = ibnMenu;
        this.ivProfile = ivProfile;
        this.ivAvatar = ivAvatar;
        this.lytHome = lytHome;
        this.lytLoading = lytLoading;
        this.lytContent = lytContent;
        this.lytEmpty = lytEmpty;
        this.lytErrorMain = lytErrorMain;
        this.lytStory = lytStory;
        this.lytStatus = lytStatus;
        this.progressBar = progressBar;
        this.progressBarSmall = progressBarSmall;
        this.rvPosts = rvPosts;
        this.rvStories = rvStories;
        this.swipeRefresh = swipeRefresh;
        this.textView1 = textView1;
        this.tvTitle = tvTitle;
    }

    public abstract void setMainViewModel(MainViewModel mainViewModel);

    public abstract void setHomeViewModel(HomeViewModel homeViewModel);
}
