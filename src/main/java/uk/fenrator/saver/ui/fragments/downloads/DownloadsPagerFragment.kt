/*
 * Builds the downloads screen by inflating the tabs layout, giving its ViewPager2 a
 * DownloadsPagerAdapter, and linking the TabLayout to the pager through a TabLayoutMediator
 * configured by TabConfigurator. It also makes horizontal swipes less eager by tripling the
 * pager's inner touch slop through reflection. The adapter must be set before the mediator is
 * attached, and on each resume the host MainActivity is told to show its bottom navigation.
 */
package uk.fenrator.saver.ui.fragments.downloads

import adapters.DownloadsPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.TabsBindingBase
import com.google.android.material.tabs.TabLayoutMediator
import uk.fenrator.saver.R
import uk.fenrator.saver.ui.activities.MainActivity
import uk.fenrator.saver.ui.viewModels.MainViewModel

/**
 * This is the fragment that shows the downloads tabs in a ViewPager2
 *
 */
class DownloadsPagerFragment : HiltDownloadsPagerFragment() {
    private val viewModel: MainViewModel by activityViewModels()
    lateinit var binding: TabsBindingBase
    var adapter: DownloadsPagerAdapter?=null

    companion object {
        const val initialPage=0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_downloads_pager, container, false)
        // If no activity is attached, none of this wiring runs and only the bare layout is
        // returned.
        activity?.apply {
            val tabLayoutMediator=TabLayoutMediator(
                binding.tabLayout, binding.viewPager, TabConfigurator(this@DownloadsPagerFragment)
            )

            adapter= DownloadsPagerAdapter(this@DownloadsPagerFragment)
            binding.viewPager.adapter=adapter

            // Raise the inner RecyclerView's touch slop so swiping between tabs is less sensitive
            val recyclerView =
                ViewPager2::class.java.getDeclaredField("mRecyclerView").let { field ->
                    field.isAccessible = true
                    field[binding.viewPager] as RecyclerView
                }

            RecyclerView::class.java.getDeclaredField("mTouchSlop").apply {
                isAccessible = true
                // Example: a slop of 8 px becomes 24 px, so a drag must travel three times as far
                // before paging starts.
                val touchSlop = get(recyclerView) as Int
                set(recyclerView, touchSlop * 3)
            }

            // attach needs the pager's adapter, so it has to come after the assignment above,
            // because TabLayoutMediator throws when the ViewPager2 has no adapter.
            tabLayoutMediator.attach()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The host activity must be a MainActivity, or this cast throws.
        activity?.apply { (this as (MainActivity)).setBottomNavVisibility(View.VISIBLE) }
    }
}
