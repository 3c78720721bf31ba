/*
 * Gathers the local database, a remote media API and device media storage behind one object whose
 * inner classes share a single IO coroutine scope and a weakly held Context. Database methods
 * launch on that scope, so DAO work runs off the main thread, and results come back through
 * callbacks, many of them from a child coroutine on Main. MediaFiles works against MediaStore
 * through the Context: it looks up a stored file's row id by display name and deletes files. When
 * the system demands user consent for a delete, it publishes the consent intent through LiveData.
 */
package app.repository.queries

import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Context
import android.content.IntentSender
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import app.config.ConfigSource
import app.instagram.MediaRepository
import uk.fenrator.saver.data.db.entities.Post
import uk.fenrator.saver.data.db.entities.Story
import uk.fenrator.saver.data.remote.models.ResponsePost
import uk.fenrator.saver.data.remote.models.ResponseStory
import uk.fenrator.saver.data.db.entities.PostDetails
import uk.fenrator.saver.data.db.entities.StoryDetails
import uk.fenrator.saver.data.remote.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference
import uk.fenrator.saver.data.db.AppDatabase
import uk.fenrator.saver.data.db.entities.Media

/**
 * Single-argument result handler; the lookups in this package call it from a coroutine on the Main
 * dispatcher.
 */
typealias Callback<T> = (T) -> Unit


class DataRepository(
        context: Context,
        @JvmField val config: ConfigSource,
        appDatabase: AppDatabase,
        api: MediaRepository
) {
    /**
     * Held weakly so the repository does not keep the Context from being collected; once it is
     * gone, MediaFiles deletes do nothing and findMediaId returns -1.
     */
    @JvmField val context = WeakReference(context)
    @JvmField val database = Database(appDatabase)
    @JvmField val remote = Remote(api)
    @JvmField val mediaFiles = MediaFiles()
    /**
     * Shared by every inner class, so each Database method starts its work on an IO thread.
     */
    @JvmField val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    //LOCAL
    inner class Database(@JvmField var database: AppDatabase) {
        // Loads the post on IO, then delivers the possibly null result from a child coroutine on
        // Main so the callback may touch UI.
        fun getPostById(id: String, callback: Callback<Post?>) {
            scope.launch {
                val post = database.postDao().findById(id)
                launch(Dispatchers.Main) { callback.invoke(post) }
            }
        }

        // Each media row is deleted before the post; the optional callback runs on Main after
        // both deletes.
        fun deletePost(post: Post, medias: List<Media>, callback: (() -> Unit)? = null) {
            scope.launch {
                medias.forEach { database.mediaDao().delete(it) }
                database.postDao().delete(post)
                launch(Dispatchers.Main) { callback?.invoke() }
            }
        }

        // Same order as deletePost: the single media row goes before the story row.
        fun deleteStory(story: Story, media: Media, callback: (() -> Unit)? = null) {
            scope.launch {
                database.mediaDao().delete(media)
                database.storyDao().delete(story)
                launch(Dispatchers.Main) { callback?.invoke() }
            }
        }

        fun deleteMedia(media: Media, callback: (() -> Unit)? = null) {
            scope.launch(block = deleteMediaLambda(this@Database, media, callback))
        }

        fun savePost(post: ResponsePost, callback: (() -> Unit)? = null) {
            // Runs the shared savePost helper inside the IO coroutine, passing that coroutine's
            // scope along with this Database and the enclosing repository.
            scope.launch { savePost(this, post, this@Database, this@DataRepository, callback) }
        }

        fun saveStory(story: ResponseStory, owner: User, callback: (() -> Unit)? = null) {
            scope.launch { saveStory(this, story, owner, this@Database, this@DataRepository, callback) }
        }

        fun getMediaByPostId(postId: String, callback: Callback<List<Media>>) {
            // Returns at once; the extension launches its own job on the shared scope and replies
            // on Main.
            scope.GetMediaByPostIdJob(this, postId, callback)
        }

        fun fetchPostDetails(postId: String, callback: (PostDetails?) -> Unit) {
            // Each fetch object is built and invoked inside an IO coroutine, so its lookup runs
            // off the main thread; the same holds for the three fetches below.
            scope.launch { with(PostDetailsFetch(this@Database, postId, callback)) { invoke() } }
        }

        fun fetchStoryDetails(storyId: String, callback: (StoryDetails?) -> Unit) {
            scope.launch { with(StoryDetailsFetch(this@Database, storyId, callback)) { invoke() } }
        }

        fun fetchStory(storyId: String, callback: (Story?) -> Unit) {
            scope.launch { with(StoryFetch(this@Database, storyId, callback)) { invoke() } }
        }

        fun fetchStoryIds(ownerUsername: String, callback: (List<String>) -> Unit) {
            scope.launch { with(StoryIdsFetch(this@Database, ownerUsername, callback)) { invoke() } }
        }
    }

    /**
     * Holds only the API, so other code can reach it through the repository.
     */
    inner class Remote(@JvmField val api: MediaRepository)

    //STORAGE, FS
    inner class MediaFiles {

        /**
         * Carries the system consent request raised when a delete is refused on Q and later; an
         * observer can launch it so the user can approve.
         */
        @JvmField val intentSender = MutableLiveData<IntentSender>()

        fun deleteMedia(media: Media) {
            try {
                // Below Q the file is also removed directly from Downloads/FenraTor, e.g.
                // record "123" video -> "123.mp4".
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val displayName = "${media.recordId}${if (media.isVideo) ".mp4" else ".jpg"}"
                    val dest = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + "FenraTor" + File.separator + displayName)
                    if (dest.exists()) {
                        dest.delete()
                    }
                }
                // The MediaStore row is deleted on every version, keyed by mediaId under the video
                // or image collection.
                with(context.get()) {
                    this?.let {
                        it.contentResolver?.delete(
                                ContentUris.withAppendedId(
                                        if (media.isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        media.mediaId),
                                null,
                                null
                        )
                    }
                }
            } catch (e: Exception) {
                // Only a RecoverableSecurityException on Q and later becomes a consent request;
                // any other failure is just printed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    (e as? RecoverableSecurityException)?.let {
                        val intentSender = it.userAction.actionIntent.intentSender
                        this.intentSender.value = intentSender
                    } ?: e.printStackTrace()
                } else {
                    e.printStackTrace()
                }
            }

        }

        /**
         * Matches on display name, e.g. server id "123" with isVideo true looks for "123.mp4" in
         * the video collection. Returns the first row's _ID, or -1 when no row matches or there is
         * no Context or cursor.
         */
        fun findMediaId(serverId: String, isVideo: Boolean): Long {
            val projection = arrayOf(MediaStore.Files.FileColumns._ID)
            val uri: Uri = if(isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val cursor: Cursor? = context.get()?.contentResolver?.query(uri,
                    projection,
                    MediaStore.Files.FileColumns.DISPLAY_NAME + " = ?",
                    arrayOf("$serverId." + extension(isVideo)),
                    null)

            var id: Long = -1

            cursor?.let {
                if (it.moveToFirst()) {
                    id = it.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID))
                }
                // The cursor is closed whether or not a row was found.
                cursor.close()
            }

            return id
        }

        private fun extension(video: Boolean): String {
            return if (video) "mp4" else "jpg"
        }
    }

}
