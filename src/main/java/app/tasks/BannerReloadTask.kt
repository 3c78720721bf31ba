/*
 * A Runnable that, when run, loads the preview's banner ad only if the preview is at least
 * resumed, a network is connected and the payload is AdType.Banner. The connectivity test is
 * repeated on every run, so posting the same instance again re-checks current conditions. Any kind
 * other than 5 makes run() do nothing.
 */
package app.tasks

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import androidx.lifecycle.Lifecycle
import uk.fenrator.saver.ui.activities.PreviewActivity
import uk.fenrator.saver.utils.ads.AdType

/**
 * Reloads the preview's banner ad (kind 5). The constructor used sets kind, and run() casts
 * target and payload to the types that constructor accepted.
 */
class BannerReloadTask : Runnable {
    /**
     * Only the public constructor is callable, and it sets 5, so the when in run() always takes
     * that branch.
     */
    @JvmField
    val kind: Int
    @JvmField
    val target: Any
    @JvmField
    val payload: Any

    override fun run() {
        when (this.kind) {
            5 -> {
                val preview = target as PreviewActivity
                val adType = payload as AdType
                // Only load the banner while the screen is in front and a network is available
                if (preview.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    val manager = preview.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // Stays false unless one of the checks below succeeds, so any missing network
                    // information skips the banner.
                    var connected = false
                    // activeNetwork and getNetworkCapabilities need API 23, so older devices fall
                    // back to NetworkInfo.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val activeNetwork: Network? = manager.activeNetwork
                        if (activeNetwork != null) {
                            val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                            if (networkCapabilities != null) {
                                // A network counts only when it uses cellular, ethernet or Wi-Fi
                                // transport. Any other transport leaves connected false.
                                connected = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            }
                        }
                    } else {
                        // activeNetworkInfo is null when there is no default network;
                        // isConnectedOrConnecting also accepts a link that is still being set up.
                        if (manager.activeNetworkInfo != null) {
                            val activeNetworkInfo: NetworkInfo? = manager.activeNetworkInfo
                            connected = activeNetworkInfo!!.isConnectedOrConnecting
                        }
                    }
                    // AdType values other than Banner load nothing, even when connected.
                    if (connected && adType == AdType.Banner) {
                        preview.loadBannerAd()
                    }
                }
            }
        }
    }

    /**
     * Private so that kind can only be set together with matching target and payload types.
     */
    private constructor(kind: Int, target: Any, payload: Any) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    constructor(target: PreviewActivity, payload: AdType) : this(5, target, payload)
}
