/*
 * Adds the dim flag at half strength to the popup's own window params, then pushes them through
 * the window manager; a root view without WindowManager params is left alone.
 */
package app.popup

import android.content.Context
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * Dims what lies behind a popup that is already showing.
 */
object PopupUtils {
    fun dimBehind(popupWindow: PopupWindow) {
        val container = popupWindow.contentView.rootView
        val params = container.layoutParams as? WindowManager.LayoutParams ?: return
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.dimAmount = 0.5f
        (container.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).updateViewLayout(container, params)
    }
}
