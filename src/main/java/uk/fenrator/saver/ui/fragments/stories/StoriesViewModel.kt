/*
 * Queues a download for a single story through WorkManager, unless the story is already stored or
 * already has unfinished work. downloadStory first asks the repository's database for the story by
 * its id. The callback reports an error if the story is found. Otherwise it checks for existing
 * work tagged with the story id. If none of that work is unfinished, it enqueues a
 * network-constrained DownloadWorker request that carries one URL, the id and a video/image flag.
 * It then attaches observers that live until removed: one for the work's result and one for a
 * progress LiveData stored in DownloadWorker.progressMap under the story id.
 */
package uk.fenrator.saver.ui.fragments.stories

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutionException
import uk.fenrator.saver.data.db.entities.Story
import app.repository.queries.DataRepository
import uk.fenrator.saver.data.remote.models.ResponseStory
import uk.fenrator.saver.ui.viewModels.PendingDownload
import uk.fenrator.saver.R
import uk.fenrator.saver.data.remote.models.User
import uk.fenrator.saver.workers.DownloadWorker

class StoriesViewModel(context: Context, @JvmField val repository: DataRepository) : ViewModel() {
    /**
     * Held weakly so this view model does not keep the context alive; once the context has been
     * collected, downloadStory returns without doing anything.
     */
    private val contextRef = WeakReference(context)
    @JvmField var pendingStory: PendingDownload? = null
    @JvmField var loading = false
    @JvmField val downloading = MutableLiveData<Boolean>()
    @JvmField val downloadFinished = MutableLiveData<Boolean>()

    /**
     * Both flags start as false so observers see a defined value; assigning value on a
     * MutableLiveData must happen on the main thread, so construction has to run there.
     */
    init {
        downloading.value = false
        downloadFinished.value = false
    }

    fun downloadStory(
        storyProfile: User?,
        responseStory: ResponseStory,
        onFinish: (() -> Unit)?,
        onError: ((String) -> Unit)?
    ) {
        val context = contextRef.get() ?: return
        val manager = WorkManager.getInstance(context)
        val database = repository.database

        // The lookup hands back the stored Story or null, and only null leads on to queuing work.
        val callback: (Story?) -> Unit = { res ->
            // If the story exists do nothing or send an error callback
            if (res != null) {
                onError?.invoke(context.getString(R.string.story_already_downloaded))

            } else {
                val workManager = WorkManager.getInstance(context)
                // Looks up work by the story id, the same tag added when building the request
                // below, so an earlier request for this story is found.
                val statuses = workManager.getWorkInfosByTag(responseStory.storyId)
                // Any unfinished work info with this tag counts
                var running = false
                try {
                    // get() blocks the thread running this callback until WorkManager returns the
                    // list.
                    val workInfoList = statuses.get()
                    for (workInfo in workInfoList) {
                        val state = workInfo.state
                        // An ENQUEUED or BLOCKED job also counts as running, so it stops a
                        // second request.
                        if (!state.isFinished) running = true
                    }
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    running = false
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    running = false
                }
                if (!running) {
                    var requestBuilder =
                        Constraints.Builder()
                    requestBuilder =
                        requestBuilder.setRequiredNetworkType(NetworkType.CONNECTED)
                    val urls =
                        ArrayList<String>()
                    val ids =
                        ArrayList<String>()
                    val mediaTypes =
                        ArrayList<Boolean>()
                    // A non-null video duration marks a video: only the first video version's URL
                    // is taken and flagged true, and if videoVersions is null no URL or flag is
                    // added while the id still is; for a photo the first image candidate's URL is
                    // flagged false.
                    if (responseStory.videoDuration != null) {
                        val list =
                            responseStory.videoVersions
                        if (list != null) {
                            val i = 0
                            urls.add(list[i].url)
                            mediaTypes.add(true)
                        }
                    } else {
                        urls.add(
                            responseStory.imageVersions.candidates[0].url
                        )
                        mediaTypes.add(false)
                    }
                    ids.add(responseStory.storyId)
                    // The three arrays line up by index, here each with one entry; the boolean
                    // list is boxed with convertPrimitiveBooleanArray before going into Data.
                    val inputData = HashMap<String, Any>()
                    inputData["work_id"] =
                        responseStory.storyId
                    inputData["urls"] =
                        urls.toTypedArray()
                    inputData["ids"] =
                        ids.toTypedArray()
                    inputData["media_types"] =
                        Data.convertPrimitiveBooleanArray(mediaTypes.toBooleanArray())
                    var imageRequest =
                        OneTimeWorkRequest.Builder(DownloadWorker::class.java)
                    imageRequest =
                        imageRequest.setConstraints(requestBuilder.build())
                    imageRequest =
                        imageRequest.setInputData(Data.Builder().putAll(inputData).build())
                    // This tag is what the unfinished-work check above matches on, blocking a
                    // second request for the same story.
                    imageRequest = imageRequest.addTag(
                        responseStory.storyId
                    )
                    val request = imageRequest.build()
                    manager.enqueue(request)
                    // observeForever has no lifecycle owner, so the observer stays attached until
                    // something removes it.
                    manager.getWorkInfoByIdLiveData(request.id)
                        .observeForever(
                            WorkResultObserver(
                                manager,
                                this,
                                storyProfile,
                                responseStory,
                                onFinish,
                                onError,
                                context
                            )
                        )

                    val downloadProgressObserver = DownloadProgressObserver(responseStory)

                    // A new LiveData replaces any earlier entry for this story id before the
                    // progress observer is attached to it.
                    DownloadWorker.progressMap[responseStory.storyId] =
                        MutableLiveData()
                    DownloadWorker.progressMap[responseStory.storyId]?.observeForever(downloadProgressObserver)
                }
            }
        }

        // Everything above runs only inside this callback, after the lookup completes.
        database.fetchStory(responseStory.storyId, callback)
    }

}
