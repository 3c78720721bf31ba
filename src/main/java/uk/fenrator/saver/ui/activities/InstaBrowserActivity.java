/*
 * Hosts a browser screen with pull-to-refresh whose start address depends on a launch mode: a
 * login page, a home page, or a link passed in the intent. onCreate applies the stored theme and
 * language from MainViewModel, inflates the layout, reads the mode and the optional link from args
 * and sets the title. It then writes the start address into InstaBrowserViewModel.currentUrl and
 * binds that view model to the layout; this class never calls loadUrl itself. In Login mode it
 * also registers a ResultDispatcher on the repository's login status. Back and the up arrow step
 * through the WebView history before leaving.
 */
package uk.fenrator.saver.ui.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavArgsLazy;

import app.databinding.InstaBrowserBindingBase;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.viewModels.InstaBrowserViewModel;
import uk.fenrator.saver.ui.viewModels.MainViewModel;

public final class InstaBrowserActivity extends InjectableInstaBrowserActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Set once in onCreate; each later read throws UninitializedPropertyAccessException while it
     * is still null.
     */
    public InstaBrowserBindingBase binding;
    public LaunchMode launchMode;
    /**
     * Optional link from args, used only in OpenLink mode; it may be null.
     */
    public String url;

    /**
     * Lazy, so the extras are only read on the first getValue; a missing intent or missing extras
     * throws through requireExtras.
     */
    public final NavArgsLazy<InstaBrowserActivityArgs> args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(InstaBrowserActivityArgs.class),
            () -> requireExtras(this));

    public final Lazy<MainViewModel> mainViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class),
            () -> getViewModelStore(),
            () -> getDefaultViewModelProviderFactory());
    /**
     * Second view model from the same store; onCreate stores the start address in its currentUrl
     * and sets it as the layout's viewModel.
     */
    public final Lazy<InstaBrowserViewModel> browserViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(InstaBrowserViewModel.class),
            () -> getViewModelStore(),
            () -> getDefaultViewModelProviderFactory());

    /**
     * Supplies the Bundle that args parses, failing fast with IllegalStateException when the
     * intent or its extras are null.
     */
    public static final Bundle requireExtras(InstaBrowserActivity activity) {
        Intent intent = activity.getIntent();
        if (intent == null) {
            throw new IllegalStateException(new StringBuilder("Activity ").append(activity).append(" has a null Intent").toString());
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            return extras;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Activity ");
        sb.append(activity);
        sb.append(" has null extras in ");
        sb.append(intent);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * The first call creates the view model; later calls return the same instance.
     */
    public final InstaBrowserViewModel getBrowserViewModel() {
        return this.browserViewModel.getValue();
    }

    /**
     * Codes start at 1 while ordinals start at 0 (Login has code 1, ordinal 0); onCreate picks the
     * start address by ordinal, not by code.
     */
    public static enum LaunchMode {
        Login(1),
        Browser(2),
        OpenLink(3);
        
        public final int code;
        /**
         * Code-to-constant lookup filled by the static block; byCode.get(2) gives Browser, an
         * unknown code gives null.
         */
        public static final SparseArray<LaunchMode> byCode = new SparseArray<>();

        static {
            for (LaunchMode launchMode : values()) {
                byCode.put(launchMode.code, launchMode);
            }
        }

        LaunchMode(int i) {
            this.code = i;
        }
    }

    /**
     * Back goes through the WebView history first and only uses the dispatcher's normal back
     * handling when there is nothing to go back to.
     */
    @Override
    public void onBackPressed() {
        InstaBrowserBindingBase instaBrowserBindingBase = this.binding;
        if (instaBrowserBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (instaBrowserBindingBase.webView.canGoBack()) {
            InstaBrowserBindingBase instaBrowserBindingBase2 = this.binding;
            if (instaBrowserBindingBase2 != null) {
                instaBrowserBindingBase2.webView.goBack();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String theme = this.mainViewModel.getValue().getThemePreference();
        // The night mode set here applies to the whole app.
        if (Intrinsics.areEqual(theme, "Light")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (Intrinsics.areEqual(theme, "Dark")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        // Locale's constructor rejects null, so the language preference must be non-null.
        String language = this.mainViewModel.getValue().getLanguagePreference();
        Configuration configuration = getResources().getConfiguration();
        Locale locale = new Locale(language);
        // Changes the process-wide default locale, not only this screen's.
        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createConfigurationContext(configuration);
        }
        // Applied before setContentView so the layout and the getString titles below resolve in
        // the chosen language.
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        InstaBrowserBindingBase contentView = DataBindingUtil.setContentView(this, R.layout.activity_insta_browser);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, R.layout.activity_insta_browser)");
        this.binding = contentView;
        setSupportActionBar(contentView.toolbar);
        ActionBar appBar = getSupportActionBar();
        if (appBar != null) {
            appBar.setHomeButtonEnabled(true);
        }
        // First read of args calls requireExtras; both values come from the same parsed arguments.
        this.launchMode = this.args.getValue().launchMode;
        this.url = this.args.getValue().url;
        LaunchMode launchMode = this.launchMode;
        if (launchMode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("launchMode");
            throw null;
        }
        // Only Login gets the login title; Browser and OpenLink share the other title.
        if (launchMode == LaunchMode.Login) {
            ActionBar appBar2 = getSupportActionBar();
            if (appBar2 != null) {
                appBar2.setTitle(getResources().getString(R.string.login));
            }
        } else {
            ActionBar appBar3 = getSupportActionBar();
            if (appBar3 != null) {
                appBar3.setTitle(getResources().getString(R.string.instagram));
            }
        }
        LaunchMode launchMode2 = this.launchMode;
        if (launchMode2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("launchMode");
            throw null;
        }
        int ordinal = launchMode2.ordinal();
        // Ordinal 0 is Login and 1 is Browser, each with a fixed start address; ordinal 2 is
        // OpenLink, which uses the passed link.
        if (ordinal == 0) {
            InstaBrowserViewModel browserViewModel = getBrowserViewModel();
            browserViewModel.getClass();
            browserViewModel.currentUrl = "https://www.instagram.com/accounts/login/";
        } else if (ordinal == 1) {
            InstaBrowserViewModel browserViewModel2 = getBrowserViewModel();
            browserViewModel2.getClass();
            browserViewModel2.currentUrl = "https://www.instagram.com/";
        } else if (ordinal == 2 && this.url != null) {
            InstaBrowserViewModel browserViewModel3 = getBrowserViewModel();
            String url = this.url;
            browserViewModel3.getClass();
            browserViewModel3.currentUrl = url;
        }
        InstaBrowserBindingBase instaBrowserBindingBase2 = this.binding;
        if (instaBrowserBindingBase2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The refresh spinner's background and arrow colours come from colour resources, which are
        // resolved for the night mode set above.
        instaBrowserBindingBase2.swipeRefresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this, R.color.colorContent));
        InstaBrowserBindingBase instaBrowserBindingBase3 = this.binding;
        if (instaBrowserBindingBase3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        instaBrowserBindingBase3.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        viewDataBinding.setLifecycleOwner(this);
        InstaBrowserBindingBase instaBrowserBindingBase4 = this.binding;
        if (instaBrowserBindingBase4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Hands the layout the view model whose currentUrl was set above.
        instaBrowserBindingBase4.setViewModel(getBrowserViewModel());
        LaunchMode launchMode3 = this.launchMode;
        if (launchMode3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("launchMode");
            throw null;
        }
        // Login status is observed only in Login mode, and only while nothing observes it yet.
        // Otherwise onCreate ends here.
        if (launchMode3 != LaunchMode.Login || getBrowserViewModel().repository.config.getLoginStatus().hasObservers()) {
            return;
        }
        // The dispatcher receives this activity and is registered with it as the lifecycle owner.
        getBrowserViewModel().repository.config.getLoginStatus().observe(this, new ResultDispatcher(this));
    }

    /**
     * The up arrow reuses Back, so it also walks the web history before leaving; true marks it
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
