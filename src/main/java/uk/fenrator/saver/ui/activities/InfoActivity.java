/*
 * Shows one information page (licences, privacy policy, disclaimer or about) in a WebView under a
 * toolbar. onCreate first applies the stored theme and language from MainViewModel. It then
 * inflates the layout, reads the launch mode from the intent extras through args, and picks the
 * title and page address from that mode before it configures and loads the WebView. The binding
 * and launchMode fields are filled in onCreate. onBackPressed and onSupportNavigateUp read binding
 * and step back through the WebView history before leaving the activity.
 */
package uk.fenrator.saver.ui.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavArgsLazy;

import app.databinding.WebBrowserBindingBase;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.viewModels.MainViewModel;

public final class InfoActivity extends InjectableInfoActivity {
    /**
     * Set once in onCreate from the inflated layout; every later read checks it and throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public WebBrowserBindingBase binding;
    /**
     * Copied from args in onCreate; its ordinal decides the title and page.
     */
    public LaunchMode launchMode;

    /**
     * Lazy, so the extras are only read from the intent on the first getValue; a missing intent or
     * missing extras surfaces there as the exception from requireExtras.
     */
    public final NavArgsLazy<InfoActivityArgs> args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(InfoActivityArgs.class),
            () -> requireExtras(this));

    /**
     * Resolved on first getValue from this activity's ViewModelStore, so it survives configuration
     * changes and is shared with anything scoped to the same store.
     */
    public final Lazy<MainViewModel> mainViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class),
            () -> getViewModelStore(),
            () -> getDefaultViewModelProviderFactory());

    /**
     * Supplies the Bundle that args parses; instead of returning an empty bundle it fails fast
     * with IllegalStateException naming the activity, and also the intent when only the extras are
     * missing.
     */
    public static final Bundle requireExtras(InfoActivity activity) {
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
     * Set on the WebView in onCreate so that page console output passes through onConsoleMessage;
     * the return value is whatever the default handling gives.
     */
    public static final class WebConsoleClient extends WebChromeClient {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // A null message throws here before any of its fields are read.
            Intrinsics.checkNotNullParameter(consoleMessage, "consoleMessage");
            // The message details are read but not used.
            consoleMessage.message();
            consoleMessage.lineNumber();
            consoleMessage.sourceId();
            return super.onConsoleMessage(consoleMessage);
        }
    }

    /**
     * Pages this activity can show. Codes start at 1 while ordinals start at 0, so Licences has
     * code 1 but ordinal 0; onCreate chooses the page by ordinal, so reordering the constants
     * changes which page each one opens.
     */
    public static enum LaunchMode {
        Licences(1),
        PrivacyPolicy(2),
        Disclaimer(3),
        About(4);
        
        public final int code;
        /**
         * Reverse lookup from code to constant, filled once by the static block; for example
         * byCode.get(3) gives Disclaimer, and an unknown code such as 0 gives null.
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
     * Back first steps through the WebView's own history; only when there is nothing left to go
     * back to does it pass on to the dispatcher's normal back handling.
     */
    @Override
    public void onBackPressed() {
        WebBrowserBindingBase webBrowserBindingBase = this.binding;
        if (webBrowserBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (webBrowserBindingBase.webView.canGoBack()) {
            WebBrowserBindingBase webBrowserBindingBase2 = this.binding;
            if (webBrowserBindingBase2 != null) {
                webBrowserBindingBase2.webView.goBack();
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
        // Anything other than "Light" or "Dark", including null, follows the system setting.
        String theme = this.mainViewModel.getValue().getThemePreference();
        // setDefaultNightMode applies app-wide, so the chosen mode also affects other activities,
        // not just this one.
        if (Intrinsics.areEqual(theme, "Light")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (Intrinsics.areEqual(theme, "Dark")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        // The language comes from the same view model; Locale's constructor rejects null, so this
        // preference must be non-null.
        String language = this.mainViewModel.getValue().getLanguagePreference();
        Configuration configuration = getResources().getConfiguration();
        Locale locale = new Locale(language);
        // Locale.setDefault changes the default for the whole process, so formatting elsewhere in
        // the app follows it too.
        Locale.setDefault(locale);
        // setLocale exists only from API 17; older releases take the public locale field instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createConfigurationContext(configuration);
        }
        // The configuration is pushed into this activity's resources before setContentView, so the
        // inflated layout and the later getString titles resolve in the chosen language; doing it
        // after inflation would leave the first screen in the old language.
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        WebBrowserBindingBase contentView = DataBindingUtil.setContentView(this, R.layout.activity_info);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, R.layout.activity_info)");
        this.binding = contentView;
        // The layout's toolbar becomes the action bar, which getSupportActionBar returns from here
        // on.
        setSupportActionBar(contentView.toolbar);
        ActionBar appBar = getSupportActionBar();
        if (appBar != null) {
            appBar.setHomeButtonEnabled(true);
        }
        // First read of args, which calls requireExtras; a launch without extras throws here.
        this.launchMode = this.args.getValue().launchMode;
        // The page is only set up and loaded when an action bar is present.
        ActionBar appBar2 = getSupportActionBar();
        if (appBar2 != null) {
            LaunchMode launchMode = this.launchMode;
            if (launchMode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("launchMode");
                throw null;
            }
            String url;
            // Ordinals 0 to 2 are Licences, PrivacyPolicy and Disclaimer; About has ordinal 3,
            // matches none of them and lands in the final branch, as would any higher ordinal.
            int ordinal = launchMode.ordinal();
            if (ordinal == 0) {
                appBar2.setTitle(getResources().getString(R.string.licences));
                // Licences, disclaimer and about are read from the app's assets; only the privacy
                // policy is fetched over the network.
                url = "file:///android_asset/licences.html";
            } else if (ordinal == 1) {
                appBar2.setTitle(getResources().getString(R.string.privacy_policy));
                url = "https://legal.example/privacy.html";
            } else if (ordinal == 2) {
                appBar2.setTitle(getResources().getString(R.string.disclaimer));
                url = "file:///android_asset/disclaimer.html";
            } else {
                appBar2.setTitle(getResources().getString(R.string.about));
                url = "file:///android_asset/about.html";
            }
            WebBrowserBindingBase webBrowserBindingBase2 = this.binding;
            if (webBrowserBindingBase2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // JavaScript and DOM storage are turned on so the pages can run scripts and keep web
            // storage.
            webBrowserBindingBase2.webView.getSettings().setJavaScriptEnabled(true);
            WebBrowserBindingBase webBrowserBindingBase3 = this.binding;
            if (webBrowserBindingBase3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            webBrowserBindingBase3.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            WebBrowserBindingBase webBrowserBindingBase4 = this.binding;
            if (webBrowserBindingBase4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            webBrowserBindingBase4.webView.getSettings().setDomStorageEnabled(true);
            WebBrowserBindingBase webBrowserBindingBase7 = this.binding;
            if (webBrowserBindingBase7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            webBrowserBindingBase7.webView.getSettings().setSupportZoom(true);
            WebBrowserBindingBase webBrowserBindingBase8 = this.binding;
            if (webBrowserBindingBase8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Console messages from the page are routed through WebConsoleClient.
            webBrowserBindingBase8.webView.setWebChromeClient(new WebConsoleClient());
            WebBrowserBindingBase webBrowserBindingBase9 = this.binding;
            if (webBrowserBindingBase9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // This setting and the next let a page loaded from a file URL reach other file URLs
            // and, with the second, content from any origin.
            webBrowserBindingBase9.webView.getSettings().setAllowFileAccessFromFileURLs(true);
            WebBrowserBindingBase webBrowserBindingBase10 = this.binding;
            if (webBrowserBindingBase10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            webBrowserBindingBase10.webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            WebBrowserBindingBase webBrowserBindingBase11 = this.binding;
            if (webBrowserBindingBase11 != null) {
                // Loading comes after every setting is applied, so the first load already uses
                // them.
                webBrowserBindingBase11.webView.loadUrl(url);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * The toolbar's up arrow behaves exactly like Back, so it also walks the web history first;
     * returning true marks the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
