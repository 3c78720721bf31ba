/*
 * Backs the home screen by fetching posts through the repository's remote API and queuing
 * WorkManager downloads. A download is queued only when the database does not already hold the
 * post and no unfinished work is tagged with its id. For each download it flattens the post's
 * media (every carousel child, or the single item) into parallel lists of URLs, ids and video
 * flags, passes them as worker input, and watches both the work's result and its
 * DownloadWorker.progressMap entry with forever-observers. It also exposes the stored owners as
 * LiveData, created once from the owner DAO.
 */
package uk.fenrator.saver.ui.fragments.home

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.repository.queries.DataRepository
import uk.fenrator.saver.data.db.entities.Owner
import uk.fenrator.saver.data.remote.models.ResponsePost
import uk.fenrator.saver.ui.viewModels.PendingDownload
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutionException
import uk.fenrator.saver.R
import uk.fenrator.saver.workers.DownloadWorker

/**
 * This is a ViewModel class that starts post downloads and exposes the stored owners
 *
 */
class HomeViewModel(context:Context,@JvmField val repository: DataRepository) : ViewModel() {
    /**
     * The context is held weakly so the ViewModel does not keep it alive, and once it is collected
     * startDownload does nothing.
     */
    val contextRef=WeakReference(context)
    lateinit var owners: LiveData<List<Owner>>
    @JvmField val loading=
        MutableLiveData<Boolean>().apply { value = false }
    @JvmField val selectedItem = MutableLiveData<ResponsePost>()
    @JvmField var isStarted=false
    @JvmField var pendingPost:PendingDownload?=null
    /**
     * statusCode begins at the Int value of the Completed status rather than empty.
     */
    @JvmField val statusCode=MutableLiveData<Int>().apply { value = DownloadWorker.DownloadStatus.Completed.toInt() }

    /**
     * Fetches the post at [url] (`<url>?__a=1`); both callbacks run on the main thread.
     */
    fun getPost(url: String, onResponse: (ResponsePost) -> Unit, onFailure: (String?) -> Unit) {
        repository.remote.api.getPost(url, onResponse, onFailure)
    }

    /**
     * Every step is conditional: with no context or no shortcode media id nothing happens, a
     * stored post only triggers showMessage(true, already-downloaded text), and a running download
     * is skipped without a message. onDownloaded and showMessage may be null and are handed on to
     * WorkResultObserver.
     */
    fun startDownload(responsePost: ResponsePost,onDownloaded: (() -> Unit)?,showMessage: ((isDownloaded:Boolean,message:String)->Unit)?) {
        val context=contextRef.get()
        if (context!=null){
            val wM = WorkManager.getInstance(context)
            // This id is used as the work tag, the work_id input and the
            // DownloadWorker.progressMap key.
            val workId =responsePost.graphql?.shortcodeMedia?.id
            // The queued work waits until a network connection is available.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            if (workId != null) {
                repository.database.getPostById(workId) {
                    if (it!=null){
                        showMessage?.let { it(true,context.getString(R.string.post_already_downloaded)) }
                    }else {
                        // A download is skipped while work tagged with this id is queued or running
                        var isRunning = false
                        val statuses = WorkManager.getInstance(context).getWorkInfosByTag(workId)
                        try {
                            // get blocks until WorkManager returns the list, and if it fails or is
                            // interrupted the error is only printed and isRunning stays false, so
                            // the download is still queued.
                            for (workInfo in statuses.get()) {
                                // Any unfinished work with this tag blocks a new request, whatever
                                // entries follow it.
                                if (!workInfo.state.isFinished) isRunning = true
                            }
                        } catch (e: ExecutionException) {
                            e.printStackTrace()
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }

                        if (!isRunning) {
                            // The three lists stay index-aligned, with one entry per media item.
                            // Example: a carousel with a video and a photo gives urls [videoUrl,
                            // last display resource src], ids [videoId, photoId] and mediaTypes
                            // [true, false].
                            val urls: MutableList<String?> = ArrayList()
                            val ids: MutableList<String?> = ArrayList()
                            val mediaTypes :MutableList<Boolean> =ArrayList()

                            responsePost.graphql?.shortcodeMedia?.let { media->

                                media.edgeSidecarToChildren?.edges?.let {
                                    for (edge in it) {
                                        val node=edge.node
                                        if (node.isVideo) {
                                            urls.add(node.videoUrl)
                                        } else {
                                            // Photos use the src of the last entry in
                                            // displayResources.
                                            urls.add(node.displayResources[node.displayResources.size-1].src)
                                        }
                                        ids.add(node.id)
                                        mediaTypes.add(node.isVideo)
                                    }
                                }?: run {
                                    if (media.isVideo) {
                                        urls.add(media.videoUrl)
                                    } else {
                                        urls.add(media.displayResources[media.displayResources.size-1].src)
                                    }
                                    ids.add(media.id)
                                    mediaTypes.add(media.isVideo)
                                }
                            }

                            // Tagging the request with workId is what lets the getWorkInfosByTag
                            // check above find it on a later call.
                            val downloadWorkRequest = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
                                .setInputData(
                                    workDataOf(
                                        "work_id" to workId,
                                        "urls" to urls.toTypedArray(),
                                        "ids" to ids.toTypedArray(),
                                        "media_types" to mediaTypes.toBooleanArray()
                                    )
                                )
                                .setConstraints(constraints)
                                .addTag(workId)
                                .build()

                            wM.enqueue(downloadWorkRequest)

                            // Both observers use observeForever, which binds them to no lifecycle
                            // owner.
                            wM.getWorkInfoByIdLiveData(downloadWorkRequest.id)
                                .observeForever(
                                    WorkResultObserver(wM, this, responsePost, onDownloaded, showMessage, context)
                                )
                            val observer=
                                DownloadProgressObserver(this, workId)

                            // A fresh MutableLiveData replaces any earlier entry for this id
                            // before the progress observer subscribes to it.
                            DownloadWorker.progressMap[workId] = MutableLiveData()
                            DownloadWorker.progressMap[workId]?.let {
                                it.observeForever(observer)
                            }
                        }
                    }
                }
            }
        }
    }

    fun getFrequentProfiles(): LiveData<List<Owner>> {
        // The binding asks again on each rebind: one LiveData from the DAO, made on the first call,
        // so that a new, still empty one does not replace the list it reports.
        if (!::owners.isInitialized) owners=repository.database.database.ownerDao().observeOwners()
        return owners
    }
}
