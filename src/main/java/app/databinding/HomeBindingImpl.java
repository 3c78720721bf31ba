/*
 * Keeps the home screen in step with two view models. Setters and LiveData callbacks set dirty
 * bits and ask for a rebind; executeBindings then takes the bits, reads each LiveData under a
 * fixed local field id, derives visibilities, text and image urls, and writes only the view groups
 * whose bits are set. updateLiveDataRegistration ties field ids 0 to 5 to the current LiveData
 * objects, and onFieldChange maps those ids back to one bit each. The swipe layout is two-way:
 * loading drives its refreshing state, and refreshListener writes a user's pull back into loading.
 * The constructor's invalidateAll makes the first pass a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.adapters.ViewBindingAdapter;
import app.adapters.SwipeRefreshBindingAdapter;
import app.config.LoginFlow;
import uk.fenrator.saver.data.remote.models.DisplayResources;
import uk.fenrator.saver.data.remote.models.Graphql;
import uk.fenrator.saver.data.remote.models.Owner;
import uk.fenrator.saver.data.remote.models.ResponsePost;
import uk.fenrator.saver.data.remote.models.ShortcodeMedia;

import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.fragments.home.HomeViewModel;
import uk.fenrator.saver.ui.viewModels.MainViewModel;
import uk.fenrator.saver.utils.ads.nativeTemplate.TemplateView;
import uk.fenrator.saver.workers.DownloadWorker;

/**
 * Binds the home screen layout to a HomeViewModel and a MainViewModel. Each dirty bit marks one
 * input, and each group of views is rebound only when one of its inputs is dirty.
 */
public class HomeBindingImpl extends HomeBinding {

    /**
     * Views that have an id but no bound expression, keyed to their slot in the bindings array.
     * Slots 0 to 16 are the bound views, and slots 17 to 57 are listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    // Writes the swipe layout's refreshing state back into the home view model
    public InverseBindingListener refreshListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the swipe layout reports a change, reading the view's current refreshing
            // state so a pull by the user reaches the model; the listener is attached in
            // executeBindings on a full rebind.
            boolean refreshing = SwipeRefreshBindingAdapter.isRefreshing(HomeBindingImpl.this.swipeRefreshLayout);
            // The view model is read at each call, so a replaced view model receives later pulls.
            HomeViewModel viewModel = HomeBindingImpl.this.homeViewModel;
            // A missing view model or missing loading data drops the swipe state instead of
            // failing.
            if (viewModel != null) {
                MutableLiveData<Boolean> loading = viewModel.loading;
                if (loading != null) {
                    // Setting the value reaches the loading observer under field 4, which marks
                    // 0x10, so the next pass writes the same state back to the swipe layout.
                    loading.setValue(refreshing);
                }
            }
        }
    };
    /**
     * Input bits are 0x1 statusCode, 0x2 frequentProfiles, 0x4 isPremium, 0x8 loginStatus, 0x10
     * loading, 0x20 responsePost, 0x40 mainViewModel, 0x80 homeViewModel and 0x100 full rebind.
     * Higher bits only record which branch executeBindings took.
     */
    public long dirtyFlags;
    /**
     * Assigned from slot 5 in the constructor rather than passed to the superclass; it shows the
     * post's media icon resource, or resource 0 when there is none.
     */
    public final ImageView ivLeadIcon;
    /**
     * Assigned from slot 6; visible only when the status code equals the completed code of -2.
     */
    public final ImageView ivTrailIcon;

    static {
        // Each entry maps a view id to the slot mapBindings fills, and the constructor casts by
        // slot number, so an id and its cast must move together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyt_parent, 17);
        sViewsWithIds.put(R.id.iv_warning, 18);
        sViewsWithIds.put(R.id.tv_warning, 19);
        sViewsWithIds.put(R.id.rv_stories, 20);
        sViewsWithIds.put(R.id.lyt_paste_and_download, 21);
        sViewsWithIds.put(R.id.edt_instagram_url, 22);
        sViewsWithIds.put(R.id.ibn_clear_url, 23);
        sViewsWithIds.put(R.id.lyt_paste_and_download_buttons, 24);
        sViewsWithIds.put(R.id.btn_paste, 25);
        sViewsWithIds.put(R.id.btn_download, 26);
        // Slot 27 is cast to TemplateView and slot 26 to AppCompatButton in the constructor.
        sViewsWithIds.put(R.id.ad_native, 27);
        sViewsWithIds.put(R.id.lyt_post_options, 28);
        sViewsWithIds.put(R.id.ibn_post_share, 29);
        sViewsWithIds.put(R.id.ibn_post_menu, 30);
        sViewsWithIds.put(R.id.tv_why_head, 31);
        sViewsWithIds.put(R.id.tv_why_reason_1, 32);
        sViewsWithIds.put(R.id.tv_why_reason_2, 33);
        sViewsWithIds.put(R.id.tv_why_reason_3, 34);
        sViewsWithIds.put(R.id.mrl_login, 35);
        sViewsWithIds.put(R.id.btn_login, 36);
        sViewsWithIds.put(R.id.tv_frequent_profiles_head, 37);
        sViewsWithIds.put(R.id.tv_frequent_prompt, 38);
        sViewsWithIds.put(R.id.rv_frequent_profiles, 39);
        sViewsWithIds.put(R.id.tv_how_to, 40);
        sViewsWithIds.put(R.id.tv_method_1, 41);
        sViewsWithIds.put(R.id.tv_method_1_step_1, 42);
        sViewsWithIds.put(R.id.tv_method_1_step_2, 43);
        sViewsWithIds.put(R.id.tv_method_1_step_3, 44);
        sViewsWithIds.put(R.id.tv_method_1_step_4, 45);
        sViewsWithIds.put(R.id.lyt_method_1_images, 46);
        sViewsWithIds.put(R.id.iv_method_1_image_1, 47);
        sViewsWithIds.put(R.id.iv_method_1_image_2, 48);
        sViewsWithIds.put(R.id.tv_method_2, 49);
        sViewsWithIds.put(R.id.tv_method_2_step_1, 50);
        sViewsWithIds.put(R.id.tv_method_2_step_2, 51);
        sViewsWithIds.put(R.id.tv_method_2_step_3, 52);
        sViewsWithIds.put(R.id.tv_method_2_step_4, 53);
        sViewsWithIds.put(R.id.tv_method_2_step_5, 54);
        sViewsWithIds.put(R.id.lyt_method_2_images, 55);
        sViewsWithIds.put(R.id.iv_method_2_image_1, 56);
        sViewsWithIds.put(R.id.iv_method_2_image_2, 57);
    }

    public HomeBindingImpl(DataBindingComponent component, View view) {
        // The array size of 58 must exceed the highest slot index, which is 57. Adding a view
        // means growing this size.
        this(component, view, ViewDataBinding.mapBindings(component, view, 58, null, sViewsWithIds));
    }

    private HomeBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The count of 6 must match the local field ids 0 to 5 that onFieldChange and
        // updateLiveDataRegistration use.
        super(component, view, 6, (TemplateView) bindings[27], (AppCompatButton) bindings[26], (Button) bindings[15], (AppCompatButton) bindings[36], (AppCompatButton) bindings[25], (EditText) bindings[22], (ImageButton) bindings[23], (ImageButton) bindings[30], (ImageButton) bindings[29], (ShapeableImageView) bindings[47], (ShapeableImageView) bindings[48], (ShapeableImageView) bindings[56], (ShapeableImageView) bindings[57], (ShapeableImageView) bindings[4], (CircleImageView) bindings[11], (ImageView) bindings[18], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[13], (LinearLayout) bindings[46], (LinearLayout) bindings[55], (ConstraintLayout) bindings[1], (NestedScrollView) bindings[17], (ConstraintLayout) bindings[21], (LinearLayout) bindings[24], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[28], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[2], (MaterialRippleLayout) bindings[35], (ProgressBar) bindings[9], (ProgressBar) bindings[8], (RecyclerView) bindings[39], (RecyclerView) bindings[20], (SwipeRefreshLayout) bindings[0], (TextView) bindings[10], (TextView) bindings[37], (TextView) bindings[38], (TextView) bindings[40], (TextView) bindings[41], (TextView) bindings[42], (TextView) bindings[43], (TextView) bindings[44], (TextView) bindings[45], (TextView) bindings[49], (TextView) bindings[50], (TextView) bindings[51], (TextView) bindings[52], (TextView) bindings[53], (TextView) bindings[54], (TextView) bindings[12], (TextView) bindings[19], (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[33], (TextView) bindings[34]);

        // This value is replaced by invalidateAll below, so the first pass runs as a full rebind
        // (0x100).
        this.dirtyFlags = -1L;
        // Clearing the tags of the bound views drops the layout's binding tags once they have been
        // mapped.
        this.btnMoreProfiles.setTag(null);
        this.ivPostImage.setTag(null);
        this.ivProfilePic.setTag(null);
        this.lytFrequentProfiles.setTag(null);
        this.lytFrequentEmpty.setTag(null);
        this.lytLoginPrompt.setTag(null);
        this.lytPremiumNotice.setTag(null);
        this.lytPost.setTag(null);
        this.lytDownloadProgress.setTag(null);
        this.lytLoggedIn.setTag(null);
        // These two views are the only ones this class keeps itself; the others are already set by
        // the superclass constructor, which is why their tags can be cleared first.
        this.ivLeadIcon = (ImageView) bindings[5];
        this.ivLeadIcon.setTag(null);
        this.ivTrailIcon = (ImageView) bindings[6];
        this.ivTrailIcon.setTag(null);
        this.pbDownload.setTag(null);
        this.pbIndeterminate.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.tvProgress.setTag(null);
        this.tvUsername.setTag(null);
        // Tags the root with this binding under the library's dataBinding id, so the binding can
        // be found again from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll sets only 0x100 and requests the first pass, which binds every group.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int index, Object props, int fieldId) {
        // The index is the local field id passed to updateLiveDataRegistration, and each case sets
        // that field's dirty bit. An unknown index returns false and requests no rebind.
        switch (index) {
            case 0:
                // The unchecked casts rely on each field id having been registered with the
                // matching LiveData type in executeBindings.
                return onChangeHomeViewModelStatusCode((MutableLiveData<Integer>) props, fieldId);
            case 1:
                return onChangeHomeViewModelFrequentProfiles((LiveData<List<uk.fenrator.saver.data.db.entities.Owner>>) props, fieldId);
            case 2:
                return onChangeMainViewModelIsPremium((MutableLiveData<Boolean>) props, fieldId);
            case 3:
                // The login flow goes through the same LiveData registration as the others, so it
                // is dispatched by field id 3 like them.
                return onChangeMainViewModelLoginStatusFlow((LoginFlow) props, fieldId);
            case 4:
                return onChangeHomeViewModelLoading((MutableLiveData<Boolean>) props, fieldId);
            case 5:
                return onChangeHomeViewModelResponsePost((MutableLiveData<ResponsePost>) props, fieldId);
        }
        return false;
    }

    private boolean onChangeHomeViewModelStatusCode(MutableLiveData<Integer> props, int fieldId) {
        // BR._all means the whole LiveData value changed. Any other id is ignored.
        if (fieldId != uk.fenrator.saver.BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0x1 reruns only the download progress group under the 0x181 mask.
            this.dirtyFlags |= 0x1;
        }
        // Returning true tells the caller to request a rebind; bits set by several callbacks
        // before that pass merge into one.
        return true;
    }

    private boolean onChangeHomeViewModelFrequentProfiles(LiveData<List<uk.fenrator.saver.data.db.entities.Owner>> props, int fieldId) {
        if (fieldId != uk.fenrator.saver.BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0x2 reruns the profile list, the more-profiles button and the empty-profiles
            // layout.
            this.dirtyFlags |= 0x2;
        }
        return true;
    }

    private boolean onChangeMainViewModelIsPremium(MutableLiveData<Boolean> props, int fieldId) {
        if (fieldId != uk.fenrator.saver.BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0x4 reruns only the premium notice under the 0x144 mask.
            this.dirtyFlags |= 0x4;
        }
        return true;
    }

    private boolean onChangeMainViewModelLoginStatusFlow(LoginFlow props, int fieldId) {
        if (fieldId != uk.fenrator.saver.BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0x8 reruns the login prompt, the logged-in layout, the swipe enable and the
            // empty-profiles layout.
            this.dirtyFlags |= 0x8;
        }
        return true;
    }

    private boolean onChangeHomeViewModelLoading(MutableLiveData<Boolean> props, int fieldId) {
        if (fieldId != uk.fenrator.saver.BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0x10 reruns only the swipe layout's refreshing state.
            this.dirtyFlags |= 0x10;
        }
        return true;
    }

    private boolean onChangeHomeViewModelResponsePost(MutableLiveData<ResponsePost> props, int fieldId) {
        if (fieldId != uk.fenrator.saver.BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0x20 reruns only the post group under the 0x1a0 mask.
            this.dirtyFlags |= 0x20;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        // Taking the flags and clearing them under one lock means any change made during this pass
        // marks bits for the next pass and is not lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both view models are read once into locals, so one pass uses the same instances even if
        // a setter replaces them meanwhile.
        MainViewModel mainViewModel = this.mainViewModel;
        HomeViewModel homeViewModel = this.homeViewModel;
        // Status codes of DownloadStatus.Completed and DownloadStatus.Indeterminate
        int completedCode;
        int indeterminateCode;
        // 0x181 is the status code, the home view model or a full rebind. The two codes are only
        // read inside the branches guarded by that mask.
        if ((flags & 0x181L) != 0L) {
            DownloadWorker.DownloadStatus completed = DownloadWorker.DownloadStatus.Completed;
            completedCode = -2;
            DownloadWorker.DownloadStatus indeterminate = DownloadWorker.DownloadStatus.Indeterminate;
            indeterminateCode = -1;
        } else {
            completedCode = 0;
            indeterminateCode = 0;
        }
        int premiumNoticeVisibility;
        boolean loggedIn;
        int loggedInVisibility;
        int loginPromptVisibility;
        // 0x1ce covers every input that feeds the premium or login derived values.
        if ((0x1ceL & flags) != 0L) {
            // 0x144 is isPremium, mainViewModel or a full rebind, the inputs of the premium
            // notice.
            long premiumFlags = flags & 0x144L;
            if (premiumFlags != 0L) {
                MutableLiveData<Boolean> mutableLiveDataIsPremium;
                if (mainViewModel != null) {
                    mutableLiveDataIsPremium = mainViewModel.isPremium;
                } else {
                    // With no main view model, null is registered under field 2, dropping any
                    // earlier observer, and premium unboxes to false, so the notice shows.
                    mutableLiveDataIsPremium = null;
                }
                // Registering under field 2 moves the observer to the current LiveData, so a
                // replaced view model stops driving this binding.
                updateLiveDataRegistration(2, mutableLiveDataIsPremium);
                boolean premium = ViewDataBinding.safeUnbox(mutableLiveDataIsPremium != null ? mutableLiveDataIsPremium.getValue() : null);
                if (premiumFlags != 0L) {
                    // These high bits only record the branch taken. No later check reads 262144 or
                    // 131072.
                    flags |= premium ? 262144L : 131072L;
                }
                if (premium) {
                    premiumNoticeVisibility = View.GONE;
                } else {
                    premiumNoticeVisibility = View.VISIBLE;
                }
            } else {
                premiumNoticeVisibility = 0;
            }
            // 0x1ca is frequentProfiles, loginStatus, mainViewModel or a full rebind;
            // frequentProfiles is in the mask because the empty-profiles layout also needs
            // loggedIn.
            if ((flags & 0x1caL) != 0L) {
                LoginFlow loginStatus;
                if (mainViewModel != null) {
                    // getLoginStatusFlow is called on every pass that needs loggedIn, and its
                    // result is what gets registered under field 3.
                    loginStatus = mainViewModel.getLoginStatusFlow();
                } else {
                    loginStatus = null;
                }
                updateLiveDataRegistration(3, loginStatus);
                // A null flow or a null value counts as logged out.
                loggedIn = ViewDataBinding.safeUnbox(loginStatus != null ? (Boolean) loginStatus.getValue() : null);
                // 0x148 narrows to login status, main view model or full rebind, the inputs of the
                // login prompt, the logged-in layout and the swipe enable.
                if ((flags & 0x148L) != 0L) {
                    if (loggedIn) {
                        flags = flags | 0x4000000L | 4398046511104L;
                    } else {
                        flags = flags | 0x2000000L | 2199023255552L;
                    }
                }
                // For a logged-in user, the 0x4000000000 bit set here is what later forces a
                // second read of the frequent profile list.
                if ((flags & 0x1caL) != 0L) {
                    if (loggedIn) {
                        flags |= 0x4000000000L;
                    } else {
                        flags |= 0x2000000000L;
                    }
                }
                if ((flags & 0x148L) != 0L) {
                    // The login prompt and the logged-in layout are always opposite.
                    loggedInVisibility = loggedIn ? View.VISIBLE : View.GONE;
                    if (loggedIn) {
                        loginPromptVisibility = View.GONE;
                    } else {
                        loginPromptVisibility = View.VISIBLE;
                    }
                } else {
                    loggedInVisibility = 0;
                    loginPromptVisibility = 0;
                }
            } else {
                // Reached only when isPremium alone changed; loggedIn is false here, but every
                // later use of it is behind 0x1ca or 0x148, which are both clear.
                loggedIn = false;
                loggedInVisibility = 0;
                loginPromptVisibility = 0;
            }
        } else {
            loggedIn = false;
            premiumNoticeVisibility = 0;
            loggedInVisibility = 0;
            loginPromptVisibility = 0;
        }
        boolean profilesEmpty;
        LiveData<List<uk.fenrator.saver.data.db.entities.Owner>> homeViewModelProfiles;
        ResponsePost responsePostValue;
        int indeterminateVisibility;
        boolean homeViewModelLoadingGetValue;
        boolean hasPost;
        int postVisibility;
        int moreProfilesVisibility;
        int profilesVisibility;
        List<uk.fenrator.saver.data.db.entities.Owner> list;
        String str;
        int intValue;
        int completedVisibility;
        int downloadVisibility;
        int progressVisibility;
        // 0x1b3 covers every home view model input plus a full rebind.
        if ((0x1b3L & flags) != 0L) {
            // 0x181 is statusCode, homeViewModel or a full rebind.
            long statusFlags = flags & 0x181L;
            if (statusFlags != 0L) {
                MutableLiveData<Integer> mutableLiveDataStatusCode;
                if (homeViewModel != null) {
                    mutableLiveDataStatusCode = homeViewModel.statusCode;
                } else {
                    mutableLiveDataStatusCode = null;
                }
                updateLiveDataRegistration(0, mutableLiveDataStatusCode);
                Integer num;
                if (mutableLiveDataStatusCode != null) {
                    num = mutableLiveDataStatusCode.getValue();
                } else {
                    num = null;
                }
                // A status code that is not set yet is treated as 0, which shows "0 %" with the
                // progress bar visible.
                if (num == null) {
                    intValue = 0;
                } else {
                    intValue = num;
                }
                str = intValue + " %";
                // For example, 45 gives "45 %" with the progress layout, bar and text shown. A
                // code of -1 shows only the indeterminate bar inside the progress layout. A code
                // of -2 hides the progress layout and shows the trailing icon.
                boolean aboveCompleted = intValue > completedCode;
                // Exactly one of indeterminate, aboveIndeterminate or a code at or below -2 holds,
                // so the determinate and indeterminate bars are never shown together.
                boolean indeterminate = intValue == indeterminateCode;
                boolean aboveIndeterminate = intValue > indeterminateCode;
                boolean isCompleted = intValue == completedCode;
                if (statusFlags != 0L) {
                    flags |= aboveCompleted ? 4096L : 2048L;
                }
                if ((flags & 0x181L) != 0L) {
                    flags |= indeterminate ? 4194304L : 2097152L;
                }
                if ((flags & 0x181L) != 0L) {
                    flags |= aboveIndeterminate ? 1099511627776L : 549755813888L;
                }
                if ((flags & 0x181L) != 0L) {
                    flags |= isCompleted ? 1073741824L : 536870912L;
                }
                // Since -2 is below -1, a code of -3 or lower hides the progress layout and the
                // trailing icon together.
                downloadVisibility = aboveCompleted ? View.VISIBLE : View.GONE;
                if (indeterminate) {
                    indeterminateVisibility = View.VISIBLE;
                } else {
                    indeterminateVisibility = View.GONE;
                }
                progressVisibility = aboveIndeterminate ? View.VISIBLE : View.GONE;
                if (isCompleted) {
                    completedVisibility = View.VISIBLE;
                } else {
                    completedVisibility = View.GONE;
                }
            } else {
                str = null;
                completedVisibility = 0;
                progressVisibility = 0;
                intValue = 0;
                downloadVisibility = 0;
                indeterminateVisibility = 0;
            }
            // 0x182 is frequentProfiles, homeViewModel or a full rebind.
            long profilesFlags = flags & 0x182L;
            if (profilesFlags != 0L) {
                if (homeViewModel != null) {
                    // getFrequentProfiles is called again for each pass that needs it; whatever it
                    // returns is registered under field 1 and its current value read.
                    homeViewModelProfiles = homeViewModel.getFrequentProfiles();
                } else {
                    homeViewModelProfiles = null;
                }
                updateLiveDataRegistration(1, homeViewModelProfiles);
                if (homeViewModelProfiles != null) {
                    list = homeViewModelProfiles.getValue();
                } else {
                    list = null;
                }
                int size;
                // A null list counts as not empty with size 0. The profile list then stays visible
                // and the more button stays gone.
                if (list != null) {
                    // Emptiness and size come from the same list, so the list visibility and the
                    // more button agree within one pass.
                    profilesEmpty = list.isEmpty();
                    size = list.size();
                } else {
                    size = 0;
                    profilesEmpty = false;
                }
                if (profilesFlags != 0L) {
                    if (profilesEmpty) {
                        flags |= 0x400L;
                    } else {
                        flags |= 0x200L;
                    }
                }
                // An empty list hides the profile list; the empty-profiles layout is decided
                // separately below, once login is known.
                profilesVisibility = profilesEmpty ? View.GONE : View.VISIBLE;
                // The more-profiles button appears only above 12 entries, so 13 shows it and 12
                // hides it.
                boolean manyProfiles = size > 12;
                if ((flags & 0x182L) != 0L) {
                    flags |= manyProfiles ? 1048576L : 524288L;
                }
                moreProfilesVisibility = manyProfiles ? View.VISIBLE : View.GONE;
            } else {
                homeViewModelProfiles = null;
                list = null;
                moreProfilesVisibility = 0;
                profilesVisibility = 0;
                profilesEmpty = false;
            }
            // 0x190 is loading, homeViewModel or a full rebind; a null LiveData or value unboxes
            // to false, which stops the refresh indicator.
            if ((flags & 0x190L) != 0L) {
                MutableLiveData<Boolean> mutableLiveDataLoading;
                if (homeViewModel != null) {
                    mutableLiveDataLoading = homeViewModel.loading;
                } else {
                    mutableLiveDataLoading = null;
                }
                updateLiveDataRegistration(4, mutableLiveDataLoading);
                homeViewModelLoadingGetValue = ViewDataBinding.safeUnbox(mutableLiveDataLoading != null ? mutableLiveDataLoading.getValue() : null);
            } else {
                homeViewModelLoadingGetValue = false;
            }
            long postFlags = flags & 0x1a0L;
            if (postFlags != 0L) {
                MutableLiveData<ResponsePost> responsePostMutableLiveData;
                if (homeViewModel != null) {
                    // The post is read from selectedItem and registered under field 5, whose
                    // callback sets 0x20.
                    responsePostMutableLiveData = homeViewModel.selectedItem;
                } else {
                    responsePostMutableLiveData = null;
                }
                updateLiveDataRegistration(5, responsePostMutableLiveData);
                if (responsePostMutableLiveData != null) {
                    // getValue gives the current post at once, so a post set after this pass
                    // arrives through the field 5 callback.
                    responsePostValue = responsePostMutableLiveData.getValue();
                } else {
                    responsePostValue = null;
                }
                // Any non-null post counts as a post, even if its nested fields are null.
                hasPost = responsePostValue != null;
                if (postFlags != 0L) {
                    if (hasPost) {
                        flags = flags | 0x4000L | 0x10000000L | 0x100000000L | 0x400000000L | 0x1000000000L;
                    } else {
                        flags = flags | 0x2000L | 0x8000000L | 0x80000000L | 0x200000000L | 0x800000000L;
                    }
                }
                // A non-null post shows the post layout; otherwise the layout is hidden and its
                // views are cleared below.
                postVisibility = hasPost ? View.VISIBLE : View.GONE;
            } else {
                // With no post input dirty, hasPost stays false, but the post writes below share
                // the same 0x1a0 mask and are skipped.
                responsePostValue = null;
                postVisibility = 0;
                hasPost = false;
            }
        } else {
            // With no home view model input dirty, the post, progress and loading writes below are
            // masked off, so these defaults only matter for the profile emptiness reread after
            // login.
            responsePostValue = null;
            postVisibility = 0;
            intValue = 0;
            progressVisibility = 0;
            completedVisibility = 0;
            moreProfilesVisibility = 0;
            downloadVisibility = 0;
            profilesVisibility = 0;
            hasPost = false;
            list = null;
            homeViewModelProfiles = null;
            profilesEmpty = false;
            str = null;
            indeterminateVisibility = 0;
            homeViewModelLoadingGetValue = false;
        }
        int mediaIconResId;
        boolean hasMediaIcon;
        // 0x100000000 is set only on the has-post branch above.
        if ((flags & 0x100000000L) != 0L) {
            if (responsePostValue != null) {
                // A resource id of 0 means the post has no media icon, and the lead icon later
                // gets 0.
                mediaIconResId = responsePostValue.getMediaIconResId();
            } else {
                mediaIconResId = 0;
            }
            hasMediaIcon = mediaIconResId != 0;
        } else {
            mediaIconResId = 0;
            hasMediaIcon = false;
        }
        String description;
        String url;
        String profileUrl;
        // These bits are the has-post markers for the profile picture, the display image and the
        // username.
        if ((flags & 0x1410000000L) != 0L) {
            // Each step of the chain tolerates null, so a post without graphql, media or owner
            // leaves the username, picture and image as null.
            Graphql graphql = responsePostValue != null ? responsePostValue.graphql : null;
            ShortcodeMedia shortcodeMedia = graphql != null ? graphql.shortcodeMedia : null;
            if ((flags & 0x1010000000L) != 0L) {
                Owner owner = shortcodeMedia != null ? shortcodeMedia.owner : null;
                if ((flags & 0x1000000000L) != 0L && owner != null) {
                    // The owner's username is held in description and written to tvUsername.
                    description = owner.username;
                } else {
                    description = null;
                }
                // The profile picture and the username each need their own has-post bit as well as
                // a non-null owner.
                if ((flags & 0x10000000L) != 0L && owner != null) {
                    profileUrl = owner.profilePicUrl;
                } else {
                    profileUrl = null;
                }
            } else {
                description = null;
                profileUrl = null;
            }
            if ((flags & 0x400000000L) != 0L) {
                List<DisplayResources> displayResources = shortcodeMedia != null ? shortcodeMedia.displayResources : null;
                // ViewDataBinding.getFromList gives null for an empty list, so a post without
                // display resources loads a null url.
                DisplayResources firstDisplayResource = displayResources != null ? ViewDataBinding.getFromList(displayResources, 0) : null;
                if (firstDisplayResource != null) {
                    url = firstDisplayResource.src;
                } else {
                    url = null;
                }
            } else {
                url = null;
            }
        } else {
            url = null;
            description = null;
            profileUrl = null;
        }
        // This bit is set only when the user is logged in. The profiles are read again here, so
        // the empty state is correct even when only the login status changed and the profile
        // branch above was skipped.
        if ((flags & 0x4000000000L) != 0L) {
            // With no home view model, the value read earlier (or null) is kept.
            LiveData<List<uk.fenrator.saver.data.db.entities.Owner>> currentProfiles = homeViewModel != null ? homeViewModel.getFrequentProfiles() : homeViewModelProfiles;
            // Registering field 1 again keeps the observer on the list just read, which may differ
            // from the one registered above.
            updateLiveDataRegistration(1, currentProfiles);
            if (currentProfiles != null) {
                list = currentProfiles.getValue();
            }
            // A null list leaves the emptiness found earlier in place, which is false unless the
            // profile branch of this pass saw an empty list.
            if (list != null) {
                profilesEmpty = list.isEmpty();
            }
            if ((flags & 0x182L) != 0L) {
                if (profilesEmpty) {
                    flags |= 0x400L;
                } else {
                    flags |= 0x200L;
                }
            }
        }
        // 0x1a0 decides here whether the post values are kept or dropped, so the username, image,
        // picture and icon all follow the same post input.
        long postBindFlags = flags & 0x1a0L;
        if (postBindFlags != 0L) {
            // Without a post the post views are cleared
            if (!hasPost) {
                profileUrl = "";
            }
            if (!hasPost) {
                hasMediaIcon = false;
            }
            if (!hasPost) {
                url = "";
            }
            if (!hasPost) {
                description = "";
            }
            if (postBindFlags != 0L) {
                if (hasMediaIcon) {
                    flags |= 0x10000L;
                } else {
                    flags |= 0x8000L;
                }
            }
        } else {
            // Outside 0x1a0 these values are never used, because every post view write below is
            // guarded by the same mask.
            profileUrl = null;
            url = null;
            description = null;
            hasMediaIcon = false;
        }
        // 0x1ca, the empty-profiles mask, needs both the login state and the list.
        long loginFlags = flags & 0x1caL;
        int emptyVisibility;
        if (loginFlags != 0L) {
            // The empty-profiles layout shows only when the user is logged in and the list is
            // empty.
            if (!loggedIn) {
                profilesEmpty = false;
            }
            if (loginFlags != 0L) {
                flags |= profilesEmpty ? 16777216L : 8388608L;
            }
            // For example, logged in with an empty list shows the layout, while logged out with an
            // empty list, or logged in with a null list, hides it.
            emptyVisibility = profilesEmpty ? View.VISIBLE : View.GONE;
        } else {
            emptyVisibility = 0;
        }
        // The icon id is taken from the post again when it has a media icon. Otherwise it falls
        // back to the value computed earlier.
        int iconResId = (flags & 0x10000L) != 0L && responsePostValue != null ? responsePostValue.getMediaIconResId() : mediaIconResId;
        long postViewFlags = flags & 0x1a0L;
        // With no post, or with a post that has no media icon, the lead icon gets resource id 0.
        int postIconResId = postViewFlags != 0L ? hasMediaIcon ? iconResId : 0 : 0;
        // The more button and the list share the 0x182 mask of their inputs, so both change in one
        // pass: thirteen profiles show both, an empty list hides both, and a null list shows the
        // list alone.
        if ((flags & 0x182L) != 0L) {
            this.btnMoreProfiles.setVisibility(moreProfilesVisibility);
            this.lytFrequentProfiles.setVisibility(profilesVisibility);
        }
        // Without a post, the images get empty urls and the username gets empty text, so views
        // from an earlier post are overwritten.
        if (postViewFlags != 0L) {
            ViewBindingAdapter.loadImage(this.ivPostImage, url);
            ViewBindingAdapter.loadImage(this.ivProfilePic, profileUrl);
            this.lytPost.setVisibility(postVisibility);
            ViewBindingAdapter.setImageResource(this.ivLeadIcon, postIconResId);
            TextViewBindingAdapter.setText(this.tvUsername, description);
        }
        if ((flags & 0x1caL) != 0L) {
            // Written on a profile or login change alone, so logging out hides the layout even
            // with no list change.
            this.lytFrequentEmpty.setVisibility(emptyVisibility);
        }
        if ((flags & 0x148L) != 0L) {
            // The prompt and logged-in layouts are written together so they flip in one pass.
            this.lytLoginPrompt.setVisibility(loginPromptVisibility);
            this.lytLoggedIn.setVisibility(loggedInVisibility);
            SwipeRefreshLayout layout = this.swipeRefreshLayout;
            // Throws if the bound swipe layout is null, before its enabled state is set.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layout, "swipeRefreshLayout");
            // Pull to refresh works only while the user is logged in.
            layout.setEnabled(loggedIn);
        }
        if ((0x144L & flags) != 0L) {
            // Premium users never see the notice; a missing main view model or unset premium value
            // shows it.
            this.lytPremiumNotice.setVisibility(premiumNoticeVisibility);
        }
        // The progress text uses the same visibility as the determinate bar.
        if ((0x181L & flags) != 0L) {
            this.lytDownloadProgress.setVisibility(downloadVisibility);
            this.ivTrailIcon.setVisibility(completedVisibility);
            // The raw code is passed, so -1 and -2 reach setProgress too, while the bar itself is
            // hidden for both.
            this.pbDownload.setProgress(intValue);
            this.pbDownload.setVisibility(progressVisibility);
            this.pbIndeterminate.setVisibility(indeterminateVisibility);
            TextViewBindingAdapter.setText(this.tvProgress, str);
            this.tvProgress.setVisibility(progressVisibility);
        }
        if ((flags & 0x190L) != 0L) {
            // Applied whenever loading or the home view model changes, so a load started or
            // finished in the model shows on the swipe indicator.
            SwipeRefreshBindingAdapter.setRefreshing(this.swipeRefreshLayout, homeViewModelLoadingGetValue);
        }
        // The refresh listener is attached only on a full rebind (0x100), not on every pass.
        if ((flags & 0x100L) != 0L) {
            SwipeRefreshBindingAdapter.setListeners(this.swipeRefreshLayout, null, this.refreshListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count, since the layout is mapped with no included
            // layouts.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, which makes every guarded group in executeBindings rebind.
            this.dirtyFlags = 256L;
        }
        // The next pass re-reads every LiveData under the 0x100 masks, so registrations follow the
        // current view models.
        requestRebind();
    }

    @Override
    public void setHomeViewModel(HomeViewModel homeViewModel) {
        // Bit 0x80 reruns every group that reads the home view model and moves its LiveData
        // registrations to the new instance.
        this.homeViewModel = homeViewModel;
        // The field is written before the bit, so the pass this bit triggers reads the new
        // instance.
        synchronized (this) {
            this.dirtyFlags |= 0x80;
        }
        // Observers of this binding are told the viewModel variable changed before the rebind is
        // requested.
        notifyPropertyChanged(uk.fenrator.saver.BR.viewModel);
        requestRebind();
    }

    @Override
    public void setMainViewModel(MainViewModel mainViewModel) {
        // Bit 0x40 reruns the premium and login groups against the new main view model.
        this.mainViewModel = mainViewModel;
        synchronized (this) {
            // 0x40 is part of the 0x144, 0x148 and 0x1ca masks, so the premium notice, login views
            // and empty-profiles layout all rebind.
            this.dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(uk.fenrator.saver.BR.mainViewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false so the caller knows the layout has no such variable;
        // a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (uk.fenrator.saver.BR.mainViewModel == variableId) {
            // The cast accepts null, which clears the main view model and makes the next pass
            // treat premium and login as false.
            setMainViewModel((MainViewModel) variable);
        }
        else if (uk.fenrator.saver.BR.viewModel == variableId) {
            // A null home view model likewise registers null for fields 0, 1, 4 and 5 on the next
            // pass, falling back to the defaults.
            setHomeViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
