/*
 * Checks the Room database end to end under Robolectric: an owner, a post and two media rows go in
 * through their DAOs, come back joined through the post-details DAO, and the post's delete then
 * takes its media rows with it. The database is built on the Robolectric application and closed
 * after each test.
 */
package uk.fenrator.saver.data.db

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import uk.fenrator.saver.data.db.entities.Owner
import uk.fenrator.saver.data.db.entities.Post
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.fenrator.saver.data.db.entities.Media

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "data.db").build()

    @After
    fun close() = db.close()

    /**
     * Builds a media row whose thumbnail and display values come from the id, so media("m1", "p1")
     * gives "thumb/m1" and "display/m1"; postId or storyId ties it to its parent.
     */
    private fun media(id: String, postId: String?, storyId: String? = null) =
        Media(id, 7L, "thumb/$id", "display/$id", false, null, postId, storyId)

    @Test
    fun storesPostWithOwnerAndMediaAndDeleteCascades() = runBlocking {
        db.ownerDao().insert(Owner("1", null, true, "pic", "alice", "Alice A", false))
        val post = Post("p1", "SHORT", "Leeds", "hello #tag", "alice", 5L)
        db.postDao().insert(post)
        db.mediaDao().insert(media("m1", "p1"))
        db.mediaDao().insert(media("m2", "p1"))

        val details = db.postDetailsDao().findDetailsById("p1")!!
        assertEquals(post, details.post)
        assertEquals("Alice A", details.owner.fullName)
        // Sorted because the joined media list has no order the test can count on.
        assertEquals(listOf("m1", "m2"), details.mediaItems.map { it.recordId }.sorted())
        assertEquals(2, db.mediaDao().findByPostId("p1").size)

        db.postDao().delete(post)
        assertNull(db.postDao().findById("p1"))
        // The media rows were never deleted directly, so their absence here comes from the post's
        // delete.
        assertTrue(db.mediaDao().findByPostId("p1").isEmpty())
    }
}
