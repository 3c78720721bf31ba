/*
 * Builds a native ad loader on each call, fills the given template when an ad arrives and reports
 * the outcome through the two callbacks the screen supplied at construction.
 */
package uk.fenrator.saver.utils.ads

import android.app.Activity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import uk.fenrator.saver.utils.ads.nativeTemplate.TemplateView

/**
 * Loads the app's ads for one screen and reports each load's end to that screen: [onAdLoaded] or
 * [onAdFailedToLoad] with the [AdType] of the load. Banners are loaded by the screen's AdView
 * with an AdmobAdListener, which reports through the same callbacks.
 */
class AdmobAds(
    private val activity: Activity,
    val onAdLoaded: (AdType) -> Unit,
    val onAdFailedToLoad: (AdType) -> Unit
) {

    fun loadNativeAd(templateView: TemplateView) {
        // Each call builds a new loader and request, so calling again starts another load rather
        // than refreshing the first.
        AdLoader.Builder(activity, NATIVE_AD_UNIT_ID)
            .forNativeAd { nativeAd ->
                templateView.setNativeAd(nativeAd)
                // The template is filled before onAdLoaded runs, so the callback can show a view
                // that already holds the ad.
                onAdLoaded(AdType.Native)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // Only failures arrive here; a successful load reaches forNativeAd instead.
                    onAdFailedToLoad(AdType.Native)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    companion object {
        // AdMob's published test unit for native ads: the app's own unit id is not in its sources.
        private const val NATIVE_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110"
    }
}
