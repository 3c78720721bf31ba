/*
 * Replaces the system clipboard's primary clip with the given text as plain text, under the label
 * Post Url.
 */
package uk.fenrator.saver.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Clipboard writes for Home's link field.
 */
object ClipboardUtils {
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Post Url", text))
    }
}
