/*
 * Checks startup and top-level navigation under Robolectric. The splash screen hands off to
 * MainActivity, which opens on Home with the bottom bar shown. The toolbar's navigation button
 * acts as up on a deeper destination and as the drawer toggle on Home. Delayed work and animation
 * run only when the main looper is advanced, so each step idles it for a set time before
 * asserting.
 */
package uk.fenrator.saver.ui.activities

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import uk.fenrator.saver.R
import uk.fenrator.saver.ui.assertInWindow
import uk.fenrator.saver.ui.fragments.home.HomeFragment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun splashLeadsToMainScreenWithHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the clock 1100 ms so the splash's delayed start of the next screen has run.
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS)
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // The intent the splash sent is used to build MainActivity, as the system would; visible()
        // attaches the window so assertInWindow can measure the button.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().get()
        ShadowLooper.idleMainLooper()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val current: Fragment? = host.childFragmentManager.primaryNavigationFragment
        assertTrue(current is HomeFragment)
        assertEquals(View.VISIBLE, main.binding.appBarMain.contentMain.bottomNav.visibility)
        assertInWindow(main.binding.appBarMain.contentMain.fab)
    }

    @Test
    fun theUpArrowGoesBackAndHomesDrawerButtonOpensTheDrawer() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val toolbar = main.binding.appBarMain.toolbar
        // The navigation button has no id, so it is found as the toolbar's first ImageButton
        // child, looked up again on each use.
        val navigationButton = { (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton } }
        main.navController.navigate(R.id.frequentProfilesFragment)
        ShadowLooper.idleMainLooper()
        navigationButton().performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.homeFragment, main.navController.currentDestination!!.id)
        // On a deeper destination the button only navigates up to Home and leaves the drawer
        // closed.
        assertFalse(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START))

        navigationButton().performClick()
        // The drawer slides in as it is drawn, which the host does not do: its frames are run here.
        repeat(20) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            main.binding.drawerLayout.computeScroll()
        }
        // Twenty 50 ms steps give the slide a full second to finish.
        assertTrue(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
    }
}
