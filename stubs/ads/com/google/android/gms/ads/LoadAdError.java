// Stand-in for the AdMob SDK (an ad service that is not rebuilt here): the members the app calls, no more.
package com.google.android.gms.ads;

/** Why an ad load failed. */
public final class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
