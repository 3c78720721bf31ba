/*
 * Exercises logging in through the in-app browser. openLogin taps the Stories tab's button, builds
 * the browser from the intent it started and checks that it loads the login page. finishPage then
 * completes a page with a given cookie string. With a session cookie the browser finishes and
 * preferences record the login, session and user id; without one it stays open and only the csrf
 * token is kept.
 */
package uk.fenrator.saver.ui

import android.preference.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.finishPage
import uk.fenrator.saver.R
import uk.fenrator.saver.ui.activities.InstaBrowserActivity
import uk.fenrator.saver.ui.fragments.stories.StoriesFragment

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * The default preferences, where the asserts below find the login state.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
    /**
     * Set by openLogin, which each test calls first; closeBrowser relies on that.
     */
    private lateinit var browserController: ActivityController<InstaBrowserActivity>

    // A browser left alive would be recreated by a later test's night-mode change and set its own.
    @After
    fun closeBrowser() = browserController.close()

    /** Taps the Stories tab's log-in button and starts the browser it asks for. */
    private fun openLogin(): InstaBrowserActivity {
        val stories = startMain().open<StoriesFragment>(R.id.storiesFragment)
        stories.binding.loginButton.performClick()
        val intent = shadowOf(stories.requireActivity()).nextStartedActivity
        assertEquals(InstaBrowserActivity::class.java.name, intent.component!!.className)
        browserController = Robolectric.buildActivity(InstaBrowserActivity::class.java, intent).setup()
        val browser = browserController.get()
        assertEquals("https://www.instagram.com/accounts/login/", shadowOf(browser.binding.webView).lastLoadedUrl)
        return browser
    }

    @Test
    fun loginCookiesLogInAndCloseTheBrowser() {
        val browser = openLogin()
        // Carries sessionid s1 and ds_user_id 42, which turn up as pref_session and pref_user_id.
        finishPage(browser.binding.webView, "csrftoken=c1; sessionid=s1; ds_user_id=42")
        assertTrue(browser.isFinishing)
        assertTrue(prefs.getBoolean("pref_is_logged_in", false))
        assertEquals("s1", prefs.getString("pref_session", null))
        assertEquals("42", prefs.getString("pref_user_id", null))
    }

    @Test
    fun pageWithoutSessionLeavesLoggedOut() {
        val browser = openLogin()
        // Only a csrf token, so no session is recorded and the browser stays.
        finishPage(browser.binding.webView, "csrftoken=c1")
        assertFalse(browser.isFinishing)
        assertFalse(prefs.getBoolean("pref_is_logged_in", false))
        assertEquals("c1", prefs.getString("pref_csrf", null))
    }
}
