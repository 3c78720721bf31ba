/*
 * Parses a sample post response with Gson, saves it through DataRepository's database helper and
 * reads it back with the Room DAOs, then deletes it and checks that no post or media rows remain.
 * The repository and the test share one AppDatabase instance, so the DAO reads see exactly what
 * the helper wrote, and the database is closed after each test.
 */
package app.repository.queries

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.config.ConfigSource
import app.instagram.MediaRepository
import uk.fenrator.saver.data.remote.models.ResponsePost
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.fenrator.saver.data.db.AppDatabase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new test instance for each test method, so each test builds and closes its own
     * database object.
     */
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "data.db").build()
    private val repository = DataRepository(context, ConfigSource(context), db, MediaRepository(context, ConfigSource(context)))

    @After
    fun close() = db.close()

    /**
     * A sidecar post with two children: the media rows are expected from the children c1 and c2,
     * not from the post's own display resources, and c1's two resources become its thumbnail and
     * display address in that order.
     */
    private val json = """{"graphql":{"shortcode_media":{"id":"p1","shortcode":"SC1","is_video":false,
        "display_resources":[{"src":"thumb/p1"},{"src":"display/p1"}],
        "edge_media_to_caption":{"edges":[{"node":{"text":"hello #tag"}}]},"location":{"name":"Leeds"},
        "edge_sidecar_to_children":{"edges":[
          {"node":{"id":"c1","is_video":false,"display_resources":[{"src":"thumb/c1"},{"src":"display/c1"}]}},
          {"node":{"id":"c2","is_video":true,"video_url":"video/c2","display_resources":[{"src":"thumb/c2"}]}}]},
        "owner":{"id":"o1","username":"alice","full_name":"Alice A","profile_pic_url":"pic","is_verified":true,"is_private":false}}}}"""

    /** Runs the main looper until a repository callback, which always comes back on Main, has run. */
    private fun awaitCallback(start: (() -> Unit) -> Unit) {
        // The callback sets done, and the loop waits by idling the main looper, where the
        // callbacks land, while short real sleeps let background work move forward.
        var done = false
        start { done = true }
        val deadline = System.currentTimeMillis() + 5000
        // The loop gives up after 5 seconds of wall time, so a callback that never arrives fails
        // the assertion instead of hanging the test.
        while (!done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("callback ran", done)
    }

    @Test
    fun savePostStoresOwnerPostAndMediaAndDeletePostRemovesThem() {
        val post = Gson().fromJson(json, ResponsePost::class.java)
        awaitCallback { repository.database.savePost(post, it) }

        // runBlocking calls the suspending DAO method from the test thread.
        val details = runBlocking { db.postDetailsDao().findDetailsById("p1") }
        assertNotNull(details)
        assertEquals("hello #tag", details!!.post.caption)
        assertEquals("Leeds", details.post.location)
        assertEquals("Alice A", details.owner.fullName)
        assertEquals("o1", details.owner.ownerId)
        // Sorting by record id keeps the check independent of the order in which the DAO returns
        // rows.
        val media = details.mediaItems.sortedBy { it.recordId }
        assertEquals(listOf("c1", "c2"), media.map { it.recordId })
        assertEquals(listOf("thumb/c1", "display/c1"), listOf(media[0].thumbUrl, media[0].displayUrl))
        assertEquals("video/c2", media[1].videoUrl)
        assertTrue(media[1].isVideo)

        // The delete is given the rows that were read back, so exactly those ids are removed.
        awaitCallback { repository.database.deletePost(details.post, details.mediaItems, it) }
        assertNull(runBlocking { db.postDao().findById("p1") })
        // An empty list, not null, is expected once the post has no media left.
        assertTrue(runBlocking { db.mediaDao().findByPostId("p1") }.isEmpty())
    }
}
