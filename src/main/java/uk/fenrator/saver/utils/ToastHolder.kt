/*
 * Each showToast call replaces the public static toast field, and Java callers reach both the
 * field and the method without the object instance.
 */
package uk.fenrator.saver.utils

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

/**
 * The app's one toast slot: a new message cancels the one still showing.
 */
object ToastHolder {
    @JvmStatic
    var toast: Toast? = null

    @JvmStatic
    fun showToast(context: Context, message: String) {
        toast?.cancel()
        // Using the application context keeps the toast from holding on to a caller's activity.
        toast = Toast.makeText(context.applicationContext, message, Toast.LENGTH_LONG)
        // Older platforms still expose the toast's own text view, so the text can be centred
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) (toast?.view?.findViewById<View>(android.R.id.message) as TextView).gravity = Gravity.CENTER
        toast?.show()
    }
}
