/*
 * Handles the confirm button of the delete dialog in the preview screen. It deletes what the
 * current pager page shows: in Post mode, just that media while more than one page remains, or the
 * whole post when it is the last page; in every other mode, the story. It then drops the page from
 * the adapter and shows a toast through the shared ToastHolder.
 */
package uk.fenrator.saver.ui.activities

import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.dialogs.AlertDialogFragment
import uk.fenrator.saver.utils.ToastHolder
import uk.fenrator.saver.R
import uk.fenrator.saver.ui.activities.PreviewActivity.LaunchMode

class DeleteDialogCallback(private val activity: PreviewActivity) : AlertDialogFragment.Callback {
    override fun onPositive() {

        // Read before the adapter removal below, which would shift the item at currentItem.
        val media = activity.mediaPagerAdapter?.getMedia(activity.binding.viewPager.currentItem)
        when(activity.launchMode) {
            LaunchMode.Post -> {
                activity.postDetails?.let { details ->
                    // Pages left in the pager, not the post's original media list, tell whether
                    // this is the last one.
                    if((activity.mediaPagerAdapter?.itemCount ?: 0) > 1) {
                        media?.let {
                            activity.previewViewModel.deleteMedia(media)
                            activity.previewViewModel.removeMedia(media)
                        }
                    } else {
                        // Last page: the post goes with all of its media items and the screen
                        // closes.
                        media?.let {
                            activity.previewViewModel.deletePost(details.post, details.mediaItems)
                            activity.previewViewModel.removeMedia(media)
                            activity.finish()
                        }
                    }
                }
            }

            else -> {
                // Every mode other than Post is treated as a story.
                activity.storyDetails?.let {
                    activity.previewViewModel.deleteStory(it.story, it.mediaItem)
                    activity.previewViewModel.removeMedia(it.mediaItem)
                    activity.finish()
                }
            }
        }

        // Runs even after finish(), removing the same currentItem position whose media was deleted
        // above.
        activity.mediaPagerAdapter?.let { adapter ->
            val position = activity.binding.viewPager.currentItem
            adapter.items.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
        // Cancelling the toast held in ToastHolder stops toasts from queuing, and storing the new
        // one lets the next caller cancel it.
        ToastHolder.toast?.cancel()
        val toast = Toast.makeText(activity.applicationContext, activity.getString(R.string.successfully_deleted), Toast.LENGTH_LONG)
        ToastHolder.toast = toast
        // The toast's own view is only reachable before Android 11
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            (toast?.view?.findViewById<View>(android.R.id.message) as TextView).apply {
                gravity = Gravity.CENTER
            }
        }
        ToastHolder.toast?.show()
    }

    /**
     * Cancel and dismiss leave the media untouched.
     */
    override fun onNegative() {

    }

    override fun onDismiss() {

    }

}
