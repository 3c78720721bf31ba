/*
 * Names each tab as TabLayoutMediator attaches it. Position 0 gets the posts string, and positions
 * 1, 2 and every later one get the stories string.
 */
package uk.fenrator.saver.ui.fragments.downloads

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import uk.fenrator.saver.R

/**
 * Tab titles of the Downloads pager, in the order of DownloadsPagerAdapter's pages.
 */
class TabConfigurator(private val fragment: Fragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Fragment.getString needs the fragment attached to a context, so the mediator has to
        // attach while the fragment is added.
        tab.text = fragment.getString(if (position == 0) R.string.posts else R.string.stories)
    }
}
