/*
 * Each function reads the context's resources on every call, so the results follow the current
 * configuration, for example after a rotation.
 */
package uk.fenrator.saver.utils

import android.content.Context
import android.content.res.Configuration

/**
 * The system navigation bar's presence, place and size, read from the platform's resources; with
 * no such resource there is no bar and its sizes are 0.
 */
object NavBarUtils {
    fun hasNavBar(context: Context): Boolean {
        val id = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
        // getIdentifier returns 0 for a missing resource, so the id check keeps getBoolean from
        // throwing Resources.NotFoundException.
        return id > 0 && context.resources.getBoolean(id)
    }

    // Phones move the bar to the side in landscape; large screens keep it at the bottom.
    fun isNavBarBottom(context: Context): Boolean {
        val configuration = context.resources.configuration
        // A phone 411 dp wide in landscape gives false, while a tablet with a smallest width of
        // 800 dp gives true in either orientation.
        return configuration.orientation != Configuration.ORIENTATION_LANDSCAPE ||
                configuration.smallestScreenWidthDp >= 600
    }

    fun navBarHeight(context: Context): Int = dimension(context, "navigation_bar_height")

    fun navBarWidth(context: Context): Int = dimension(context, "navigation_bar_width")

    private fun dimension(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        // getDimensionPixelSize turns the dimension into whole pixels for the device's density.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
