/*
 * Opens MainActivity and lets 5 s of main-looper time pass, enough for the first native-ad load
 * and a retry 2 s later. It then checks that Home's native-ad view is still gone, so a load that
 * ends with no fill never reveals an empty ad slot.
 */
package uk.fenrator.saver.utils.ads

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.fenrator.saver.R
import uk.fenrator.saver.ui.activities.MainActivity
import uk.fenrator.saver.ui.fragments.home.HomeFragment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeAdTest {
    @Test
    fun nativeAdStaysHiddenAfterFailedLoads() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The stand-in answers every load with no fill; Home retries 2 s later.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        assertEquals(View.GONE, home.binding.adNative.visibility)
    }
}
