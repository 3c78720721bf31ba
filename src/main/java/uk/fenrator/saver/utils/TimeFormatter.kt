/*
 * Splits a millisecond count into hours, minutes and seconds with integer division, so any
 * fraction of a second is dropped.
 */
package uk.fenrator.saver.utils

import java.util.Locale

/**
 * The player's time labels: "h:mm:ss" from one hour up and "mm:ss" below it, so 3725000 ms shows
 * 1:02:05 and 125000 ms shows 02:05.
 */
object TimeFormatter {
    fun format(milliseconds: Int): String {
        val totalSeconds = milliseconds / 1000
        // For example, 59999 ms gives 59 seconds and shows 00:59, and 3600000 ms shows 1:00:00.
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        return if (hours > 0) {
            String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }
}
