/*
 * Binds each saved story in items to an item_story_download cell and passes taps on the cell or
 * its menu button to listener, which may stay null. The screen owns the list and must notify the
 * adapter after changing it.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StoryItemBinding
import uk.fenrator.saver.R
import uk.fenrator.saver.data.db.entities.StoryDetails

/**
 * Grid of saved stories on the Downloads tab. A tap on an item opens its preview, and its menu
 * button opens the item menu.
 */
class StoriesAdapter(@JvmField val items: ArrayList<StoryDetails>) : RecyclerView.Adapter<StoriesAdapter.ViewHolder>() {

    var listener: StoryListener? = null

    interface StoryListener {
        fun openStoryPreview(position: Int, storyDetails: StoryDetails)
        fun openStoryMenu(position: Int, storyDetails: StoryDetails)
    }

    class ViewHolder(val binding: StoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_story_download, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val storyDetails = items[position]
        holder.binding.setStoryDetails(storyDetails)
        holder.binding.executePendingBindings()
        /**
         * Only the StoryDetails goes to the layout, not its position; taps report
         * bindingAdapterPosition as read at tap time, so a moved cell reports where it is now.
         */
        holder.binding.root.setOnClickListener { listener?.openStoryPreview(holder.bindingAdapterPosition, storyDetails) }
        holder.binding.btnMenu.setOnClickListener { listener?.openStoryMenu(holder.bindingAdapterPosition, storyDetails) }
    }

    override fun getItemCount() = items.size
}
