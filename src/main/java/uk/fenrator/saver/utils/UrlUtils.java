/*
 * Parses the WebView cookie string for an address by splitting it at semicolons, then splitting
 * each trimmed entry at its first equals sign.
 */
package uk.fenrator.saver.utils;

import android.webkit.CookieManager;

/**
 * Reads single cookies that the WebView keeps for an address.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    /**
     * Returns the value of the cookie called name for url, or null when there is none.
     */
    public static String getCookie(String url, String name) {
        String cookies = CookieManager.getInstance().getCookie(url);
        if (cookies == null) {
            return null;
        }
        for (String cookie : cookies.split(";")) {
            // The limit of 2 keeps equals signs inside a value, so a=b=c gives b=c. An entry
            // without an equals sign is skipped, names must match exactly, and for a repeated name
            // the first entry wins.
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(name)) {
                return pair[1];
            }
        }
        return null;
    }
}
