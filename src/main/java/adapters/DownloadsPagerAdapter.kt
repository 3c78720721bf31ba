/*
 * Backs the Downloads pager with two DownloadsFragment pages, each built fresh and told through
 * its "title" argument whether it lists saved posts or saved stories.
 */
package adapters

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import uk.fenrator.saver.ui.fragments.downloads.DownloadsFragment
import uk.fenrator.saver.R

/**
 * The two Downloads pages: posts first, then stories. Each page is told which by its "title".
 */
class DownloadsPagerAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment = DownloadsFragment().apply {
        // Position 0 gets the posts string and every other position the stories string, both
        // resolved from the hosting fragment's resources.
        arguments = bundleOf("title" to fragment.getString(if (position == 0) R.string.posts else R.string.stories))
    }
}
