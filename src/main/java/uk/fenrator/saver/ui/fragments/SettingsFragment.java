/*
 * Builds the settings screen from an XML resource, shows each stored text value as its
 * preference's summary, and attaches indexed click listeners to the informational entries. While
 * the fragment lives it listens for preference changes: every non-checkbox change refreshes that
 * summary through updateSummary, a theme change sets the app's night mode, and a language change
 * sets the locale on the activity's resources and restarts the task so screens are rebuilt.
 * Listener registration in onCreate depends on onCreatePreferences having already attached the
 * screen.
 */
package uk.fenrator.saver.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.PreferenceFragmentCompat;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import listeners.PreferenceClickListener;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatDelegate;

import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.activities.MainActivity;

/**
 * Registered as its own shared-preference listener, so summaries follow changes made through the
 * preference widgets.
 */
public final class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Passed as both animation resources to overridePendingTransition, where 0 means no transition
     * animation.
     */
    public static final int NO_VALUE = 0;

    @Override
    public void onCreatePreferences(final Bundle savedInstanceState, final String rootKey) {
        addPreferencesFromResource(R.xml.pref_settings);
        final SharedPreferences sharedPreferences = getPreferenceScreen().getSharedPreferences();

        // Show the stored values as summaries, with defaults for an empty theme or language
        final int count = getPreferenceScreen().getPreferenceCount();
        // Walks two levels: top-level entries and the children of each category; deeper nesting is
        // not visited, and with count 0 the walk is skipped.
        if (count > 0) {
            int index = 0;
            while (true) {
                // next is computed first so the break test below ends the loop after the last
                // index; for count 3 the indices visited are 0, 1, 2.
                final int next = index + 1;
                final Preference pref = getPreferenceScreen().getPreference(index);

                if (pref instanceof PreferenceCategory) {
                    final PreferenceGroup group = (PreferenceCategory) pref;
                    final int childCount = group.getPreferenceCount();
                    if (childCount > 0) {
                        int childIndex = 0;
                        do {
                            final int nextChild = childIndex + 1;
                            final Preference preference = group.getPreference(childIndex);
                            // Checkboxes are skipped because they store booleans, and getString on
                            // a boolean key throws ClassCastException.
                            if (!(preference instanceof CheckBoxPreference)) {
                                String value = sharedPreferences.getString(preference.getKey(), "");
                                // A blank value, such as "" for a never-set key, is replaced by a
                                // display default only for the theme and language keys; other keys
                                // keep the blank string.
                                if (value != null && StringsKt.isBlank(value)) {
                                    if (Intrinsics.areEqual(preference.getKey(), getString(R.string.pref_select_theme_key))) {
                                        value = getString(R.string.system_default);
                                    } else if (Intrinsics.areEqual(preference.getKey(), getString(R.string.pref_select_language_key))) {
                                        value = getString(R.string.auto);
                                    }
                                }
                                updateSummary(preference, value);
                            }

                            if (nextChild >= childCount) {
                                break;
                            }

                            childIndex = nextChild;
                        } while (true);
                    }
                } else {
                    // Top-level non-checkbox preferences get the stored value with no default
                    // substitution.
                    if (!(pref instanceof CheckBoxPreference)) {
                        updateSummary(pref, sharedPreferences.getString(pref.getKey(), ""));
                    }
                }

                if (next >= count) {
                    break;
                }

                index = next;
            }
        }

        final Preference licencesPref = findPreference(getString(R.string.pref_licences_key));
        if (licencesPref != null) {
            // Each entry's listener is built with this fragment and its own index, 0 through 5, in
            // the order of the entries below.
            licencesPref.setOnPreferenceClickListener(new PreferenceClickListener(this, 0));
        }

        final Preference privacyPolicyPref = findPreference(getString(R.string.pref_privacy_policy_key));
        if (privacyPolicyPref != null) {
            privacyPolicyPref.setOnPreferenceClickListener(new PreferenceClickListener(this, 1));
        }

        final Preference disclaimerPref = findPreference(getString(R.string.pref_disclaimer_key));
        if (disclaimerPref != null) {
            disclaimerPref.setOnPreferenceClickListener(new PreferenceClickListener(this, 2));
        }

        final Preference requestFeaturePref = findPreference(getString(R.string.pref_request_a_feature_key));
        if (requestFeaturePref != null) {
            requestFeaturePref.setOnPreferenceClickListener(new PreferenceClickListener(this, 3));
        }

        final Preference translationsPref = findPreference(getString(R.string.pref_help_improve_translations_key));
        if (translationsPref != null) {
            translationsPref.setOnPreferenceClickListener(new PreferenceClickListener(this, 4));
        }

        final Preference versionPref = findPreference(getString(R.string.pref_version_key));
        if (versionPref != null) {
            // The version text is fixed here; updateSummary shows it as-is unless this is a
            // ListPreference, where it would be looked up as a value.
            updateSummary(versionPref, "1.0.4");
            versionPref.setOnPreferenceClickListener(new PreferenceClickListener(this, 5));
        }
    }

    /**
     * For a ListPreference the summary becomes the readable entry at the stored value's position;
     * anything else shows the raw string. If no position is found (index -1) the old summary
     * stays.
     */
    public final void updateSummary(final Preference preference, final String s) {
        if (preference instanceof ListPreference) {
            final ListPreference listPreference = (ListPreference) preference;

            int index;
            // The language list is indexed by position in the language_codes array rather than by
            // the list's own entry values, so that array and the entries must line up; a value at
            // position 2 shows entries[2].
            if (Intrinsics.areEqual(listPreference.getKey(), getString(R.string.pref_select_language_key))) {
                final Context context = getContext();
                if (context != null) {
                    final Resources resources = context.getResources();
                    if (resources != null) {
                        final String[] stringArray = resources.getStringArray(R.array.language_codes);
                        if (stringArray != null) {
                            index = ArraysKt.indexOf(stringArray, s);
                        } else {
                            // Without a context, resources or array, index 0 is used, so the first
                            // entry is shown.
                            index = 0;
                        }
                    } else {
                        index = 0;
                    }
                } else {
                    index = 0;
                }
            } else {
                // Returns -1 when s matches none of the entry values.
                index = listPreference.findIndexOfValue(s);
            }

            if (index >= 0) {
                listPreference.setSummary(listPreference.getEntries()[index]);
            }

            return;
        }

        preference.setSummary(s);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // super.onCreate runs onCreatePreferences, so the preference screen exists before the
        // listener is registered below.
        super.onCreate(savedInstanceState);

        // Set up a listener whenever a key changes.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering here pairs with the onCreate registration so no callback reaches a
        // destroyed fragment.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        Activity activity = getActivity();
        // Changes arriving while the fragment is detached from an activity are ignored entirely.
        if (activity != null) {
            final Preference pref = findPreference(key);
            // A key not shown on this screen yields null and is skipped, as are checkboxes, whose
            // values are not strings.
            if (pref != null && !(pref instanceof CheckBoxPreference)) {
                final String value = sharedPreferences.getString(pref.getKey(), "");
                updateSummary(pref, value);

                final String preferenceKey = pref.getKey();
                if (Intrinsics.areEqual(preferenceKey, getString(R.string.pref_select_theme_key))) {
                    // Stored "Light" and "Dark" force day or night; any other value, including a
                    // blank one, follows the system setting.
                    if (Intrinsics.areEqual(value, "Light")) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    } else if (Intrinsics.areEqual(value, "Dark")) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    } else {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                    }
                } else if (Intrinsics.areEqual(preferenceKey, getString(R.string.pref_select_language_key))) {
                    if (Intrinsics.areEqual(value, "auto")) {
                        // The device's language: an earlier pick may have replaced the default.
                        final String languageCode = Resources.getSystem().getConfiguration().locale.getLanguage();

                        final Configuration configuration = activity.getResources().getConfiguration();
                        final Locale locale = new Locale(languageCode);
                        // Sets the JVM-wide default locale as well, which affects later
                        // default-locale string and number formatting.
                        Locale.setDefault(locale);
                        final int sdk = Build.VERSION.SDK_INT;
                        // Configuration.setLocale exists from API 17; older releases assign the
                        // public locale field instead.
                        if (sdk >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            configuration.setLocale(locale);
                        } else {
                            configuration.locale = locale;
                        }
                        if (sdk >= Build.VERSION_CODES.N) {
                            activity.createConfigurationContext(configuration);
                        }
                        // Applies the changed configuration to the activity's resources so later
                        // resource lookups use the new language.
                        activity.getResources()
                                .updateConfiguration(configuration,
                                activity.getResources().getDisplayMetrics());
                    } else if (value != null) {
                        final Configuration configuration = activity.getResources().getConfiguration();
                        final Locale locale = new Locale(value);
                        Locale.setDefault(locale);
                        final int sdk = Build.VERSION.SDK_INT;
                        if (sdk >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            configuration.setLocale(locale);
                        } else {
                            configuration.locale = locale;
                        }
                        if (sdk >= Build.VERSION_CODES.N) {
                            activity.createConfigurationContext(configuration);
                        }
                        activity.getResources()
                                .updateConfiguration(configuration,
                                activity.getResources().getDisplayMetrics());
                    }
                    // Only a language change restarts: every activity in this task is finished,
                    // MainActivity is started, and the current activity's intent is started on top
                    // of it, so the activity hosting this fragment reopens in the new language.
                    activity.finishAffinity();
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.startActivity(activity.getIntent());
                    // Both transitions are 0, so the restart shows no animation.
                    activity.overridePendingTransition(NO_VALUE, NO_VALUE);
                }
            }
        }
    }
}
