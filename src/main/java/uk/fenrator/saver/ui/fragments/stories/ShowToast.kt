/*
 * Shows a message as a long toast through the application context, replacing the toast kept in the
 * shared ToastHolder so successive messages do not queue behind each other.
 */
package uk.fenrator.saver.ui.fragments.stories

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import uk.fenrator.saver.utils.ToastHolder

internal class ShowToast(private val activity: FragmentActivity) : (String) -> Unit {
    override fun invoke(message: String) {
        val context: Context = activity.applicationContext
        // Cancels any earlier toast; if the holder is empty, nothing is cancelled.
        ToastHolder.toast?.cancel()
        val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        // Stored before showing so that the next call can cancel it.
        ToastHolder.toast = toast
        // Older platforms still expose the toast's own text view, so the text can be centred
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) (toast?.view?.findViewById<View>(android.R.id.message) as TextView).gravity = Gravity.CENTER
        ToastHolder.toast?.show()
    }
}
