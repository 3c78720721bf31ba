/*
 * Shows a two-column grid of saved posts or saved stories, and picks which one from the "title"
 * argument read in onCreate. onCreate must set title before onCreateView compares it. onCreateView
 * builds the data-bound layout and creates one of the two adapters. It then gives that adapter its
 * listener, sets up the popup menu adapter and observes the matching DAO LiveData through a
 * DownloadsListObserver. showPopupMenu opens a dimmed popup in the centre that lists
 * popupMenuAdapter's items, so it works only after onCreateView has run.
 */
package uk.fenrator.saver.ui.fragments.downloads

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import adapters.PopupMenuAdapter
import adapters.PostsAdapter
import adapters.StoriesAdapter
import app.databinding.DownloadsBindingBase
import app.popup.PopupUtils
import app.ui.grid.GridSpacingDecoration
import uk.fenrator.saver.R
import uk.fenrator.saver.data.db.entities.PostDetails
import uk.fenrator.saver.data.db.entities.StoryDetails
import uk.fenrator.saver.ui.customViews.layoutManagers.WrappedGridLayoutManager
import uk.fenrator.saver.ui.customViews.layoutManagers.WrappedLinearLayoutManager
import uk.fenrator.saver.ui.viewModels.MainViewModel

class DownloadsFragment : HiltFragment() {

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    /** properties **/
    lateinit var title: String
    lateinit var binding: DownloadsBindingBase
    /**
     * Replaced by a new window on every showPopupMenu call, so it always refers to the most
     * recently opened popup.
     */
    lateinit var popupWindow: PopupWindow
    private lateinit var popupMenuAdapter: PopupMenuAdapter
    private lateinit var gridLayoutManager: WrappedGridLayoutManager

    /**
     * onCreateView sets only one of these two adapters, depending on title, and the other stays
     * null; that is why the listener wiring below uses safe calls.
     */
    @JvmField var postsAdapter: PostsAdapter? = null
    @JvmField var storiesAdapter: StoriesAdapter? = null

    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * A lazy holder: getDownloadsViewModel unwraps it, so the view model is created on first
     * access.
     */
    private val downloadsViewModel = viewModels<DownloadsViewModel>()
    @JvmField var postDetails: PostDetails? = null
    @JvmField var storyDetails: StoryDetails? = null

    fun showPopupMenu() {
        // Does nothing while the fragment has no activity.
        activity?.let { lifecycleActivity ->
            /** show menu here **/
            val rootView = LayoutInflater.from(lifecycleActivity)
                    .inflate(R.layout.popup_menu, null)
            popupWindow = PopupWindow(rootView, WRAP_CONTENT, WRAP_CONTENT)
            val menuRecyclerView = rootView.findViewById<RecyclerView>(R.id.rv_menu_items)!!
            menuRecyclerView.layoutManager = WrappedLinearLayoutManager(lifecycleActivity)
            // popupMenuAdapter is assigned only in onCreateView, so calling this before the view
            // exists throws UninitializedPropertyAccessException.
            menuRecyclerView.adapter = popupMenuAdapter

            // Being focusable and outside-touchable lets a touch outside the popup close it.
            popupWindow.isOutsideTouchable = true
            popupWindow.isFocusable = true
            // Centred over the fragment's root view with no offset.
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
            // Called after showAtLocation, once the window is showing.
            PopupUtils.dimBehind(popupWindow)
        }
    }

    fun getDownloadsViewModel() = downloadsViewModel.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // A missing key gives "" rather than null, and any title other than the posts string
            // selects the stories branch in onCreateView.
            title = it.getString("title", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_downloads, container, false)

        // Lets LiveData bound in the layout update only while the fragment's view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(getDownloadsViewModel())

        activity?.let { lifecycleActivity ->

            gridLayoutManager = WrappedGridLayoutManager(lifecycleActivity, 2)
            // Item prefetch is turned off for this grid.
            gridLayoutManager.isItemPrefetchEnabled = false

            binding.recyclerView.addItemDecoration(GridSpacingDecoration(10))
            // Tells the RecyclerView that changes to the adapter's contents don't change its own
            // size.
            binding.recyclerView.setHasFixedSize(true)
            // With no item animator, list updates appear without change animations.
            binding.recyclerView.itemAnimator = null
            binding.recyclerView.layoutManager = gridLayoutManager
            binding.recyclerView.isNestedScrollingEnabled = false
            // The same title test chooses the DAO stream further down, so the adapter and the data
            // source always match.
            if (title == getString(R.string.posts)) {
                postsAdapter = PostsAdapter(ArrayList())
                binding.recyclerView.adapter = postsAdapter
            } else {
                storiesAdapter = StoriesAdapter(ArrayList())
                binding.recyclerView.adapter = storiesAdapter
            }

            /** menu popup ***/
            popupMenuAdapter = PopupMenuAdapter(lifecycleActivity, R.menu.menu_recent_post)
        }

        // Runs after the block above has created the adapters, so the listeners attach to the
        // adapter that exists.
        activity?.let { lifecycleActivity ->

            postsAdapter?.listener = PostListenerAdapter(this)
            // Only one of these two assignments takes effect, because the other adapter is null.
            storiesAdapter?.listener = StoryListenerAdapter(this)

            /** popup menu listener **/
            popupMenuAdapter.onMenuItemClickListener = PostMenuHandler(this, lifecycleActivity)
        }

        /** posts list **/
        if (title == getString(R.string.posts)) {
            // Attaches only when that LiveData has no observer yet, which keeps a second observer
            // off the same stream; the check relies on observePosts returning the same LiveData
            // object both times.
            if (!getDownloadsViewModel().repository.database.database.postDetailsDao().observePosts().hasObservers()) {
                // The tag 0 here, against 1 in the stories branch, is the only difference between
                // the two observers.
                getDownloadsViewModel().repository.database.database.postDetailsDao().observePosts().observe(
                        viewLifecycleOwner,
                        DownloadsListObserver(this, 0)
                )
            }
        } else {
            if (!getDownloadsViewModel().repository.database.database.storyDetailsDao().observeStories().hasObservers()) {
                getDownloadsViewModel().repository.database.database.storyDetailsDao().observeStories().observe(
                        viewLifecycleOwner,
                        DownloadsListObserver(this, 1)
                )
            }
        }

        return binding.root
    }
}
