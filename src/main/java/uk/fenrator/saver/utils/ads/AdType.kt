/*
 * Two values that tell which load a shared AdmobAds callback is reporting.
 */
package uk.fenrator.saver.utils.ads

/**
 * The kind of ad a load was for, handed to [AdmobAds]' callbacks: the native ad on Home or the
 * banner on the preview.
 */
enum class AdType {
    Native,
    Banner
}
