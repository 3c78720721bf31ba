/*
 * Lists the items of a menu resource as item_menu rows for the post popups. The menu is inflated
 * once at construction, each row binds one MenuItem, and a row tap reports its position and item
 * to onMenuItemClickListener when one is set. Both the row count and the row contents are read
 * from menu, so replacing it changes what the next bind shows.
 */
package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.annotation.MenuRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MenuItemBindingBase
import uk.fenrator.saver.R

/**
 * Rows of a menu resource for the post popups. Callers may replace menu; the rows follow it the
 * next time the adapter is attached.
 */
@SuppressLint("RestrictedApi")
class PopupMenuAdapter(val activity: FragmentActivity, @MenuRes val menuRes: Int) : RecyclerView.Adapter<PopupMenuAdapter.ViewHolder>() {

    /**
     * MenuBuilder is restricted API, which is what the class-level SuppressLint covers; inflating
     * into it yields a plain Menu without any popup window.
     */
    var menu: Menu = MenuBuilder(activity).also { MenuInflater(activity).inflate(menuRes, it) }
    var onMenuItemClickListener: MenuActionListener? = null

    interface MenuActionListener {
        fun onMenuItemClick(position: Int, item: MenuItem)
    }

    class ViewHolder(val binding: MenuItemBindingBase) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_menu, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = menu.getItem(position)
        holder.binding.setMenuItem(item)
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { onMenuItemClickListener?.onMenuItemClick(holder.bindingAdapterPosition, item) }
    }

    override fun getItemCount() = menu.size()
}
