/*
 * A FrameLayout that inflates one of two native ad layouts and fills it from a NativeAd. The
 * constructor reads a styleable attribute to pick the layout and inflates it into itself.
 * onFinishInflate then caches the child views by id. setNativeAd registers those views with the
 * NativeAdView and sets their text. It also chooses the store name, the advertiser or a star
 * rating for the secondary slot, and only then passes the ad to the NativeAdView. templateTypeName
 * maps the chosen layout back to a name and gives an empty string for any other layout.
 */
package uk.fenrator.saver.utils.ads.nativeTemplate

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import uk.fenrator.saver.R

class TemplateView : FrameLayout {
    private var layoutResId = 0
    private var nativeAdView: NativeAdView? = null
    private var headlineView: TextView? = null
    private var secondaryView: TextView? = null
    private var ratingBar: RatingBar? = null
    private var bodyView: TextView? = null
    private var iconView: ImageView? = null
    private var mediaView: MediaView? = null
    private var callToActionView: Button? = null
    val templateTypeName: String
        get() = if (layoutResId == R.layout.ad_native_medium_template_view) {
            "medium_template"
        } else if (layoutResId == R.layout.ad_native_small_template_view) {
            "small_template"
        } else ""

    /**
     * Create a new TemplateView.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        // Reads the template type attribute. The medium template is used when it is absent.
        val attributes =
            context.theme
                .obtainStyledAttributes(attrs, R.styleable.TemplateView, 0, 0)
        // The finally block recycles the TypedArray even if reading the attribute throws.
        try {
            layoutResId = attributes
                .getResourceId(
                    R.styleable.TemplateView_gnt_template_type,
                    R.layout.ad_native_medium_template_view
                )
        } finally {
            attributes.recycle()
        }
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as root attaches the inflated layout as a child of this view.
        inflater.inflate(layoutResId, this)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each id must exist in the chosen layout, because the non-null casts throw if
        // findViewById returns null.
        nativeAdView = findViewById<View>(R.id.native_ad_view) as NativeAdView
        headlineView = findViewById<View>(R.id.primary) as TextView
        secondaryView = findViewById<View>(R.id.secondary) as TextView
        bodyView = findViewById<View>(R.id.body) as TextView
        callToActionView = findViewById<View>(R.id.cta) as Button
        iconView = findViewById<View>(R.id.icon) as ImageView
        mediaView = findViewById<View>(R.id.media_view) as MediaView
        val background = findViewById<View>(R.id.background) as ConstraintLayout
        ratingBar = findViewById<View>(R.id.rating_bar) as RatingBar
        // Disabled so the bar only displays a rating and cannot be changed by touch.
        ratingBar?.setEnabled(false)
    }

    fun setNativeAd(nativeAd: NativeAd) {
        val store = nativeAd.store
        val advertiser = nativeAd.advertiser
        val headline = nativeAd.headline
        val body = nativeAd.body
        val cta = nativeAd.callToAction
        val starRating = nativeAd.starRating
        val icon = nativeAd.icon
        nativeAdView?.setCallToActionView(callToActionView)
        nativeAdView?.setHeadlineView(headlineView)
        nativeAdView?.setMediaView(mediaView)
        secondaryView?.setVisibility(View.VISIBLE)
        // The advertiser wins when both are set: store "A" with an empty advertiser gives "A",
        // both non-empty gives the advertiser, and both empty gives "".
        val secondaryText: String = if (!TextUtils.isEmpty(nativeAd.store) && TextUtils.isEmpty(nativeAd.advertiser)) {
            nativeAdView?.setStoreView(secondaryView)
            store ?: ""
        } else if (!TextUtils.isEmpty(advertiser)) {
            nativeAdView?.setAdvertiserView(secondaryView)
            advertiser ?: ""
        } else {
            ""
        }
        headlineView?.setText(headline)
        callToActionView?.setText(cta)

        //  Set the secondary view to be the star rating if available.
        if (starRating != null && starRating > 0) {
            secondaryView?.setVisibility(View.GONE)
            ratingBar?.setVisibility(View.VISIBLE)
            ratingBar?.setRating(starRating.toFloat())
            nativeAdView?.setStarRatingView(ratingBar)
        } else {
            secondaryView?.setText(secondaryText)
            secondaryView?.setVisibility(View.VISIBLE)
            ratingBar?.setVisibility(View.GONE)
        }
        if (icon != null) {
            iconView?.setVisibility(View.VISIBLE)
            iconView?.setImageDrawable(icon.drawable)
        } else {
            iconView?.setVisibility(View.GONE)
        }
        if (bodyView != null) {
            bodyView?.setText(body)
            nativeAdView?.setBodyView(bodyView)
        }
        // Called after every asset view is registered, so the NativeAdView is bound with the views
        // above.
        nativeAdView?.setNativeAd(nativeAd)
    }

    fun setStyles(styles: TemplateStyles?) {
        invalidate()
        requestLayout()
    }

}
