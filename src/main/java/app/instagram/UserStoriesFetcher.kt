/*
 * Fetches one user's story reel over HTTP and passes the result, or an error message, to
 * callbacks. Building the object starts the request at once on an IO coroutine. The request sends
 * the session cookie through the session's HTTP client. The JSON body is parsed leniently into a
 * UserReel, and both outcomes are delivered on the main dispatcher.
 */
package app.instagram

import uk.fenrator.saver.data.remote.models.UserReel
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.Request
import saver.network.stringSuspending
import saver.network.await
import uk.fenrator.saver.R

internal class UserStoriesFetcher(
    private val userId: Long,
    private val session: MediaRepository,
    private val onSuccess: (UserReel) -> Unit,
    private val onError: (String?) -> Unit
) {

    private suspend fun CoroutineScope.parseUserStoriesUrl() {
        try {
            val request = Request.Builder()
                .url(
                    "https://i.instagram.com/api/v1/feed/user/{@}/reel_media/".replace(
                        "{@}",
                        "" + userId,
                        true
                    )
                )
                .addHeader(
                    "User-Agent",
                    "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+"
                )
                .addHeader("cookie", session.getCookie())
                .build()
            val response = session.client.newCall(request).await()
            if (response.isSuccessful) {
                // If the body or its text is null, the method returns without calling either
                // callback.
                val body = response.body ?: return
                val string = body.stringSuspending() ?: return
                val userReel = GsonBuilder().setLenient().create().fromJson(
                    string,
                    UserReel::class.java
                )
                // Callbacks are delivered on the main thread
                launch(Dispatchers.Main) {
                    onSuccess.invoke(userReel)
                }
            } else {
                response.close()
                // A non-success status is thrown here so the catch below reports it through
                // onError, with the localized prefix followed by the HTTP reason phrase.
                throw Exception(
                    (session.context.get()?.getString(R.string.bad_request_message)
                            +
                            response.message)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            launch(Dispatchers.Main) {
                onError.invoke(e.message)
            }
        }
    }

    init {
        // The Deferred is discarded, so the caller sees results only through the callbacks.
        CoroutineScope(Dispatchers.IO).async {
            parseUserStoriesUrl()
        }
    }
}
