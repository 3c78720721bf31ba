// Stand-in for the AdMob SDK (an ad service that is not rebuilt here): the members the app calls, no more.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Where a native ad's image or video would show. */
public class MediaView extends FrameLayout {
    /**
     * Stays empty; AdMob's MediaView draws the ad's media.
     */
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
