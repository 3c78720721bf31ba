/*
 * Checks the rate-us countdown held in the main view model and its dialog, which is found by using
 * its class name as the fragment tag. With no stored countdown the dialog shows at start; Later
 * resets the countdown to REMIND_LATER_COUNT and Rate opens the store page and sets NEVER. A
 * stored countdown of 2 only drops to 1, with no dialog.
 */
package uk.fenrator.saver.ui

import android.os.Looper
import androidx.preference.PreferenceManager
import app.dialogs.RateUsDialogFragment
import app.dialogs.RateUsListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uk.fenrator.saver.R
import uk.fenrator.saver.ui.activities.MainActivity

@RunWith(RobolectricTestRunner::class)
class RateUsTest {
    private fun startMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Unlike the shared startMain, this one runs the looper so the dialog's transaction has
        // committed before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun rateUsDialog(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag(RateUsDialogFragment::class.java.name) as RateUsDialogFragment?

    @Test
    fun runOutCountdownShowsDialogAndLaterResetsIt() {
        val main = startMain()
        rateUsDialog(main)!!.requireView().findViewById<android.view.View>(R.id.btn_later)!!.performClick()
        assertEquals(RateUsListener.REMIND_LATER_COUNT, main.mainViewModel.rateUsCountDown)
    }

    @Test
    fun rateOpensStorePageAndStopsAsking() {
        val main = startMain()
        rateUsDialog(main)!!.requireView().findViewById<android.view.View>(R.id.btn_rate)!!.performClick()
        // The store link is built from the application id.
        assertEquals("market://details?id=uk.fenrator.saver", shadowOf(main).nextStartedActivity.dataString)
        assertEquals(RateUsListener.NEVER, main.mainViewModel.rateUsCountDown)
    }

    @Test
    fun countdownStillRunningOnlyCountsDown() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putInt("pref_rate_us_count_down", 2).commit()
        val main = startMain()
        assertNull(rateUsDialog(main))
        assertEquals(1, main.mainViewModel.rateUsCountDown)
    }
}
