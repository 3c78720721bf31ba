/*
 * Binds each saved post in items to an item_post_download cell, handing the layout the PostDetails
 * and its position. A tap on the cell or on its menu button goes to listener, and nothing happens
 * while that is null. The screen owns items and must notify the adapter after changing it.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PostItemBindingBase
import uk.fenrator.saver.R
import uk.fenrator.saver.data.db.entities.PostDetails

/**
 * Grid of saved posts on the Downloads tab. A tap on an item opens its preview, and its menu
 * button opens the item menu.
 */
class PostsAdapter(@JvmField val items: ArrayList<PostDetails>) : RecyclerView.Adapter<PostsAdapter.ViewHolder>() {

    var listener: PostListener? = null

    interface PostListener {
        fun openPostPreview(position: Int, postDetails: PostDetails)
        fun openPostMenu(position: Int, postDetails: PostDetails)
    }

    class ViewHolder(val binding: PostItemBindingBase) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_post_download, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val postDetails = items[position]
        holder.binding.setPost(postDetails)
        /**
         * The layout gets the bind-time position, whereas the click handlers read
         * bindingAdapterPosition when tapped, which follows moves made since binding.
         */
        holder.binding.setPosition(position)
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { listener?.openPostPreview(holder.bindingAdapterPosition, postDetails) }
        holder.binding.menuButton.setOnClickListener { listener?.openPostMenu(holder.bindingAdapterPosition, postDetails) }
    }

    override fun getItemCount() = items.size
}
