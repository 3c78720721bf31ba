package uk.fenrator.saver.ui.fragments.home

import android.os.Build
import androidx.fragment.app.FragmentActivity
import uk.fenrator.saver.data.db.entities.Post
import uk.fenrator.saver.data.db.entities.Media
import uk.fenrator.saver.ui.activities.MainActivity
import uk.fenrator.saver.utils.ToastHolder

/**
 * Final step of post deletion. Each media item's file is removed before the post, and those
 * items go to deletePost. An empty list still deletes the post and shows the toast.
 */
class MediaDeletedCallback(private val fragment: HomeFragment,private val post:Post,private val activity: FragmentActivity):(List<Media>) -> Unit{
    override fun invoke(mediaItems: List<Media>) {
        mediaItems.forEach {
            fragment.mainViewModel.removeMedia(it)
        }
        fragment.mainViewModel.repository.database.deletePost(post,mediaItems, HomeClearCallback(fragment))
        ToastHolder.toast?.cancel()
        val toast = android.widget.Toast.makeText(
            (activity as MainActivity).applicationContext,
            fragment.getString(uk.fenrator.saver.R.string.successfully_deleted),
            android.widget.Toast.LENGTH_LONG
        ).also {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                (it.view?.findViewById<android.view.View>(android.R.id.message)
                    as android.widget.TextView).gravity = android.view.Gravity.CENTER
            }
        }
        ToastHolder.toast = toast
        toast?.show()
    }
}
