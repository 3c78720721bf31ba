/*
 * Settings screen shell: it applies the stored theme and language from MainViewModel, then
 * inflates a layout with a toolbar and makes that toolbar the action bar. It keeps no state of its
 * own beyond the lazily resolved view model.
 */
package uk.fenrator.saver.ui.activities;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.ContainerToolbarBaseBinding;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.viewModels.MainViewModel;

public final class SettingsActivity extends InjectableSettingsActivity {
    /**
     * Resolved on first getValue from this activity's ViewModelStore.
     */
    public final Lazy<MainViewModel> mainViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class),
            () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String theme = this.mainViewModel.getValue().getThemePreference();
        // Anything other than "Light" or "Dark", including null, follows the system.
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
        // setLocale exists only from API 17; older releases use the locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createConfigurationContext(configuration);
        }
        // Must come before setContentView so the settings layout inflates in the chosen language.
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        ContainerToolbarBaseBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, R.layout.activity_settings)");
        // The toolbar becomes the action bar; setHomeButtonEnabled below only runs if one is
        // present.
        setSupportActionBar(contentView.toolbar);
        ActionBar appBar = getSupportActionBar();
        if (appBar != null) {
            appBar.setHomeButtonEnabled(true);
        }
    }

    /**
     * There is no web history here, so up goes straight to the back dispatcher; true marks it
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
