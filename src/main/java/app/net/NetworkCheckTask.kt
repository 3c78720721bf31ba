/*
 * A Runnable that asks the home fragment to load native ads only while the fragment is resumed and
 * the device has a usable connection. Older devices need the deprecated NetworkInfo API, so
 * deprecation warnings are suppressed for the whole file.
 */
@file:Suppress("DEPRECATION")

package app.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.FragmentActivity
import uk.fenrator.saver.ui.fragments.home.HomeFragment
import uk.fenrator.saver.utils.ads.AdType

class NetworkCheckTask(private val fragment: HomeFragment, private val activity: FragmentActivity, private val type: AdType) : Runnable {
    override fun run() {
        // It does nothing if the fragment is no longer resumed, for example when the task runs
        // after the user has left the screen.
        if (fragment.lifecycle.currentState < Lifecycle.State.RESUMED) return
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (!when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                        val network = cm.activeNetwork
                        if (network != null) {
                            val capabilities = cm.getNetworkCapabilities(network)
                            // On API 23 and later, the device is online only if the active network
                            // has a cellular, Ethernet or Wi-Fi transport. Missing capabilities
                            // count as offline.
                            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
                                    || capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ?: false
                                    || capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
                        } else false
                    }
                    // On earlier versions, a network that is still connecting also counts as
                    // online.
                    cm.activeNetworkInfo != null -> {
                        cm.activeNetworkInfo!!.isConnectedOrConnecting
                    }
                    else -> false
                }) return
        // Other ad types are ignored, even when the device is online.
        if (type == AdType.Native) {
            fragment.loadAds()
        }
    }
}
