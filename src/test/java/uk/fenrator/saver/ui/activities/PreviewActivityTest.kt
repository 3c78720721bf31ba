/*
 * Drives PreviewActivity under Robolectric with the same argument bundles the Downloads and
 * user-stories screens build, over a Room database and a fresh media-store provider for each test.
 * Helpers put image rows with bytes into the provider and matching Media rows into the database.
 * They then open the screen and tap delete followed by OK. The main looper is idled after each
 * tap, so posted UI work has run before the asserts. Deletes in the database land on another
 * thread, so those checks poll with short sleeps.
 */
package uk.fenrator.saver.ui.activities

import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.app.RemoteAction
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.room.Room
import uk.fenrator.saver.ui.fragments.downloads.ActionDownloadsToPreview
import uk.fenrator.saver.data.db.entities.Owner
import uk.fenrator.saver.data.db.entities.Post
import uk.fenrator.saver.data.db.entities.Story
import uk.fenrator.saver.ui.fragments.stories.ActionUserStoriesToPreview
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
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
import uk.fenrator.saver.data.db.entities.PostDetails
import uk.fenrator.saver.data.db.entities.StoryDetails
import uk.fenrator.saver.ui.assertInWindow
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Later checks read the effects of deletion through this handle, so it must name the same
     * database file the screen writes to; each test closes it in close().
     */
    private val db = Room.databaseBuilder(app, AppDatabase::class.java, "data.db").build()
    /**
     * The second field becomes the path of the link checked in
     * copyLinkPutsThePostsLinkOnTheClipboard.
     */
    private val post = Post("p1", "CsAmplePost", null, "sun #sun", "alice", 1L)

    @Before
    fun mediaStore() {
        // A new provider instance for each test, so every test starts with no files;
        // aRefusedDeleteAsksTheUsersConsent later registers a different provider over the same
        // authority.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    @After
    fun close() = db.close()

    /** A saved photo of the post (or story): its file in the media store and its row in the database. */
    private fun savePhoto(id: String, storyId: String? = null): Media {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$id.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        }
        // The provider picks the row id, and parseId turns it into the Media's mediaId, which
        // fileIds() is later compared against.
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        // Three bytes give the row a real file behind it, so there is something for the delete to
        // remove.
        app.contentResolver.openOutputStream(uri)!!.use { it.write(byteArrayOf(1, 2, 3)) }
        // postId is set only when storyId is null, so each row belongs to either the post or the
        // story, never both; the blocking insert ensures the row exists before the screen opens.
        return Media(id, ContentUris.parseId(uri), "thumb", "display", false, null, post.id.takeIf { storyId == null }, storyId)
            .also { runBlocking { db.mediaDao().insert(it) } }
    }

    /** The preview started as the Downloads tab starts it for a saved post of two photos. */
    private fun postArgs(): Bundle {
        // The post goes in before savePhoto adds the media rows that name it by id.
        runBlocking { db.postDao().insert(post) }
        val details = PostDetails(post, null, listOf(savePhoto("m1"), savePhoto("m2")))
        // m1 and m2 become the pages in that order, which the delete test relies on when it
        // expects m2 to survive.
        return ActionDownloadsToPreview(PreviewActivity.LaunchMode.Post, details, null).arguments
    }

    private fun openPreview() = open(postArgs())

    /**
     * Returns the controller without running setup, so the ad test can pause it later; open() runs
     * the whole create, start and resume sequence.
     */
    private fun controller(args: Bundle) =
        Robolectric.buildActivity(PreviewActivity::class.java, Intent(app, PreviewActivity::class.java).putExtras(args))

    private fun open(args: Bundle): PreviewActivity =
        controller(args).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    private fun confirmDelete(activity: PreviewActivity) {
        activity.binding.ibnDelete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirmation dialog is taken as the newest fragment of the activity, so the delete
        // tap must have shown it, which the idle before this line makes sure of.
        activity.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.btn_ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Lists the ids of all image rows left in the provider; an empty store gives an empty list,
     * because the sequence ends at the first failed moveToNext.
     */
    private fun fileIds(): List<Long> =
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id"), null, null, null)!!
            .use { generateSequence { if (it.moveToNext()) it.getLong(0) else null }.toList() }

    @Test
    fun showsEachMediaAsAPageAndDeletesTheCurrentOneAfterOk() {
        val activity = openPreview()
        val pages = activity.binding.viewPager.adapter!!
        assertEquals(2, pages.itemCount)
        // The pager opens on page 0, so the delete removes m1 and only this second photo should
        // remain.
        val second = activity.postDetails!!.mediaItems[1]

        confirmDelete(activity)

        // The adapter and the media store already reflect the delete once the looper has been
        // idled, with no polling.
        assertEquals(1, pages.itemCount)
        assertEquals(listOf(second.mediaId), fileIds())
        // The row goes on the repository's own thread.
        repeat(50) { if (runBlocking { db.mediaDao().findByPostId(post.id) }.size > 1) Thread.sleep(100) }
        // The poll above gives up after about 5 s (50 × 100 ms), and this assert then reports
        // whatever rows are left.
        assertEquals(listOf(second), runBlocking { db.mediaDao().findByPostId(post.id) })
    }

    @Test
    fun everyControlLiesInsideTheWindow() {
        val b = openPreview().binding
        // Covers every overlay control, including the three copy buttons, on Robolectric's default
        // screen size.
        assertInWindow(b.ibnBack, b.ivAvatarImage, b.tvCaptionText, b.foldButton, b.ibnDelete, b.ibnShare, b.ibnRepost,
            b.ibnViewInInsta, b.ibnCopyPostLink, b.ibnCopyHashtags, b.ibnCopyCaption)
    }

    @Test
    fun theFoldButtonUnfoldsThenFoldsTheCaption() {
        val activity = openPreview()
        val caption = activity.binding.tvCaptionText
        val fold = activity.binding.foldButton
        // Starts folded: 1 line with the unfold label. One click gives 10 lines and the fold
        // label, and a second click restores the start, so the button toggles rather than only
        // opening.
        assertEquals(1 to app.getString(R.string.unfold), caption.maxLines to fold.text.toString())
        fold.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(10 to app.getString(R.string.fold), caption.maxLines to fold.text.toString())
        fold.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1 to app.getString(R.string.unfold), caption.maxLines to fold.text.toString())
    }

    @Test
    fun copyLinkPutsThePostsLinkOnTheClipboard() {
        val activity = openPreview()
        activity.binding.ibnCopyPostLink.performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("https://www.instagram.com/p/CsAmplePost/", clipboard!!.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun deletingAStorysOnlyPageRemovesStoryMediaAndFileAndClosesTheScreen() {
        val story = Story("s1_51000001", null, "sample.user", 1L)
        runBlocking { db.storyDao().insert(story) }
        val owner = Owner("51000001", 51000001L, false, "pic", "sample.user", "Sample", false)
        // The single photo is story media: savePhoto leaves its postId null because a storyId is
        // given.
        val details = StoryDetails(story, owner, savePhoto("s1", story.id))
        // This action takes the story details in the third slot and null for post details, the
        // reverse of the Downloads action above.
        val activity = open(ActionUserStoriesToPreview(PreviewActivity.LaunchMode.Story, null, details).arguments)
        assertEquals(1, activity.binding.viewPager.adapter!!.itemCount)

        confirmDelete(activity)

        // With its only page gone the screen finishes itself. The file disappears at once, while
        // the story row goes off the main thread and is polled for below.
        assertTrue(activity.isFinishing)
        assertEquals(emptyList<Long>(), fileIds())
        repeat(50) { if (runBlocking { db.storyDao().getStoryById(story.id) } != null) Thread.sleep(100) }
        assertEquals(null, runBlocking { db.storyDao().getStoryById(story.id) })
    }

    @Test
    fun aBannerWithNoFillIsAskedForAgainOnlyWhileTheScreenIsResumed() {
        val controller = controller(postArgs()).setup()
        val activity = controller.get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // setup() has resumed the screen and the first banner load has already ended with no fill;
        // the listener object identifies each request.
        val first = activity.binding.adBanner.adListener!!
        looper.idleFor(Duration.ofSeconds(2))
        val second = activity.binding.adBanner.adListener
        // Within 2 s of main-looper time a new request with a new listener has been made.
        assertNotSame(first, second)

        controller.pause()
        looper.idleFor(Duration.ofSeconds(4))
        // After pause, 4 s pass (twice the window in which a retry appeared above) and the
        // listener is unchanged, so no retry is made while the screen is not resumed.
        assertSame(second, activity.binding.adBanner.adListener)
    }

    /** A media store that refuses to delete this app's files until the user consents, as Android 10+ may. */
    class RefusingMediaStore : ContentProvider() {
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
            val consent = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
            val action = RemoteAction(Icon.createWithData(ByteArray(1), 0, 1), "Allow", "Allow", consent)
            throw RecoverableSecurityException(SecurityException("not the owner"), "Allow the delete?", action)
        }
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun aRefusedDeleteAsksTheUsersConsent() {
        runBlocking { db.postDao().insert(post) }
        // Ids 1 and 2 have no files behind them, since the refusing provider stores nothing; the
        // delete reaches the provider regardless.
        val media = listOf(1L, 2L).map { Media("m$it", it, "thumb", "display", false, null, post.id, null) }
        // Registered after mediaStore() has run, so it overrides MediaStoreProvider for the same
        // authority before the screen opens.
        Robolectric.setupContentProvider(RefusingMediaStore::class.java, MediaStore.AUTHORITY)
        val activity = open(ActionDownloadsToPreview(PreviewActivity.LaunchMode.Post, PostDetails(post, null, media), null).arguments)

        confirmDelete(activity)

        // The screen asks for consent through an intent-sender request, which the shadow records
        // together with the request code the screen passes.
        assertEquals(11111, shadowOf(activity).lastIntentSenderRequest.requestCode)
    }
}
