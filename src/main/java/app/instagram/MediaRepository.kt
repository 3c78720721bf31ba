/*
 * Bundles what every Instagram request shares: the context held weakly, an IO-dispatcher coroutine
 * scope, one OkHttp client and the cookie from the config source. getPost and loadReelTray launch
 * parsePostUrl and parseReelTray in that scope and pass this repository along, while
 * getUserStories hands it to a UserStoriesFetcher instead of launching. Results come back only
 * through the onSuccess and onError callbacks.
 */
package app.instagram

import android.content.Context
import app.config.ConfigSource
import uk.fenrator.saver.data.remote.models.ReelTray
import uk.fenrator.saver.data.remote.models.ResponsePost
import uk.fenrator.saver.data.remote.models.UserReel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import java.lang.ref.WeakReference

/**
 * The Instagram web API: the app's OkHttp client, the kept login cookie and the scope its calls run in.
 */
class MediaRepository(context: Context, private val config: ConfigSource) {
    /**
     * Weak so the repository never keeps the context alive; get() gives null once it has been
     * collected.
     */
    @JvmField
    val context = WeakReference(context)

    @JvmField
    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * When the system property `saver.instagram.server` names a server (e.g. http://127.0.0.1:8123),
     * requests to instagram.com and its subdomains go to it instead, with the same path and query.
     */
    @JvmField
    val client: OkHttpClient = OkHttpClient.Builder().apply {
        // Read once, while this client is built; a missing or unparsable value adds no
        // interceptor.
        System.getProperty("saver.instagram.server")?.toHttpUrlOrNull()?.let { server ->
            addInterceptor { chain ->
                val url = chain.request().url
                // Only scheme, host and port are swapped; a host that merely ends in instagram.com
                // without the dot, or any other host, passes through unchanged.
                if (url.host == "instagram.com" || url.host.endsWith(".instagram.com")) {
                    val moved = url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
                    chain.proceed(chain.request().newBuilder().url(moved).build())
                } else {
                    chain.proceed(chain.request())
                }
            }
        }
    }.build()

    fun getCookie(): String = config.getCookie()

    fun getPost(link: String, onSuccess: (ResponsePost) -> Unit, onError: (String?) -> Unit) {
        scope.launch { parsePostUrl(link, this@MediaRepository, onSuccess, onError) }
    }

    fun loadReelTray(onSuccess: (ReelTray) -> Unit, onError: (String?) -> Unit) {
        scope.launch { parseReelTray(this@MediaRepository, onSuccess, onError) }
    }

    fun getUserStories(userId: Long, onSuccess: (UserReel) -> Unit, onError: (String?) -> Unit) {
        UserStoriesFetcher(userId, this, onSuccess, onError)
    }
}
