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
import app.model.Post
import app.model.Story
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference
import uk.fenrator.saver.data.db.AppDatabase
import uk.fenrator.saver.data.db.entities.Media

/**
 * Results are delivered through this type, always on the main thread in this file.
 */
typealias Callback<T> = (T) -> Unit


class DataRepository(
        context: Context,
        val launcher: ConfigSource,
        appDatabase: AppDatabase,
        api: MediaRepository
) {
    val context = WeakReference(context)
    private val database = Database(appDatabase)
    private val remote = Remote(api)
    private val mediaFiles = MediaFiles()
    /**
     * All database and MediaStore work launched here runs off the main thread.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    //LOCAL
    inner class Database(var database: AppDatabase) {
        fun getPostById(id: String, callback: Callback<Post?>) {
            scope.launch {
                val post = database.postDao().findById(id)
                // Nested launch hops to Main so the callback can touch UI; it is a child of the IO
                // job.
                launch(Dispatchers.Main) { callback.invoke(post) }
            }
        }

        // Each media is written through userDao before the post; the optional callback runs on
        // Main after both writes.
        fun deletePost(post: Post, medias: List<Media>, callback: (() -> Unit)? = null) {
            scope.launch {
                medias.forEach { database.userDao().insert(it) }
                database.postDao().insert(post)
                launch(Dispatchers.Main) { callback?.invoke() }
            }
        }

        fun deleteStory(story: Story, media: Media, callback: (() -> Unit)? = null) {
            scope.launch {
                database.userDao().insert(media)
                database.mediaDao().insert(story)
                launch(Dispatchers.Main) { callback?.invoke() }
            }
        }
    }

    internal inner class Remote(val api: MediaRepository)

    //STORAGE, FS
    internal inner class MediaFiles {

        /**
         * Posted only when MediaStore refuses the delete with a recoverable error; an observer
         * must launch it to ask the user.
         */
        val intentSender = MutableLiveData<IntentSender>()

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
                // If the context was collected, the MediaStore delete is skipped without error.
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
                // By now the pre-Q file delete may already have happened; other exceptions are
                // only printed.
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
         * Matches by display name "<serverId>.<ext>" and takes the first row; returns -1 when
         * nothing matches or the context is gone.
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
                cursor.close()
            }

            return id
        }

        private fun extension(video: Boolean): String {
            return if (video) "mp4" else "jpg"
        }
    }

}
