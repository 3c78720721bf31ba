package saver.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Reading the body blocks, so it runs on the IO dispatcher.
 */
suspend fun ResponseBody.stringSuspending(): String = withContext(Dispatchers.IO) {
    // Falls back to UTF-8 when there is no content type or charset. A byte order mark
    // overrides both. The source is closed even if reading fails.
    string()
}

/**
 * Runs the call without blocking; cancelling the coroutine cancels the call.
 */
suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onResponse(call: Call, response: Response) = continuation.resume(response)

        override fun onFailure(call: Call, e: IOException) = continuation.resumeWithException(e)
    })
}
