// Stand-in for the AdMob SDK (an ad service that is not rebuilt here): the members the app calls, no more.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Told on the main thread how an ad load ended. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Ends a load as this stand-in ends every load: no fill, reported on the main thread. */
    static void postNoFill(AdListener listener) {
        if (listener == null) return;
        // Every load fails with no fill here; the real SDK reports actual outcomes.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.")));
    }
}
