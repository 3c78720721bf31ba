package uk.fenrator.saver.ui

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import uk.fenrator.saver.R
import uk.fenrator.saver.ui.activities.MainActivity

/** Runs the main looper, letting background work go on, until [done] holds (10 s at most). */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue(done())
}

fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** The fragment the main screen shows. */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> MainActivity.current(): T =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as T

/** Navigates the main screen to [destination] and returns the fragment shown there. */
fun <T : Fragment> MainActivity.open(destination: Int, args: Bundle? = null): T {
    navController.navigate(destination, args)
    shadowOf(Looper.getMainLooper()).idle()
    return current()
}
