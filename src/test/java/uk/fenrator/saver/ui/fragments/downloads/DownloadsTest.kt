/*
 * Each test starts from one saved post and one saved story, each with an image file under
 * Download/FenraTor, written to the media-store provider and a Room database. Tests pick the
 * Downloads tab through the bottom bar, move the pager to the posts or stories page, and wait for
 * the lists to fill. They then drive an item's popup menu and its confirmation dialog. Room and
 * the repository deliver results from other threads, so every check that depends on them goes
 * through waitFor, which keeps idling the main looper until the condition holds.
 */
package uk.fenrator.saver.ui.fragments.downloads

import android.app.Application
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.dialogs.AlertDialogFragment
import uk.fenrator.saver.data.db.entities.Owner
import uk.fenrator.saver.data.db.entities.Post
import uk.fenrator.saver.data.db.entities.Story
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.MediaStoreProvider
import uk.fenrator.saver.R
import uk.fenrator.saver.data.db.AppDatabase
import uk.fenrator.saver.data.db.entities.Media
import uk.fenrator.saver.ui.activities.MainActivity
import java.io.File

/** The Downloads tab of MainActivity over a saved post and story, and the post's item menu. */
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The post image's path on disk, read from the provider, so the delete test can check that the
     * file itself is gone.
     */
    private lateinit var postFile: File

    /**
     * A new handle on each call; a handle opened after a delete reads what the screen wrote to the
     * same file name.
     */
    private fun db() = Room.databaseBuilder(app, AppDatabase::class.java, "data.db").build()

    /** A media-store image row with a file, as the download leaves it; returns its id. */
    private fun saveImage(name: String): Long {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/FenraTor")
        }
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        app.contentResolver.openOutputStream(uri)!!.use { it.write(byteArrayOf(1, 2, 3)) }
        return ContentUris.parseId(uri)
    }

    /**
     * Gives null when no row has the id; otherwise it gives the path the provider put in the _data
     * column.
     */
    private fun mediaPath(id: Long): String? = app.contentResolver.query(
        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), arrayOf("_data"), null, null, null
    )!!.use { if (it.moveToFirst()) it.getString(0) else null }

    @Before
    fun seed() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // The display name equals the record id of the post's Media row below, and the story
        // image's name likewise matches its Media.
        val postMediaId = saveImage("3100000000000000011")
        postFile = File(mediaPath(postMediaId)!!)
        val storyMediaId = saveImage("3200000000000000001")
        val db = db()
        runBlocking {
            db.ownerDao().insert(Owner("51000001", 51000001L, false, "", "sample.user", "Sample User", false))
            db.postDao().insert(Post("3100000000000000010", "CsAmplePost", null, "Sunset #beach #sun", "sample.user", 1L))
            // The post's Media sets only postId, and the story's Media below sets only storyId.
            db.mediaDao().insert(Media("3100000000000000011", postMediaId, "", "", false, null, "3100000000000000010", null))
            db.storyDao().insert(Story("3200000000000000001_51000001", null, "sample.user", 2L))
            db.mediaDao().insert(Media("3200000000000000001", storyMediaId, "", "", false, null, null, "3200000000000000001_51000001"))
        }
        // Closed before any test opens the activity, which works on the same database file.
        db.close()
    }

    /** Runs the main looper until the condition holds (Room and the repository work off the main thread). */
    private fun waitFor(condition: () -> Boolean) {
        // Up to 200 rounds of about 20 ms, roughly 4 s, before failing with an AssertionError.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    private fun openDownloads(): Pair<MainActivity, DownloadsPagerFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.appBarMain.contentMain.bottomNav.selectedItemId = R.id.downloadsListPagerFragment
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        return activity to navHost.childFragmentManager.primaryNavigationFragment as DownloadsPagerFragment
    }

    private fun page(pager: DownloadsPagerFragment, position: Int): DownloadsFragment {
        pager.binding.viewPager.currentItem = position
        shadowOf(Looper.getMainLooper()).idle()
        // ViewPager2's FragmentStateAdapter tags each page fragment with f plus its item id, which
        // is the position for default ids; the page exists only once the looper has run.
        return pager.childFragmentManager.findFragmentByTag("f$position") as DownloadsFragment
    }

    /**
     * Collects the text of every TextView under the view, depth first, so a row can be matched by
     * any label it holds.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the item menu of the page's first item and taps the row titled [title]. */
    private fun menuAction(page: DownloadsFragment, title: Int) {
        // Uses the first visible row, so the page must already show at least one item.
        page.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.ibn_menu)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = page.popupWindow.contentView.findViewById<RecyclerView>(R.id.rv_menu_items)!!
        val name = app.getString(title)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { name in texts(it) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun postAndStoryAreListedOnTheirOwnPages() {
        val (_, pager) = openDownloads()
        val posts = page(pager, 0)
        waitFor { posts.binding.recyclerView.childCount == 1 }
        assertTrue("sample.user" in texts(posts.binding.recyclerView.getChildAt(0)))
        // single() fails if the adapter holds no items or more than one.
        assertEquals("3100000000000000010", posts.postsAdapter!!.items.single().post.id)
        val stories = page(pager, 1)
        waitFor { stories.binding.recyclerView.childCount == 1 }
        assertEquals("3200000000000000001_51000001", stories.storiesAdapter!!.items.single().story.id)
    }

    @Test
    fun copyCaptionPutsTheCaptionOnTheClipboard() {
        val (_, pager) = openDownloads()
        val posts = page(pager, 0)
        waitFor { posts.binding.recyclerView.childCount == 1 }
        menuAction(posts, R.string.copy_caption)
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("Sunset #beach #sun", clip.getItemAt(0).text.toString())
    }

    @Test
    fun deleteRemovesThePostOnlyAfterOk() {
        val (activity, pager) = openDownloads()
        val posts = page(pager, 0)
        waitFor { posts.binding.recyclerView.childCount == 1 }
        fun confirm(ok: Boolean) {
            menuAction(posts, R.string.delete)
            // The dialog must be shown under a tag equal to AlertDialogFragment's class name, or
            // this lookup gives null and the cast fails.
            val dialog = activity.supportFragmentManager.findFragmentByTag(AlertDialogFragment::class.java.name) as AlertDialogFragment
            (if (ok) dialog.binding.positiveButton else dialog.binding.negativeButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        confirm(ok = false)
        // Cancelling leaves nothing to wait for, so a fixed 200 ms pause gives any stray work time
        // to run before checking that nothing changed.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(runBlocking { db().postDao().findById("3100000000000000010") })
        assertTrue(postFile.exists())
        assertEquals(1, posts.binding.recyclerView.childCount)

        confirm(ok = true)
        waitFor { posts.binding.recyclerView.childCount == 0 }
        val db = db()
        assertNull(runBlocking { db.postDao().findById("3100000000000000010") })
        assertTrue(runBlocking { db.mediaDao().findByPostId("3100000000000000010") }.isEmpty())
        // After OK the post row, its media rows and the file on disk are all gone, and the emptied
        // list shows the prompt text.
        assertTrue(!postFile.exists())
        assertEquals(View.VISIBLE, posts.binding.promptText.visibility)
    }
}
