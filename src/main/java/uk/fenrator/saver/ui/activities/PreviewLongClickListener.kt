/*
 * Shows a toast naming a preview action button on long press, with the button's action index
 * choosing the label. It shares ToastHolder with the delete callback, so a new toast cancels any
 * shown one.
 */
package uk.fenrator.saver.ui.activities

import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import uk.fenrator.saver.utils.ToastHolder
import uk.fenrator.saver.R
import uk.fenrator.saver.ui.activities.PreviewActivity.LaunchMode

class PreviewLongClickListener(
    private val activity: PreviewActivity,
    private val action: Int
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        // Long pressing an action button shows its label
        val label = when(action) {
            // For example, action 2 gives the delete label, and 5 depends on launch mode; any
            // unlisted index, such as 6, falls through to the view-in-Instagram label.
            0 -> activity.getString(R.string.repost)
            1 -> activity.getString(R.string.share)
            2 -> activity.getString(R.string.delete)
            3 -> activity.getString(R.string.copy_caption)
            4 -> activity.getString(R.string.copy_hashtags)
            5 -> if (activity.launchMode == LaunchMode.Post) {
                activity.getString(R.string.copy_post_link)
            } else {
                activity.getString(R.string.copy_story_link)
            }
            else -> activity.getString(R.string.view_in_insta)
        }
        ToastHolder.toast?.cancel()
        val toast = Toast.makeText(activity.applicationContext, label, Toast.LENGTH_LONG)
        ToastHolder.toast = toast
        // The toast's own view is only reachable before Android 11
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            (toast?.view?.findViewById<View>(android.R.id.message) as TextView).apply {
                gravity = Gravity.CENTER
            }
        }
        ToastHolder.toast?.show()
        // True consumes the long press, so the view's normal click does not also fire.
        return true
    }

}
