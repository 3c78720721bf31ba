/*
 * Abstract binding for the home screen. Its constructor receives the layout's bound views in a
 * fixed positional order and keeps those a caller needs as public final fields: the ad template,
 * the action buttons, the URL field, post and profile images, several screen sections, progress
 * views, two lists and the swipe refresh layout. Two view model fields sit beside them and are
 * public and mutable. Assigning them is left to the subclass through the abstract setters.
 */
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

public abstract class HomeBinding extends ViewDataBinding {


    /**
     * Holds a TemplateView from the project's ads utilities; this binding only stores it.
     */
    public final TemplateView adNative;
    public final AppCompatButton btnDownload;
    public final Button btnMoreProfiles;
    public final AppCompatButton btnLogin;
    public final AppCompatButton btnPaste;
    /**
     * The only editable text view kept on the binding.
     */
    public final EditText edtInstagramUrl;
    public final ImageButton ibnClearUrl;
    public final ImageButton ibnPostMenu;
    public final ImageButton ibnPostShare;
    public final ShapeableImageView ivPostImage;
    public final CircleImageView ivProfilePic;
    /**
     * Seven of the nine ConstraintLayout arguments are stored; lytError and constraintLayout1 are
     * not, so those sections cannot be reached through this binding.
     */
    public final ConstraintLayout lytFrequentProfiles;
    public final ConstraintLayout lytFrequentEmpty;
    public final ConstraintLayout lytLoginPrompt;
    public final ConstraintLayout lytPremiumNotice;
    public final ConstraintLayout lytPost;
    public final ConstraintLayout lytDownloadProgress;
    public final ConstraintLayout lytLoggedIn;
    public final ProgressBar pbDownload;
    public final ProgressBar pbIndeterminate;
    /**
     * Two separate lists, each exposed so a caller can attach its own adapter.
     */
    public final RecyclerView rvFrequentProfiles;
    public final RecyclerView rvStories;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView tvProgress;
    public final TextView tvUsername;
    /**
     * Public and non-final, unlike the view fields, so a caller can replace it directly without
     * going through setMainViewModel().
     */
    public MainViewModel mainViewModel;
    /**
     * Also public and mutable; setHomeViewModel() is not the only way to change it.
     */
    public HomeViewModel homeViewModel;

    /**
     * Arguments are positional and many share a type: twenty-one TextViews, nine ConstraintLayouts
     * and five ShapeableImageViews. A swapped pair still compiles but stores the wrong view in a
     * field such as tvUsername or lytDownloadProgress. Only the views declared as fields above are kept.
     */
    public HomeBinding(Object bindingComponent, View root, int localFieldCount, TemplateView adNative, AppCompatButton btnDownload, Button btnMoreProfiles, AppCompatButton btnLogin, AppCompatButton btnPaste, EditText edtInstagramUrl, ImageButton ibnClearUrl, ImageButton ibnPostMenu, ImageButton ibnPostShare, ShapeableImageView shapeableImageView1, ShapeableImageView shapeableImageView2, ShapeableImageView shapeableImageView3, ShapeableImageView shapeableImageView4, ShapeableImageView ivPostImage, CircleImageView ivProfilePic, ImageView imageView, ConstraintLayout lytFrequentProfiles, ConstraintLayout lytFrequentEmpty, ConstraintLayout lytLoginPrompt, LinearLayout linearLayout1, LinearLayout linearLayout2, ConstraintLayout lytPremiumNotice, NestedScrollView scrollView, ConstraintLayout constraintLayout1, LinearLayout lytNavDrawer, ConstraintLayout lytPost, ConstraintLayout lytError, ConstraintLayout lytDownloadProgress, ConstraintLayout lytLoggedIn, MaterialRippleLayout ripple, ProgressBar pbDownload, ProgressBar pbIndeterminate, RecyclerView rvFrequentProfiles, RecyclerView rvStories, SwipeRefreshLayout swipeRefreshLayout, TextView tvProgress, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView tvUsername, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21) {
        // localFieldCount comes from the subclass and tells the library how many observable fields
        // it will register.
        super(bindingComponent, root, localFieldCount);

        this.adNative = adNative;
        this.btnDownload = btnDownload;
        this.btnMoreProfiles = btnMoreProfiles;
        this.btnLogin = btnLogin;
        this.btnPaste = btnPaste;
        this.edtInstagramUrl = edtInstagramUrl;
        this.ibnClearUrl = ibnClearUrl;
        this.ibnPostMenu = ibnPostMenu;
        this.ibnPostShare = ibnPostShare;
        this.ivPostImage = ivPostImage;
        this.ivProfilePic = ivProfilePic;
        this.lytFrequentProfiles = lytFrequentProfiles;
        this.lytFrequentEmpty = lytFrequentEmpty;
        this.lytLoginPrompt = lytLoginPrompt;
        this.lytPremiumNotice = lytPremiumNotice;
        this.lytPost = lytPost;
        this.lytDownloadProgress = lytDownloadProgress;
        this.lytLoggedIn = lytLoggedIn;
        this.pbDownload = pbDownload;
        this.pbIndeterminate = pbIndeterminate;
        this.rvFrequentProfiles = rvFrequentProfiles;
        this.rvStories = rvStories;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvProgress = tvProgress;
        // Of the twenty-one TextView arguments only tvProgress and tvUsername are stored.
        this.tvUsername = tvUsername;
    }

    /**
     * The subclass decides whether this stores the view model, flags a rebind or both.
     */
    public abstract void setMainViewModel(MainViewModel mainViewModel);

    public abstract void setHomeViewModel(HomeViewModel homeViewModel);
}
