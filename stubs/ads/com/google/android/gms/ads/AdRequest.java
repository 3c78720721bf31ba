// Stand-in for the AdMob SDK (an ad service that is not rebuilt here): the members the app calls, no more.
package com.google.android.gms.ads;

/** An ad request; it carries nothing, since every load of this stand-in ends with no fill. */
public final class AdRequest {
    /** The error code of a load that found no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
