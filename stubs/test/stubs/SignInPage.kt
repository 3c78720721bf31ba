// Stand-in for Instagram's web login (a sign-in service): its page runs in a WebView that Robolectric
// does not render, so a run plays the page's part here.
package stubs

import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebView
import org.robolectric.Shadows.shadowOf

/**
 * Sets [cookies] (as a login sets them, e.g. `csrftoken=c1; sessionid=s1; ds_user_id=42`) for the page
 * that [webView] last loaded, and finishes that page's load as the WebView would, so the app's own
 * cookie code runs.
 */
fun finishPage(webView: WebView, cookies: String) {
    val url = shadowOf(webView).lastLoadedUrl
    cookies.split(";").forEach { CookieManager.getInstance().setCookie(url, it.trim()) }
    // A real WebView calls onPageFinished itself once loading ends; here it is called directly.
    shadowOf(webView).webViewClient.onPageFinished(webView, url)
    shadowOf(Looper.getMainLooper()).idle()
}
