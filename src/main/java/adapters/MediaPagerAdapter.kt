/*
 * Pages through the media of one saved post or story, one PageFragment each. The list is shared
 * with the screen, and ids taken from recordId let the pager tell which existing fragments still
 * match an item after that list changes.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import uk.fenrator.saver.ui.fragments.preview.PageFragment
import uk.fenrator.saver.data.db.entities.Media

/**
 * The preview's pages: one PageFragment for each media item of a saved post or story. The screen
 * removes a deleted page from [items] and then notifies the removal.
 */
class MediaPagerAdapter(activity: FragmentActivity, val items: ArrayList<Media>) :
    FragmentStateAdapter(activity) {

    /**
     * Returns null instead of throwing for a position past the end, such as one just removed.
     */
    fun getMedia(position: Int): Media? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = PageFragment.newInstance(items[position])

    // Pages are keyed by their media rather than their position, so after a removal the page
    // that moves into the freed position gets its own fragment instead of the deleted one's.
    override fun getItemId(position: Int): Long = items[position].recordId.hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean =
        items.any { it.recordId.hashCode().toLong() == itemId }
}
