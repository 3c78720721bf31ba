/*
 * Drives the settings screen's list preferences. openList clicks a preference in the settings
 * fragment and returns the list dialog it shows; pick lays the dialog's list out at a fixed size
 * and taps a row. The tests check that choosing Dark is stored and switches the night mode, that
 * language choices move the default locale, and that a list dialog open across recreation is gone
 * afterwards. Night mode is global across activities, so each started activity is destroyed and
 * the default mode restored after every test.
 */
package uk.fenrator.saver.ui

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import app.dialogs.ListPreferenceDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import uk.fenrator.saver.R
import uk.fenrator.saver.ui.activities.SettingsActivity
import uk.fenrator.saver.ui.fragments.SettingsFragment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Every activity start() built, kept so followSystem can destroy them all.
     */
    private val controllers = mutableListOf<ActivityController<SettingsActivity>>()

    /** Settings, destroyed after the test so that a later night-mode change cannot recreate it. */
    private fun start() = Robolectric.buildActivity(SettingsActivity::class.java).setup().also { controllers += it }

    @After
    fun followSystem() {
        controllers.forEach { it.destroy() }
        // Restores the global night mode a test may have changed, so the next test starts from the
        // system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun SettingsActivity.openList(keyId: Int): ListPreferenceDialogFragment {
        val fragment = supportFragmentManager.findFragmentById(R.id.activity_settings) as SettingsFragment
        fragment.findPreference<Preference>(getString(keyId))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentByTag(ListPreferenceDialogFragment::class.java.name) as ListPreferenceDialogFragment
    }

    private fun SettingsActivity.pick(keyId: Int, position: Int) {
        val list = openList(keyId).binding.listView
        // Off screen the list has no size, so it is measured and laid out at 480x800 for a view
        // holder to exist at the tapped position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun choosingDarkStoresItAndSetsNightMode() {
        val activity = start().get()
        // Position 2 is the entry stored as "Dark", as the assert below shows.
        activity.pick(R.string.pref_select_theme_key, 2)

        val key = context.getString(R.string.pref_select_theme_key)
        assertEquals("Dark", PreferenceManager.getDefaultSharedPreferences(context).getString(key, null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    @Config(qualifiers = "fr")
    fun automaticLanguageAfterEnglishFollowsTheDevice() {
        val activity = start().get()
        // Position 1 sets English and position 0 then follows the device again.
        activity.pick(R.string.pref_select_language_key, 1)
        assertEquals("en", Locale.getDefault().language)
        activity.pick(R.string.pref_select_language_key, 0)
        assertEquals("fr", Locale.getDefault().language)
    }

    @Test
    fun listDialogOpenWhileTheScreenIsRecreatedCloses() {
        val controller = start()
        controller.get().openList(R.string.pref_select_theme_key)
        // Destroys and rebuilds the activity while the dialog is open; the rebuilt screen must
        // show no list dialog.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag(ListPreferenceDialogFragment::class.java.name))
    }
}
