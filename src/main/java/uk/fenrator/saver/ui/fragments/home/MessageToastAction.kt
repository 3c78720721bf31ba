/*
 * A callback that takes a downloaded flag and a message. It marks the selected item as downloaded
 * only when the flag is true, and it shows the message as a long toast only while the fragment's
 * isBusy is still true. It then clears isBusy either way, so of two calls in a row only the first
 * one shows its text.
 */
package uk.fenrator.saver.ui.fragments.home

import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import uk.fenrator.saver.utils.ToastHolder

internal class MessageToastAction(
        private val fragment: HomeFragment,
        private val activity: FragmentActivity
) : (Boolean, String) -> Unit {

    override operator fun invoke(isDownloaded: Boolean, message: String) {
        fragment.apply {
            if (isDownloaded) {
                homeViewModel.selectedItem.value?.let {
                    it.isDownloaded = true
                }
            }
            // Read before isBusy is reset below; a message that arrives after
            // DownloadCompletedAction has cleared the flag is dropped without a toast.
            if (fragment.isBusy) {
                val applicationContext = this@MessageToastAction.activity.applicationContext
                // Cancels whichever toast either action showed last, because both store it in
                // ToastHolder.toast.
                ToastHolder.toast?.cancel()
                ToastHolder.toast = Toast.makeText(applicationContext, message, Toast.LENGTH_LONG)
                // The same API 30 gate as DownloadCompletedAction, since text toasts have no view
                // from that level on.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    (ToastHolder.toast?.view?.findViewById<View>(android.R.id.message) as TextView).gravity = Gravity.CENTER
                }
                ToastHolder.toast?.show()
            }
            isBusy = false

        }
    }

}
