/*
 * Shows a saved post's or story's media in a swipeable pager. It applies the stored theme and
 * language before inflating its data-bound layout. onCreate copies the navigation args into fields
 * and the binding, builds the pager adapter according to the launch mode, gives each button click
 * and long-click listener objects that carry numeric codes, and feeds the repository's
 * intentSender LiveData into a ResultDispatcher. Every onResume reloads the banner ad through
 * loadBannerAd. shareMedia turns a Media item into a MediaStore content URI and offers it through
 * a chooser.
 */
package uk.fenrator.saver.ui.activities

import adapters.MediaPagerAdapter
import uk.fenrator.saver.utils.ads.AdmobAdListener
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.SparseArray
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.navigation.navArgs
import com.google.android.gms.ads.AdRequest
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.PreviewBaseBinding
import java.util.Locale
import uk.fenrator.saver.R
import uk.fenrator.saver.data.db.entities.Media
import uk.fenrator.saver.data.db.entities.PostDetails
import uk.fenrator.saver.data.db.entities.StoryDetails
import uk.fenrator.saver.ui.viewModels.MainViewModel
import uk.fenrator.saver.ui.viewModels.PreviewViewModel
import uk.fenrator.saver.utils.ads.AdmobAds

class PreviewActivity : InjectablePreviewActivity() {

    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * Each mode carries a fixed int, and BY_VALUE maps that int back to the enum, so 2 gives
     * Story; SparseArray.get returns null for a value that has no mode.
     */
    enum class LaunchMode(val value: Int) {
        Post(1),
        Story(2);

        companion object {
            val BY_VALUE = SparseArray<LaunchMode>()

            /**
             * Runs once, when the companion is first used, and fills BY_VALUE from every declared
             * mode.
             */
            init {
                values().forEach { BY_VALUE.put(it.value, it) }
            }
        }
    }

    /**
     * navArgs reads the launching intent's extras lazily, so args is first touched in onCreate
     * after super.onCreate.
     */
    val args: PreviewActivityArgs by navArgs()

    private val mainViewModel: MainViewModel by viewModels()

    val previewViewModel: PreviewViewModel by viewModels()

    /**
     * Assigned in onCreate; loadBannerAd, which also uses it, runs from onResume, which comes
     * after onCreate.
     */
    lateinit var binding: PreviewBaseBinding

    lateinit var launchMode: LaunchMode
    /**
     * Filled from args; either may be null, and the launch mode decides which one builds the
     * pager.
     */
    var postDetails: PostDetails? = null
    var storyDetails: StoryDetails? = null
    lateinit var admobAds: AdmobAds
    /**
     * Stays null when the chosen details have no media, and the pager then gets no adapter.
     */
    var mediaPagerAdapter: MediaPagerAdapter? = null

    /**
     * Created on the main looper in onCreate; loadBannerAd clears everything queued on it before
     * each new request.
     */
    lateinit var adsHandler: Handler

    fun loadBannerAd() {
        // A null token removes every pending callback and message, not just those of one kind.
        adsHandler.removeCallbacksAndMessages(null)

        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and up, the network counts only if it reports a cellular, ethernet or Wi‑Fi
        // transport; a missing network or missing capabilities gives false. Older versions accept
        // a connected or still-connecting network.
        val hasNetwork = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cm.activeNetwork?.let {
                cm.getNetworkCapabilities(it)?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                }
            } ?: false
        } else {
            @Suppress("DEPRECATION")
            cm.activeNetworkInfo?.isConnectedOrConnecting ?: false
        }

        // Without a usable network the banner is hidden instead of requested
        if (hasNetwork) {
            binding.adBanner.apply {
                // The listener is set before loadAd so that admobAds receives this request's load
                // callbacks.
                adListener = AdmobAdListener(admobAds)
                loadAd(AdRequest.Builder().build())
            }
        } else {
            binding.adBanner.visibility = View.GONE
        }
    }

    fun shareMedia(media: Media, instagram: Boolean) {
        val isVideo = media.isVideo

        val collection = if (isVideo) {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val uri = ContentUris.withAppendedId(collection, media.mediaId)

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = if (isVideo) {
                "video/*"
            } else {
                "image/*"
            }
            putExtra(Intent.EXTRA_STREAM, uri)
            // Assigning flags replaces any flags the intent already had.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            if (instagram) {
                // Limits the intent to that single package, so only its activities are resolved
                // below.
                setPackage("com.instagram.android")
            }
        }

        val resInfoList: List<ResolveInfo> =
            packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

        // Grants read access on the URI to every package that can handle the intent, so whichever
        // app is picked can open it.
        resInfoList.forEach {
            val packageName = it.activityInfo.packageName
            grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        startActivity(Intent.createChooser(intent, getString(R.string.repost)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only "Light" and "Dark" force a mode; any other stored value follows the system setting.
        val prefTheme = mainViewModel.getThemePreference()
        when (prefTheme) {
            "Light" ->
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            "Dark" ->
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else ->
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

        // The stored language becomes the process default locale and is written into the resources
        // configuration, so strings resolve in that language.
        val language = mainViewModel.getLanguagePreference()
        val config = resources.configuration
        val locale = Locale(language)
        Locale.setDefault(locale)
        config.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                setLocale(locale)
            } else {
                @Suppress("DEPRECATION")
                this.locale = locale
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createConfigurationContext(config)
        }
        // Must run before setContentView below, or the layout would inflate with the old locale.
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview)
        adsHandler = Handler(Looper.getMainLooper())
        admobAds = AdmobAds(
            this,
            PreviewAdLoadedHandler(this),
            PreviewAdFailedHandler(this)
        )

        launchMode = args.launchMode
        postDetails = args.postDetails
        storyDetails = args.storyDetails

        binding.setLaunchMode(launchMode)
        binding.setPostDetails(postDetails)
        binding.setStoryDetails(storyDetails)
        // Setting the lifecycle owner lets LiveData bound in the layout through previewViewModel
        // refresh the views.
        binding.lifecycleOwner = this
        binding.setViewModel(previewViewModel)

        // Page indicators are only shown for posts with several media items
        var enableTabs = false

        // Post mode turns on page dots only for more than one item, so 3 items get dots and 1 gets
        // none. Story mode always wraps its single item in a one-element list, with no dots.
        when (launchMode) {
            LaunchMode.Post -> {
                postDetails?.mediaItems?.let {
                    enableTabs = it.size > 1
                    mediaPagerAdapter = MediaPagerAdapter(this, ArrayList(it))
                }
            }

            LaunchMode.Story -> {
                storyDetails?.mediaItem?.let {
                    mediaPagerAdapter = MediaPagerAdapter(this, arrayListOf(it))
                }
            }
        }

        mediaPagerAdapter?.let {
            // The adapter has to be on the ViewPager before TabLayoutMediator.attach, which throws
            // an IllegalStateException when the pager has no adapter.
            binding.viewPager.adapter = it
            if (enableTabs) {
                binding.run {
                    TabLayoutMediator(
                        tabLayoutDots,
                        viewPager,
                        TabConfigStrategy
                    ).attach()
                }
            }
        }
        binding.run {
            // Click and long-click listeners use separate code sets, so the same number does not
            // mean the same action. For example, ibnCopyCaption's click is 4 and ibnCopyHashtags's
            // long click is also 4.
            ibnBack.setOnClickListener(PreviewClickListener(this@PreviewActivity, 0))
            ibnShare.setOnClickListener(
                PreviewClickListener(
                    this@PreviewActivity,
                    1
                )
            )
            ibnShare.setOnLongClickListener(
                PreviewLongClickListener(
                    this@PreviewActivity,
                    1
                )
            )
            ibnCopyCaption.setOnClickListener(
                PreviewClickListener(
                    this@PreviewActivity,
                    4
                )
            )
            ibnCopyCaption.setOnLongClickListener(
                PreviewLongClickListener(
                    this@PreviewActivity,
                    3
                )
            )
            ibnCopyHashtags.setOnClickListener(
                PreviewClickListener(
                    this@PreviewActivity,
                    5
                )
            )
            ibnCopyHashtags.setOnLongClickListener(
                PreviewLongClickListener(
                    this@PreviewActivity,
                    4
                )
            )
            ibnCopyPostLink.setOnClickListener(
                PreviewClickListener(
                    this@PreviewActivity,
                    6
                )
            )
            ibnCopyPostLink.setOnLongClickListener(
                PreviewLongClickListener(
                    this@PreviewActivity,
                    5
                )
            )
            ibnViewInInsta.setOnClickListener(
                PreviewClickListener(
                    this@PreviewActivity,
                    7
                )
            )
            ibnViewInInsta.setOnLongClickListener(
                PreviewLongClickListener(
                    this@PreviewActivity,
                    6
                )
            )
            ibnRepost.setOnClickListener(
                PreviewClickListener(
                    this@PreviewActivity,
                    8
                )
            )
            ibnRepost.setOnLongClickListener(
                PreviewLongClickListener(
                    this@PreviewActivity,
                    0
                )
            )
            ibnDelete.setOnClickListener(
                PreviewClickListener(
                    this@PreviewActivity,
                    2
                )
            )
            ibnDelete.setOnLongClickListener(
                PreviewLongClickListener(
                    this@PreviewActivity,
                    2
                )
            )
            // foldButton, like ibnBack, gets only a click listener, and click code 3 is used
            // nowhere else.
            foldButton.setOnClickListener(
                PreviewClickListener(
                    this@PreviewActivity,
                    3
                )
            )
        }
        // hasActiveObservers counts only observers whose owner is at least started. The check
        // skips adding a ResultDispatcher while one is active; the observer is bound to this
        // activity's lifecycle.
        if (!previewViewModel.repository.mediaFiles.intentSender.hasActiveObservers()) {
            previewViewModel.repository.mediaFiles.intentSender.observe(
                this,
                ResultDispatcher(this)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the network check and the ad request happen
        // again each time.
        loadBannerAd()
    }
}
