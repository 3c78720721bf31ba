/*
 * Launch screen: it applies the stored theme and language from MainViewModel, then shows a layout
 * titled with a version label. One second later it runs MainLaunchTask on the main thread. The
 * theme and locale steps run before inflation, so the splash itself already uses them.
 */
package uk.fenrator.saver.ui.activities;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.AbstractLauncherBinding;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.viewModels.MainViewModel;

public final class SplashActivity extends ComponentBaseActivity {
    public static final int DEFAULT_CODE = 0;

    /**
     * Resolved on first getValue from this activity's ViewModelStore.
     */
    public final Lazy<MainViewModel> mainViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class),
            () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String theme = this.mainViewModel.getValue().getThemePreference();
        // Any value other than "Light" or "Dark", including null, follows the system.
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
        // Sets the default locale for the whole process.
        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createConfigurationContext(configuration);
        }
        // Done before setContentView so the splash layout and getString below use the chosen
        // language.
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        AbstractLauncherBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, R.layout.activity_splash)");
        // The title is the localised version label plus ": 1.0.4"; a label of "Version" would give
        // "Version: 1.0.4".
        contentView.setTitle(Intrinsics.stringPlus(getString(R.string.version), ": 1.0.4"));
        // The task is posted once to the main looper and runs 1000 ms later on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new MainLaunchTask(this), 1000L);
    }
}
