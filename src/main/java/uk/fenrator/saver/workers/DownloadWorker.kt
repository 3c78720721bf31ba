/*
 * Runs as a WorkManager coroutine job that reads parallel arrays from its input and fetches each
 * address in turn with the client from MediaRepository. Each body is streamed into a new media
 * store entry, and progress is posted to the LiveData registered for the work id in progressMap,
 * going from Indeterminate through percentages to Completed. Missing input or a failed response
 * ends the work with failure at once.
 */
package uk.fenrator.saver.workers

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.config.ConfigSource
import app.instagram.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import saver.network.await
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Downloads the media of one post or story (input `work_id`, `urls`, `ids`, `media_types`, true for
 * a video) with the app's client and saves each as `<id>.mp4` or `<id>.jpg` in the media store.
 */
class DownloadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * The values that a download's progress LiveData holds besides a percentage.
     */
    enum class DownloadStatus(private val code: Int) {
        /**
         * The negative codes keep these states apart from percentages, which run from 0 to 100.
         */
        Idle(-3),
        Completed(-2),
        Indeterminate(-1);

        fun toInt(): Int = code
    }

    override suspend fun doWork(): Result {
        // If any input key is missing, the work fails before anything is fetched or posted.
        val workId = inputData.getString("work_id") ?: return Result.failure()
        val urls = inputData.getStringArray("urls") ?: return Result.failure()
        // ids and media_types are read with the indices of urls, so each must be at least as long
        // as urls or the loop throws ArrayIndexOutOfBoundsException.
        val ids = inputData.getStringArray("ids") ?: return Result.failure()
        val mediaTypes = inputData.getBooleanArray("media_types") ?: return Result.failure()
        val client = MediaRepository(applicationContext, ConfigSource(applicationContext)).client
        // postValue is used because doWork runs off the main thread, and if no LiveData is
        // registered under workId, nothing is posted.
        progressMap[workId]?.postValue(DownloadStatus.Indeterminate.toInt())
        for (i in urls.indices) {
            val response = client.newCall(Request.Builder().url(urls[i]).build()).await()
            // use closes the response and its body, both after a save and on the early return.
            response.use {
                val body = it.body
                // An HTTP error on item i stops the work; items before it stay saved, and
                // Completed is never posted.
                if (!it.isSuccessful || body == null) return Result.failure()
                // Stream copying and file writes block, so they run on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    // Progress counts finished items plus the current item's fraction, so with 2
                    // urls and item 1 half copied, (1 + 0.5) * 100 / 2 gives 75.
                    save(ids[i], mediaTypes[i], body) { done ->
                        progressMap[workId]?.postValue(((i + done) * 100 / urls.size).toInt())
                    }
                }
            }
        }
        progressMap[workId]?.postValue(DownloadStatus.Completed.toInt())
        return Result.success()
    }

    /**
     * From Q on the file goes through MediaStore (Pictures or Movies/FenraTor); below Q into
     * Download/FenraTor, then it is entered in the media store by its path.
     */
    private fun save(id: String, isVideo: Boolean, body: ResponseBody, progress: (Double) -> Unit) {
        val resolver = applicationContext.contentResolver
        // The collection decides whether the entry is listed as an image or a video, and the name
        // becomes, for example, p1.jpg for a photo with id p1.
        val collection: Uri = if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$id." + if (isVideo) "mp4" else "jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, if (isVideo) "video/mp4" else "image/jpeg")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val folder = if (isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder + File.separator + "FenraTor")
            // IS_PENDING 1 hides the new entry from other apps until the update after the copy
            // sets it back to 0.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)
            // A null insert means no entry exists, and the exception ends doWork.
            val uri = resolver.insert(collection, values) ?: throw IllegalStateException("media store refused $id")
            resolver.openOutputStream(uri)!!.use { copy(body, it, progress) }
            resolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
        } else {
            val dir = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + "FenraTor")
            dir.mkdirs()
            val file = File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
            FileOutputStream(file).use { copy(body, it, progress) }
            @Suppress("DEPRECATION")
            values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
            resolver.insert(collection, values)
        }
    }

    private fun copy(body: ResponseBody, out: OutputStream, progress: (Double) -> Unit) {
        // contentLength is -1 when the server sends no length; the guard below then reports no
        // progress for that item and never divides by 0.
        val length = body.contentLength()
        val buffer = ByteArray(8192)
        var copied = 0L
        body.byteStream().use { input ->
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                out.write(buffer, 0, read)
                copied += read
                // With a length of 1000 and 250 bytes copied, the fraction passed on is 0.25.
                if (length > 0) progress(copied.toDouble() / length)
            }
        }
    }

    /**
     * doWork only reads progressMap and never adds or removes entries, so whoever enqueues the
     * work has to register the LiveData first.
     */
    companion object {
        /**
         * Progress of each running download, by its work id.
         */
        @JvmField
        val progressMap = HashMap<String, MutableLiveData<Int>>()
    }
}
