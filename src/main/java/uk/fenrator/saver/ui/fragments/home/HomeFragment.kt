/*
 * Runs the home screen: it builds the layout once and can return the same views again, wires
 * clicks, adapters and observers to the shared view models, and turns a link from shared text or
 * the clipboard into a post fetch. A fetch stores the post in homeViewModel.selectedItem. It then
 * either starts a download or keeps the post in pendingPost while missing permissions are
 * requested. onResume and window focus changes both call pasteUrl and fetch only when it reports a
 * new link. Two flags can hold back the fetch on a focus gain. It also loads a native ad when a
 * network is present and shares saved media through a chooser.
 */
package uk.fenrator.saver.ui.fragments.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.FrequentProfilesAdapter
import adapters.PopupMenuAdapter
import adapters.ReelTrayAdapter
import app.databinding.HomeBinding
import uk.fenrator.saver.data.db.entities.Post
import app.ui.grid.GridSpacingDecoration
import listeners.WindowFocusListener
import uk.fenrator.saver.ui.viewModels.PendingDownload
import uk.fenrator.saver.R
import uk.fenrator.saver.ui.activities.InfoActivity
import uk.fenrator.saver.ui.activities.MainActivity
import uk.fenrator.saver.ui.customViews.layoutManagers.WrappedGridLayoutManager
import uk.fenrator.saver.ui.customViews.layoutManagers.WrappedLinearLayoutManager
import uk.fenrator.saver.ui.viewModels.MainViewModel
import uk.fenrator.saver.utils.ads.AdmobAds
import uk.fenrator.saver.utils.ClipboardUtils
import uk.fenrator.saver.utils.ToastHolder

/**
 * Implements WindowFocusListener through onWindowFocusChanged, which is where the clipboard is
 * checked again when the window regains focus.
 */
class HomeFragment : HiltHomeFragmentBase(), WindowFocusListener {

    /**
     * Kept across view recreation. onCreateView tests isInitialized to decide whether to inflate
     * again, so the same view tree can be returned more than once.
     */
    lateinit var binding: HomeBinding

    lateinit var admobAds: AdmobAds
    /**
     * Created on the main looper. loadAds clears every callback and message queued on it before
     * each ad load.
     */
    lateinit var adsHandler: Handler
    /**
     * Set on every onCreateView and cleared by the next onResume, so each view creation gets one
     * paste-and-fetch attempt.
     */
    var pendingLoad: Boolean = false

    lateinit var reelTrayAdapter: ReelTrayAdapter
    lateinit var linearLayoutManager: WrappedLinearLayoutManager

    /**
     * Four columns, built together with the frequent profiles adapter in onCreateView.
     */
    lateinit var gridLayoutManager: WrappedGridLayoutManager
    lateinit var frequentProfilesAdapter: FrequentProfilesAdapter

    lateinit var popupMenuAdapter: PopupMenuAdapter
    lateinit var popupWindow: PopupWindow

    val mainViewModel: MainViewModel by activityViewModels()
    val homeViewModel: HomeViewModel by viewModels()

    /**
     * When false, the next focus gain with no skip pending only sets it back to true and does not
     * paste.
     */
    var isClipboardObserverThreadEnabled: Boolean = true
    /**
     * Set after a foreground fetch succeeds or fails. The next focus gain clears it and skips the
     * paste, so focus returning after that fetch does not start another one.
     */
    var isClipboardThreadSkipEnabled: Boolean = false
    var isAdLoaded: Boolean = false

    /**
     * Set when the user presses Download; the message handler shows its toast only while it is set.
     */
    @JvmField
    var isBusy: Boolean = false

    /**
     * Handed to every startDownload call. It stays null until onCreateView assigns it during a
     * fresh inflation.
     */
    var refreshDownloadsCallback: (() -> Unit)? = null
    /**
     * Handed to startDownload only for foreground fetches, so background fetches never report
     * through it.
     */
    var showMessageHandler: ((success: Boolean, message: String) -> Unit)? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_home, menu)
    }

    /**
     * Inflation and wiring run only when shouldSkip is false. Every call then registers any
     * missing observers, binds the view models to the new view lifecycle and marks a load as
     * pending for onResume.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Reuse the existing views unless this is the first inflation or a logged-in user still has an empty reel tray
        val shouldSkip =
            (::binding.isInitialized && (!mainViewModel.isLoggedIn ||
                    (if (reelTrayAdapter.isLoading) 0 else reelTrayAdapter.items.size) != 0))

        // A tray that is still loading counts as empty. For a logged-in user with isLoading true
        // and 5 items, the size used is 0, so shouldSkip is false and the layout is inflated
        // again.
        if (!shouldSkip) {

            binding =
                DataBindingUtil.inflate<HomeBinding>(inflater, R.layout.fragment_home,
                    container,
                    false)

            activity?.apply {

                adsHandler = Handler(Looper.getMainLooper())

                // The load and failure handlers both hold this fragment. adsHandler is created
                // just before them, on the same fresh inflation.
                admobAds = AdmobAds(this as AppCompatActivity,
                    AdLoadedHandler(this@HomeFragment),
                    AdFailedHandler(this@HomeFragment))

            }

            activity?.apply {

                binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(this,
                    R.color.colorContent))
                binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent))

                // Starts with an empty list. The tray's items are filled later, outside this
                // method.
                reelTrayAdapter = ReelTrayAdapter(mainViewModel.isLoggedIn, ArrayList(), false)
                linearLayoutManager = WrappedLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                // Prefetch is disabled on both layout managers, and item animations are turned off
                // on both lists.
                linearLayoutManager.setItemPrefetchEnabled(false)
                binding.rvStories.apply {
                    setHasFixedSize(true)
                    itemAnimator = null
                    adapter = reelTrayAdapter
                    layoutManager = linearLayoutManager
                    isNestedScrollingEnabled = false
                }

                frequentProfilesAdapter = FrequentProfilesAdapter(ArrayList(), true)
                gridLayoutManager = WrappedGridLayoutManager(this, 4)
                gridLayoutManager.setItemPrefetchEnabled(false)
                binding.rvFrequentProfiles.apply {
                    // Adds 20 as the spacing between grid cells through GridSpacingDecoration.
                    addItemDecoration(GridSpacingDecoration(20))
                    setHasFixedSize(true)
                    itemAnimator = null
                    adapter = frequentProfilesAdapter
                    layoutManager = gridLayoutManager
                }

                popupMenuAdapter = PopupMenuAdapter(this, R.menu.menu_recent_post)

            }

            activity?.apply {

                // The integer given to each HomeClickListener picks its action, 0 to 6 in the
                // order these buttons are wired. The post menu button uses PopupMenuClickListener
                // instead.
                binding.btnLogin.setOnClickListener(HomeClickListener(this@HomeFragment, 0))
                binding.ibnClearUrl.setOnClickListener(HomeClickListener(this@HomeFragment, 1))
                binding.btnPaste.setOnClickListener(HomeClickListener(this@HomeFragment, 2))
                binding.btnDownload.setOnClickListener(HomeClickListener(this@HomeFragment, 3))
                binding.ivPostImage.setOnClickListener(HomeClickListener(this@HomeFragment, 4))
                binding.ibnPostShare.setOnClickListener(HomeClickListener(this@HomeFragment, 5))
                binding.ibnPostMenu.setOnClickListener(PopupMenuClickListener(this, this@HomeFragment))
                binding.btnMoreProfiles.setOnClickListener(HomeClickListener(this@HomeFragment, 6))

                reelTrayAdapter.listener = UserStoriesListener(this@HomeFragment)
                frequentProfilesAdapter.onProfileClickListener = InstagramProfileOpener(this@HomeFragment)
                popupMenuAdapter.onMenuItemClickListener = PostMenuClickListener(this@HomeFragment,
                    this)

            }

            activity?.apply {
                // Both callbacks hold this activity and this fragment. They are replaced only when
                // the views are inflated anew.
                refreshDownloadsCallback = DownloadCompletedAction(this@HomeFragment, this)
                showMessageHandler = MessageToastAction(this@HomeFragment, this)
            }

            // Reset to false only when the views are built again. onDestroyView sets it back to
            // true.
            homeViewModel.isStarted = false

        }

        pendingLoad = true

        // Registers only when nothing observes yet, so reusing the views never stacks a second
        // HomeObserver on the same source. Ids 0 to 4 tag the source: premium, login status,
        // loading, permissions, frequent profiles.
        if (!mainViewModel.isPremium.hasObservers()) {
            mainViewModel.isPremium.observe(viewLifecycleOwner, HomeObserver(this, 0))
        }
        if (!mainViewModel.loginStatusFlow.hasObservers()) {
            mainViewModel.loginStatusFlow.observe(viewLifecycleOwner,
                HomeObserver(this, 1))
        }
        if (!homeViewModel.loading.hasObservers()) {
            homeViewModel.loading.observe(viewLifecycleOwner, HomeObserver(this, 2))
        }
        if (!mainViewModel.permissionsGranted.hasObservers()) {
            mainViewModel.permissionsGranted.observe(viewLifecycleOwner, HomeObserver(this, 3))
        }
        if (!homeViewModel.getFrequentProfiles().hasObservers()) {
            homeViewModel.getFrequentProfiles()
                .observe(viewLifecycleOwner, HomeObserver(this, 4))
        }

        // After the checks above: on reused views the binding moves its own observers of these
        // sources to the new view lifecycle here, which would hide the HomeObservers' absence
        binding.lifecycleOwner = viewLifecycleOwner
        // Set after the lifecycle owner, so the binding observes through the current view
        // lifecycle.
        binding.setMainViewModel(mainViewModel)
        binding.setHomeViewModel(homeViewModel)

        // The post card's caption and location, which the layout's bindings leave out
        homeViewModel.selectedItem.observe(viewLifecycleOwner) { post ->
            val media = post?.graphql?.shortcodeMedia
            // If the layout lacks either view, the safe call leaves that text unset. A null post
            // sets both texts to null.
            binding.root.findViewById<TextView>(R.id.tv_caption)?.text =
                media?.edgeMediaToCaption?.edges?.firstOrNull()?.node?.text
            binding.root.findViewById<TextView>(R.id.tv_location)?.text = media?.location?.name
        }

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Enables the menu that onCreateOptionsMenu inflates from menu_home.
        setHasOptionsMenu(true)
    }

    /**
     * Loads ads and selects tab 0 on every resume. The paste and fetch run only once after each
     * onCreateView.
     */
    override fun onResume() {
        super.onResume()
        loadAds()
        activity?.let { (it as MainActivity).selectTab(0) }
        if (pendingLoad) {
            // pasteUrl(false) returns true only when it put a link into the field that differs
            // from the field's text, so reused views that already hold the same link do not fetch
            // again.
            if (pasteUrl(false)) fetchPost(false)
            pendingLoad = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Marks the screen as started. The next fresh inflation in onCreateView resets it to
        // false.
        homeViewModel.isStarted = true
    }

    /**
     * Returns true for any item, including ids this method does not handle.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_about ->
                findNavController().navigate(ActionHomeToInfo(InfoActivity.LaunchMode.About))
            R.id.action_disclaimer ->
                findNavController().navigate(ActionHomeToInfo(InfoActivity.LaunchMode.Disclaimer))
            R.id.action_how_to ->
                findNavController().navigate(R.id.action_homeFragment_to_howToFragment)
            R.id.action_policy ->
                findNavController().navigate(ActionHomeToInfo(InfoActivity.LaunchMode.PrivacyPolicy))
            R.id.action_settings ->
                findNavController().navigate(R.id.action_homeFragment_to_settingsActivity)
        }
        return true
    }

    // Pastes and fetches on regaining focus, unless the next focus change is to be skipped
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Trace: after a foreground fetch the skip flag is true. The next focus gain only clears
        // it. The gain after that pastes, and fetches if the link changed.
        if (hasFocus) {
            if (!isClipboardThreadSkipEnabled) {
                if (isClipboardObserverThreadEnabled) {
                    if (pasteUrl(false)) fetchPost(false)
                } else {
                    isClipboardObserverThreadEnabled = true
                }
            } else {
                isClipboardThreadSkipEnabled = false
            }
        }
    }

    fun loadAds(): Unit {

        // Clears everything queued on adsHandler, so repeated resumes do not leave earlier posts
        // waiting.
        adsHandler.removeCallbacksAndMessages(null)

        activity?.apply {

            // With no network the native ad view is hidden and no load is attempted.
            if (isNetworkAvailable(this)) admobAds.loadNativeAd(binding.adNative)
            else binding.adNative.visibility = View.GONE
        }

    }

    /**
     * On API 23 and up, it returns true only when the active network has cellular, ethernet or
     * Wi-Fi transport. No active network, or any other transport, gives false. Older releases use
     * NetworkInfo's connected-or-connecting state.
     */
    private fun isNetworkAvailable(context: Context): Boolean {

        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).apply {

            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                val network = activeNetwork ?: return false
                val netCapabilities = getNetworkCapabilities(network)

                when {
                    netCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> true
                    netCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> true
                    netCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> true
                    else -> false
                }

            } else {

                activeNetworkInfo?.isConnectedOrConnecting == true
            }

        }

    }

    /**
     * Delegates to the view model. ReelTrayHandler receives the tray and LoadFailureHandler
     * receives a failure, both holding this fragment.
     */
    fun refreshPosts(forceRefresh: Boolean = false) {
        mainViewModel.loadReelTray(forceRefresh, ReelTrayHandler(this), LoadFailureHandler(this))
    }

    /**
     * Reads the link straight from the edit text, so pasteUrl must fill it first for a new link.
     * isBackgroundFetch decides whether the loader shows, whether messages are passed on and
     * whether the next focus gain is skipped. It returns at once if no activity is attached.
     */
    fun fetchPost(isBackgroundFetch: Boolean) {
        val mainActivity = (activity ?: return) as MainActivity

        // The loader is only shown for foreground fetches
        if (!isBackgroundFetch) {
            mainActivity.showLoader()
        }

        homeViewModel.getPost(
            binding.edtInstagramUrl.text.toString(),
            onResponse = { post ->

                homeViewModel.selectedItem.value = post

                if (!isBackgroundFetch) {
                    mainActivity.dismissLoader()
                    isClipboardThreadSkipEnabled = true
                }

                when {
                    mainActivity.hasAllPermissions() -> {
                        // The message handler is passed only for foreground fetches.
                        // refreshDownloadsCallback is passed in both cases.
                        homeViewModel.startDownload(post,
                            refreshDownloadsCallback,
                            if (!isBackgroundFetch) showMessageHandler else null)
                    }
                    else -> {

                        // Without every permission, nothing downloads here. The post is kept in
                        // pendingPost while permissions are requested.
                        homeViewModel.pendingPost = PendingDownload(post, null, 0)

                        mainActivity.requestMissingPermissions()
                    }
                }

            },
            onFailure = { message ->

                if (!isBackgroundFetch) {
                    mainActivity.dismissLoader()
                    isClipboardThreadSkipEnabled = true
                }

                if (message != null &&
                    message.contains("Expected BEGIN_OBJECT but was STRING", ignoreCase = true)
                ) {
                    ToastHolder.showToast(mainActivity,
                        getString(R.string.login_prompt_after_failed_attempt))
                } else if (!isBackgroundFetch && message != null) {
                    ToastHolder.showToast(mainActivity, message)
                }

            })

    }

    /**
     * Returns true only when a non-blank link was found and it differs from the field's current
     * text. The field then takes the link with the cursor at its end. isInstagramFetch only
     * decides whether an exception's message is shown.
     */
    fun pasteUrl(isInstagramFetch: Boolean): Boolean {

        // Any exception in this block ends in false. Its message is shown only when
        // isInstagramFetch is true and an activity is attached.
        try {

            val activity = activity ?: return false
            var refinedUrl = ""

            // Shared text takes precedence over the clipboard
            if ((activity as MainActivity).sharedText != null) {
                val sharedText = activity.sharedText
                if (sharedText != null) {
                    // Drop the query string
                    refinedUrl = if (sharedText.contains("?")) {
                        sharedText.substring(0, sharedText.indexOf('?'))
                    } else sharedText
                    // Cleared after one use, so the next call reads the clipboard instead.
                    activity.sharedText = null
                }
            } else {
                // Only check clipboard if no shared text
                val clipData: ClipData? =
                    (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
                // Only the first clip item is read. A clip with no text leaves refinedUrl empty,
                // and the method returns false.
                val item: ClipData.Item? = clipData?.getItemAt(0)
                val pasteString: String? = item?.text?.toString()
                if (pasteString != null) {
                    ClipboardUtils.copyToClipboard(activity, pasteString)

                    refinedUrl = if (pasteString.contains("?")) {
                        pasteString.substring(0, pasteString.indexOf('?'))
                    } else pasteString
                }
            }

            if (refinedUrl.isNotBlank()) {

                // If the field already holds this link, nothing changes and the method falls
                // through to false.
                if (binding.edtInstagramUrl.text.toString() != refinedUrl) {
                    binding.edtInstagramUrl.setText(refinedUrl)
                    binding.edtInstagramUrl.setSelection(refinedUrl.length)

                    return true
                }

            }

        } catch (e: Exception) {
            if (isInstagramFetch) e.message?.let { message ->

                activity?.let {
                    ToastHolder.showToast(it, message)
                }

            }
        }
        return false
    }

    /**
     * Loads the stored media for the post and shares only the first item. An empty media list does
     * nothing, and the method returns at once with no activity attached.
     */
    fun shareRecentPost(recentPost: Post, isRepost: Boolean) {

        val recentPostActivity = (activity ?: return)

        mainViewModel.loadPostMedia(recentPost.id) { mediaItems ->

            if (mediaItems.isNotEmpty()) {

                // Builds a MediaStore content URI from mediaId, under the video or the images
                // collection depending on the first item's isVideo.
                val contentUri = ContentUris.withAppendedId(if (mediaItems[0].isVideo) {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaItems[0].mediaId)

                val sendIntent: Intent = Intent(Intent.ACTION_SEND)

                sendIntent.type = if (mediaItems[0].isVideo) "video/*" else "image/*"

                sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                // Assigning the flags replaces any earlier flags with the read grant alone.
                sendIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                // A repost limits the intent to this one package. Otherwise any app that handles
                // the send can appear.
                if (isRepost) sendIntent.setPackage("com.instagram.android")

                // Grants read access to the URI to every package that can handle the intent,
                // before the chooser opens.
                recentPostActivity.packageManager.queryIntentActivities(sendIntent,
                    PackageManager.MATCH_DEFAULT_ONLY).forEach { resolveInfo ->
                    recentPostActivity.grantUriPermission(resolveInfo.activityInfo.packageName,
                        contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                // The chooser uses the repost title whether or not isRepost is set.
                recentPostActivity.startActivity(Intent.createChooser(sendIntent, getString(R.string.repost)))

            }

        }

    }

    companion object {

        const val DEFAULT_FLAG: Int = 0

    }

}
