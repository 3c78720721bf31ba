package saver.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import okhttp3.internal.Util

/**
 * Reading the body blocks, so it runs on the IO dispatcher.
 */
suspend fun ResponseBody.stringSuspending(): String = withContext(Dispatchers.IO) {
    val source = this@stringSuspending.source()
    try {
        // Falls back to UTF-8 when there is no content type or charset. A byte order mark
        // overrides both.
        val charset = contentType()?.charset(Util.UTF_8) ?: Util.UTF_8
        source.readString(Util.bomAwareCharset(source, charset))
    } finally {
        // The source is closed even if reading fails.
        Util.closeQuietly(source)
    }
}
