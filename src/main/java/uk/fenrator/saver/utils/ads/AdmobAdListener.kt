/*
 * Forwards the banner AdView's load outcomes to an AdmobAds instance's callbacks, always tagged as
 * Banner.
 */
package uk.fenrator.saver.utils.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * The banner AdView's listener: reports the banner's load or failure to [admobAds]' callbacks.
 */
class AdmobAdListener(private val admobAds: AdmobAds) : AdListener() {

    override fun onAdLoaded() {
        admobAds.onAdLoaded(AdType.Banner)
    }

    /**
     * The error's details are dropped, and only the ad type is passed on.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        admobAds.onAdFailedToLoad(AdType.Banner)
    }
}
