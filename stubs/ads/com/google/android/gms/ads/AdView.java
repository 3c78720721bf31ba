// Stand-in for the AdMob SDK (an ad service that is not rebuilt here): the members the app calls, no more.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner's place in a layout; it stays empty, since every load ends with no fill. */
public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * AdMob fetches an ad here; this stub only calls postNoFill.
     */
    public void loadAd(AdRequest request) {
        AdListener.postNoFill(adListener);
    }
}
