/*
 * Runs the stories flow against a local stub Instagram server that serves sample files. Logged in
 * with a stored cookie, the home and Stories trays each list one user; that user's stories open,
 * one is downloaded by a WorkManager job into a stub MediaStore, it opens in preview, and a second
 * download is refused. Preferences, content provider, network, WorkManager and permissions are all
 * set before startMain, since the home tray is awaited straight after. The logged-out test shows
 * the login prompt instead.
 */
package uk.fenrator.saver.ui

import android.preference.PreferenceManager
import android.provider.MediaStore
import android.view.View
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubs.InstagramServer
import stubs.MediaStoreProvider
import uk.fenrator.saver.R
import uk.fenrator.saver.ui.activities.MainActivity
import uk.fenrator.saver.ui.activities.PreviewActivity
import uk.fenrator.saver.ui.fragments.home.HomeFragment
import uk.fenrator.saver.ui.fragments.stories.StoriesFragment
import uk.fenrator.saver.ui.fragments.stories.UserStoriesFragment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StoriesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started anew for each test and stopped in stop().
     */
    private val server = InstagramServer.startForApp(File("stubs/test/sample"))

    @After
    fun stop() = server.stop()

    @Test
    fun loggedInListsTheTrayAUsersStoriesAndDownloadsOne() {
        server.requireLogin = true
        // The login flag and the cookie the app reads, with csrftoken, sessionid and ds_user_id.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("pref_is_logged_in", true).putString("pref_cookie", "csrftoken=c1; sessionid=s1; ds_user_id=42").commit()
        // Registers the stub under MediaStore's authority, so the download's writes and the later
        // openInputStream both reach it.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // A validated network, which the download's CONNECTED constraint waits for
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // WorkManager as the app's startup provider (which Robolectric does not run) makes it, anew for
        // each test's application: the library keeps its instance in a static
        val configuration = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        // Granted up front, so no permission request interrupts the flow.
        shadowOf(app).grantPermissions(*MainActivity.STORAGE_PERMISSIONS)
        val main = startMain()
        idleUntil { main.current<HomeFragment>().reelTrayAdapter.items.size == 1 } // Home's row

        val tray = main.open<StoriesFragment>(R.id.storiesFragment)
        idleUntil { tray.reelTrayAdapter.items.size == 1 }
        assertEquals("sample.user", tray.reelTrayAdapter.items[0].user.username)
        val user = openFirstUser(main, tray)
        // The sample user has two stories.
        idleUntil { user.adapter.items.size == 2 }
        val story = user.adapter.items[0]
        idleUntil { user.binding.storiesList.findViewHolderForAdapterPosition(0) != null }
        val row = user.binding.storiesList.findViewHolderForAdapterPosition(0) as adapters.StoryAdapter.ViewHolder
        // The play button starts the download of the first story.
        row.binding.playButton.performClick()

        val db = main.mainViewModel.repository.database.database
        // The story row is written before its media row; details read between the two fail.
        val details = { runCatching { runBlocking { db.storyDetailsDao().findDetailsById(story.storyId) } }.getOrNull() }
        idleUntil { details() != null }
        val media = details()!!.mediaItem
        // The media row's content URI opens through the stub provider; non-empty bytes show the
        // file was written.
        app.contentResolver.openInputStream(android.net.Uri.parse(media.contentUri))!!.use { assertTrue(it.readBytes().isNotEmpty()) }
        idleUntil { story.state.value == -2 }

        // A tap on a saved story's row opens the preview activity.
        row.itemView.performClick()
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(PreviewActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // A repeat is refused, and the story shows as saved when the user's stories are opened again.
        row.binding.playButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.story_already_downloaded) }
        // Back to the tray, so opening the user again shows a new screen whose state does not come
        // from the old one.
        main.navController.popBackStack()
        val again = openFirstUser(main, tray)
        idleUntil { again.adapter.items.size == 2 && again.adapter.items[0].state.value == -2 }
    }

    /**
     * Waits for the tray's first row, taps it and runs the looper so the navigation it starts has
     * happened before the shown fragment is returned.
     */
    private fun openFirstUser(main: MainActivity, tray: StoriesFragment): UserStoriesFragment {
        idleUntil { tray.binding.storiesList.findViewHolderForAdapterPosition(0) != null }
        tray.binding.storiesList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return main.current()
    }

    @Test
    fun loggedOutShowsTheLoginPrompt() {
        val tray = startMain().open<StoriesFragment>(R.id.storiesFragment)
        // Logged out, the prompt layout shows in place of the tray.
        assertEquals(View.VISIBLE, tray.binding.parentLayout.visibility)
        assertInWindow(tray.requireView().findViewById<View>(R.id.btn_login)!!)
    }
}
