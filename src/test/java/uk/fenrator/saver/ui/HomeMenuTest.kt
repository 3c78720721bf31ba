/*
 * Clicks the main activity's menu items and checks where each leads. About starts the info
 * activity, which is then built from that started intent so its web view's loaded URL can be read;
 * How-to navigates in place to the how-to fragment.
 */
package uk.fenrator.saver.ui

import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.fenrator.saver.R
import uk.fenrator.saver.ui.activities.InfoActivity
import uk.fenrator.saver.ui.activities.MainActivity
import uk.fenrator.saver.ui.fragments.howTo.HowToFragment

@RunWith(RobolectricTestRunner::class)
class HomeMenuTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own activity.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun aboutOpensInfoOnAboutPage() {
        shadowOf(main).clickMenuItem(R.id.action_about)
        val info = Robolectric.buildActivity(InfoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("file:///android_asset/about.html", shadowOf(info.binding.webView).lastLoadedUrl)
    }

    @Test
    fun howToOpensItsPage() {
        shadowOf(main).clickMenuItem(R.id.action_how_to)
        // Navigation commits through the main looper, so it is run before the nav host's fragment
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val page = navHost.childFragmentManager.primaryNavigationFragment as HowToFragment
        assertEquals(main.getString(R.string.how_to_method_1), page.requireView().findViewById<TextView>(R.id.tv_method_1)!!.text)
    }
}
