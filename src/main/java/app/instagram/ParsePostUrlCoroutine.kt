/*
 * Fetches a post's JSON by appending a query parameter to the given link, then parses it into
 * ResponsePost with lenient Gson. The request is awaited in the calling coroutine, and each
 * callback is launched on the main dispatcher in the receiver scope.
 */
package app.instagram

import com.google.gson.GsonBuilder
import saver.network.await
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.fenrator.saver.data.remote.models.ResponsePost
import saver.network.stringSuspending
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.internal.connection.RealCall
import uk.fenrator.saver.R

suspend fun CoroutineScope.parsePostUrl(
    link: String,
    mediaRepository: MediaRepository,
    onSuccess: (ResponsePost) -> Unit,
    onError: (String?) -> Unit,
) {
    try {
        Request.Builder().run {
            url("${link}?__a=1")
            addHeader("User-Agent", "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+")
            // Building here only reads the URL for the host check. An invalid link makes url() or
            // build() throw, and that reaches the catch and onError.
            if (isInstagramHost(build().url)) addHeader("cookie", mediaRepository.getCookie()) else this
        }.let {
            val response = RealCall(mediaRepository.client, it.build(), false).await()

            if (!response.isSuccessful) {
                response.close()
                throw Exception(mediaRepository.context.get()?.getString(R.string.bad_request_message) + response.message)
            }

            // If the body or its text is null, the function returns without calling either
            // callback.
            val body = response.body ?: return
            val json = body.stringSuspending() ?: return

            val post = GsonBuilder()
                .setLenient()
                .create()
                .fromJson(json, ResponsePost::class.java)

            launch(Dispatchers.Main) {
                onSuccess(post)
            }
        }
    } catch (e: Exception) {
        // Network failures, non-2xx replies and Gson parse errors all end here. The callback
        // receives only the message.
        e.printStackTrace()

        launch(Dispatchers.Main) { onError(e.message) }
    }
}

/**
 * True for instagram.com or any subdomain such as i.instagram.com over HTTPS. Plain HTTP and hosts
 * like notinstagram.com fail, so they never get the cookie.
 */
private fun isInstagramHost(url: HttpUrl): Boolean =
    url.isHttps && (url.host == "instagram.com" || url.host.endsWith(".instagram.com"))
