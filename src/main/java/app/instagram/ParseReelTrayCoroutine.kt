/*
 * Requests the reels tray from a fixed endpoint with the stored session cookie and parses the JSON
 * into ReelTray with lenient Gson. Results reach the callbacks through launches on the main
 * dispatcher.
 */
package app.instagram

import com.google.gson.GsonBuilder
import saver.network.await
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.fenrator.saver.data.remote.models.ReelTray
import saver.network.stringSuspending
import okhttp3.Request
import okhttp3.internal.connection.RealCall
import uk.fenrator.saver.R

suspend fun CoroutineScope.parseReelTray(
    mediaRepository: MediaRepository,
    onSuccess: (ReelTray) -> Unit,
    onError: (String?) -> Unit,
) {
    try {
        Request.Builder().run {
            url("https://i.instagram.com/api/v1/feed/reels_tray/")
            addHeader("User-Agent", "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+")
            // No host check is needed here, because the URL is a fixed HTTPS instagram.com
            // address.
            addHeader("cookie", mediaRepository.getCookie())
        }.let {
            val response = RealCall(mediaRepository.client, it.build(), false).await()

            // A non-2xx reply is closed and turned into an exception, so it reaches onError
            // through the catch.
            if (!response.isSuccessful) {
                response.close()
                throw Exception(mediaRepository.context.get()?.getString(R.string.bad_request_message) + response.message)
            }

            // A null body or text returns silently, with no callback.
            val body = response.body ?: return
            val json = body.stringSuspending() ?: return

            val reelTray = GsonBuilder()
                .setLenient()
                .create()
                .fromJson(json, ReelTray::class.java)

            launch(Dispatchers.Main) {
                onSuccess(reelTray)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()

        launch(Dispatchers.Main) { onError(e.message) }
    }
}
