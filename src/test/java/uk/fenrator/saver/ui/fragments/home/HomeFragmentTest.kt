/*
 * Runs Home end to end against an InstagramServer that serves posts and users from a temporary
 * folder, with connectivity and WorkManager set up so downloads can run under Robolectric. Each
 * test writes the posts it needs as folders holding a meta.json and PNG files. It then enters or
 * shares a link and calls waitUntil until a view-model value or a toast appears. Saved results are
 * read back from the app's database and the media-store provider and compared byte for byte with
 * the served files.
 */
package uk.fenrator.saver.ui.fragments.home

import android.content.ContentUris
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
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
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Home against the Instagram stand-in: fetch a post by its link, then download and save it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: InstagramServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // A validated network, which the download's CONNECTED constraint waits for
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // WorkManager as the app's startup provider (which Robolectric does not run) makes it, made
        // anew for each test's application: the library keeps its instance in a static
        val configuration = Configuration.Builder().build()
        // setDelegate makes WorkManager's getInstance return this instance for the rest of the
        // test.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        File(folder.root, "users/51000001").mkdirs()
        // The one user whose username and full name every fetched post should show.
        File(folder.root, "users/51000001/meta.json").writeText("""{"username": "harbour.cam", "full_name": "Harbour Cam"}""")
        server = InstagramServer.startForApp(folder.root)
    }

    @After
    fun tearDown() = server.stop()

    /** A post of one PNG per colour; returns its link. */
    private fun post(shortcode: String, vararg colours: Int): String {
        val dir = File(folder.root, "posts/$shortcode").apply { mkdirs() }
        // Every post made here shares this owner, caption and location; the tests check the
        // owner's username and the caption.
        File(dir, "meta.json").writeText("""{"owner": "51000001", "caption": "Boats at dawn #sea", "location": "Sample Harbour"}""")
        colours.forEachIndexed { i, colour ->
            val image = BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, colour) }
            // Each 4×4 image has only its top-left pixel set. File names count up from one base,
            // so a pair gives names ending in 11 and 12, and these must match the saved items'
            // recordIds.
            ImageIO.write(image, "png", File(dir, "${3100000000000000011 + i}.png"))
        }
        return "https://www.instagram.com/p/$shortcode/"
    }

    private fun startHome(intent: Intent = Intent(app, MainActivity::class.java)): HomeFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // setup() has resumed the activity, so Home is already the primary destination of the nav
        // host.
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as HomeFragment
    }

    /** Runs the main looper's due tasks one by one until [condition] holds. */
    private fun waitUntil(condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // Fails after 20 s of wall time, and the message names the last toast to show where the
        // flow stopped.
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; last toast: " + ShadowToast.getTextOfLatestToast() }
            // Runs one due task at a time and sleeps only when none is due, so results that other
            // threads post to the main thread are picked up as they arrive.
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
    }

    private fun HomeFragment.text(id: Int): TextView = requireView().findViewById(id)!!

    private fun HomeFragment.fetch(link: String) {
        text(R.id.edt_instagram_url).setText(link)
        // The same button fetches a link and, once the post is shown, downloads it, as the second
        // tap in sharedLinkIsDownloadedOnceAndSaved shows.
        text(R.id.btn_download).performClick()
    }

    private fun toastIs(id: Int) = ShadowToast.getTextOfLatestToast() == app.getString(id)

    @Test
    fun fetchedPostShowsOwnerAndCaption() {
        val home = startHome()
        home.fetch(post("CsAmplePost", 0xff0000))
        waitUntil { home.homeViewModel.selectedItem.value != null }
        // One more idle runs the view updates that follow the new value.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("harbour.cam", home.text(R.id.tv_username).text.toString())
        assertEquals("Boats at dawn #sea", home.text(R.id.tv_caption).text.toString())
    }

    @Test
    fun pageInsteadOfJsonShowsLoginPrompt() {
        // The server answers with a page instead of JSON, which Home must treat as a need to log
        // in.
        server.requireLogin = true
        val home = startHome()
        home.fetch(post("CsAmplePost", 0xff0000))
        waitUntil { toastIs(R.string.login_prompt_after_failed_attempt) }
    }

    @Test
    fun unknownPostShowsTheSitesAnswer() {
        val home = startHome()
        home.fetch("https://www.instagram.com/p/CsMissing/")
        // An unknown shortcode makes the server answer Not Found, which Home shows after the words
        // Bad request.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Bad request: Not Found" }
    }

    @Test
    fun sharedLinkIsDownloadedOnceAndSaved() {
        val link = post("CsAmplePair", 0xff0000, 0x0000ff)
        // Shared text starts the fetch and the download with no tap; the link carries an extra
        // query parameter the app must cope with.
        val home = startHome(Intent(app, MainActivity::class.java).putExtra(Intent.EXTRA_TEXT, "$link?igsh=x"))
        waitUntil { toastIs(R.string.download_completed) }
        val id = home.homeViewModel.selectedItem.value!!.graphql!!.shortcodeMedia!!.id
        val database = home.mainViewModel.repository.database.database
        var details = runBlocking { database.postDetailsDao().findDetailsById(id) }
        // The first read can come before the media rows are written, so the read is repeated until
        // both images are in.
        waitUntil { details = runBlocking { database.postDetailsDao().findDetailsById(id) }; details?.mediaItems?.size == 2 }
        assertEquals("harbour.cam", details!!.owner.username)
        assertEquals("Boats at dawn #sea", details!!.post.caption)
        for (media in details!!.mediaItems) {
            val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media.mediaId)
            val saved = app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            // Each saved item's bytes must equal the PNG named by its recordId.
            assertArrayEquals(File(folder.root, "posts/CsAmplePair/${media.recordId}.png").readBytes(), saved)
        }

        home.text(R.id.btn_download).performClick()
        // A second tap on a post already in the database only reports that it was downloaded.
        waitUntil { toastIs(R.string.post_already_downloaded) }
    }

    @Test
    fun missingFileShowsFailure() {
        val home = startHome()
        home.fetch(post("CsAmplePost", 0xff0000))
        // The download is enqueued only after the database check that follows the card: the file goes first
        waitUntil { home.homeViewModel.selectedItem.value != null }
        // Removing the PNGs once the card is shown makes the queued download fail, and that
        // failure is reported as a connection problem.
        File(folder.root, "posts/CsAmplePost").listFiles { f -> f.name.endsWith(".png") }!!.forEach { it.delete() }
        waitUntil { toastIs(R.string.check_your_internet_and_try_again) }
    }
}
