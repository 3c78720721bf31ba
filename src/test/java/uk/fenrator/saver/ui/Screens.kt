/*
 * Shared helpers for the UI tests. startMain builds the main activity through its whole lifecycle,
 * open navigates its nav controller and current returns the fragment its nav host shows, idleUntil
 * waits for background work to settle, and assertInWindow checks that views are really on screen.
 */
package uk.fenrator.saver.ui

import android.os.Bundle
import android.os.Looper
import android.view.View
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
        // The sleep lets work on other threads, such as database reads, move on between runs of
        // the looper.
        Thread.sleep(10)
    }
    // done is checked once more, so a condition met at the last moment still passes and one never
    // met fails.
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
    // Navigation runs through the looper, so it is run before current() reads the new destination.
    shadowOf(Looper.getMainLooper()).idle()
    return current()
}

/** Asserts that each view is shown at a usable size (16 px each way at least) wholly inside its window. */
fun assertInWindow(vararg views: View) {
    for (view in views) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val window = view.rootView
        // A failure message such as "tv_prompt at [0, 120] 400x60 in 480x800" shows where the view
        // ended up.
        val where = "${view.resources.getResourceEntryName(view.id)} at ${at.toList()} ${view.width}x${view.height} in ${window.width}x${window.height}"
        assertTrue(where, view.isShown && view.width >= 16 && view.height >= 16 && at[0] >= 0 && at[1] >= 0
                && at[0] + view.width <= window.width && at[1] + view.height <= window.height)
    }
}
