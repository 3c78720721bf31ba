/*
 * A no-argument callback for a finished download. It marks the home view model's selected item as
 * downloaded, replaces any toast on screen with a long "download completed" message, and clears
 * the fragment's isBusy flag. It shares ToastHolder.toast with MessageToastAction, so each new
 * toast cancels the last one instead of stacking behind it.
 */
package uk.fenrator.saver.ui.fragments.home

import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import uk.fenrator.saver.utils.ToastHolder
import uk.fenrator.saver.R

internal class DownloadCompletedAction(
        private val fragment: HomeFragment,
        private val activity: FragmentActivity
) : () -> Unit {

    override operator fun invoke() {
        fragment.apply {
            // When no item is selected, the flag update is skipped but the toast still shows.
            homeViewModel.selectedItem.value?.let {
                it.isDownloaded = true
            }
            // Uses the application context, so the toast holds no reference to the activity.
            val applicationContext = this@DownloadCompletedAction.activity.applicationContext
            val message = getString(R.string.download_completed)
            ToastHolder.toast?.cancel()
            ToastHolder.toast = Toast.makeText(applicationContext, message, Toast.LENGTH_LONG)
            // Below API 30 the text is centred through the toast's default view; from API 30 a
            // text toast gives no view, so this step is skipped.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                (ToastHolder.toast?.view?.findViewById<View>(android.R.id.message) as TextView).gravity = Gravity.CENTER
            }
            ToastHolder.toast?.show()
            // Cleared last, so a MessageToastAction that arrives later finds isBusy false and
            // shows no toast.
            isBusy = false

        }
    }


}
