/*
 * Handles a click in one of two ways, chosen by kind. For a HomeFragment it builds a new popup
 * around the fragment's popupMenuAdapter and changes the menu to match the selected item's
 * download state. It then shows the popup centred and dimmed. For a PageFragment it starts
 * PlayerActivity with that page's media in the intent extras under "mediaItem".
 */
package uk.fenrator.saver.ui.fragments.home

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.popup.PopupUtils
import uk.fenrator.saver.ui.fragments.preview.PageFragment
import uk.fenrator.saver.R
import uk.fenrator.saver.ui.activities.PlayerActivity
import uk.fenrator.saver.ui.customViews.layoutManagers.WrappedLinearLayoutManager

/**
 * Serves two owners. The public constructors fix kind to 0 for HomeFragment and 1 for
 * PageFragment, so the casts in onClick always match the owner type.
 */
class PopupMenuClickListener private constructor(
        private val kind: Int,
        val activity: FragmentActivity,
        val owner: Any
) : OnClickListener {

    constructor(
            activity: FragmentActivity,
            owner: HomeFragment
    ) : this(0, activity, owner)

    constructor(
            activity: FragmentActivity,
            owner: PageFragment
    ) : this(1, activity, owner)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = owner as HomeFragment
                val lifecycleActivity = activity
                fragment.apply {

                    /** show menu here **/
                    val rootView = LayoutInflater.from(lifecycleActivity)
                            .inflate(R.layout.popup_menu, null)
                    val popupWindow = PopupWindow(rootView, WRAP_CONTENT, WRAP_CONTENT)
                    // Stored on the fragment, so the fragment holds the window that is currently
                    // showing.
                    this.popupWindow = popupWindow
                    val menuRecyclerView = rootView.findViewById<RecyclerView>(R.id.rv_menu_items)!!
                    menuRecyclerView.layoutManager = WrappedLinearLayoutManager(lifecycleActivity)

                    // With no selected item, the menu is left as the previous click left it.
                    homeViewModel.selectedItem.value?.let {
                        if (it.isDownloaded) {
                            // A downloaded item gets a menu inflated fresh from menuRes into a new
                            // MenuBuilder. This brings back the repost and delete entries that an
                            // earlier click on a not-downloaded item may have removed.
                            popupMenuAdapter.menu = MenuBuilder(popupMenuAdapter.activity)

                            MenuInflater(popupMenuAdapter.activity)
                                    .inflate(
                                            popupMenuAdapter.menuRes,
                                            popupMenuAdapter.menu
                                    )
                        } else {
                            // Removes the two entries from the current menu in place; removing an
                            // id that is already gone has no effect, so repeated clicks leave the
                            // same menu.
                            popupMenuAdapter.menu.removeItem(R.id.action_repost)
                            popupMenuAdapter.menu.removeItem(R.id.action_delete)
                        }
                    }
                    // Set after the menu is adjusted, so the list binds the final set of items.
                    menuRecyclerView.adapter = popupMenuAdapter

                    popupWindow.isOutsideTouchable = true
                    popupWindow.isFocusable = true
                    // A transparent background drawable, so only the inflated layout's own
                    // background shows.
                    popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // Uses the clicked view's window as the parent and centres the popup with no
                    // offset.
                    popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0)
                    PopupUtils.dimBehind(popupWindow)
                }
            }
            else -> {
                val lifecycleActivity = activity
                (owner as PageFragment).apply {
                    val intent = Intent(
                            lifecycleActivity,
                            PlayerActivity::class.java
                    ).apply {
                        // media is read from the PageFragment, because the enclosing apply makes
                        // it the receiver.
                        putExtras(bundleOf("mediaItem" to media))
                    }

                    // Started from the activity given to the constructor, not from the fragment.
                    lifecycleActivity.startActivity(intent)
                }
            }
        }
    }

}
