package uk.fenrator.saver.ui

import android.os.Bundle
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebView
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

/**
 * Sign-in stand-in: plays the login page's part in the WebView that Robolectric does not render. It
 * sets the cookies the page sets and finishes the page load as the WebView would, so the app's own
 * cookie code runs.
 */
fun finishPage(webView: WebView, cookies: String) {
    val url = shadowOf(webView).lastLoadedUrl
    cookies.split(";").forEach { CookieManager.getInstance().setCookie(url, it.trim()) }
    shadowOf(webView).webViewClient.onPageFinished(webView, url)
    shadowOf(Looper.getMainLooper()).idle()
}
