/*
 * Plays one MediaStore item in a full-screen texture view. onCreate applies the stored theme and
 * language, builds a MediaPlayer for the item's content URI, prepares it asynchronously and wires
 * the buttons, seek bar and texture view to listener objects that receive this activity. Start,
 * pause, seek and position reads all check prepared first, so they do nothing before the prepared
 * callback or after releasePlayer. resizeVideoView computes a box for the video inside the screen.
 * A main-thread ControllerHandler runs a 100 ms progress loop while the controls are visible and
 * the player is playing, and hides the controls six seconds after they were last shown.
 */
package uk.fenrator.saver.ui.activities

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.navigation.navArgs

import app.databinding.PlayerBinding

import uk.fenrator.saver.utils.NavBarUtils
import uk.fenrator.saver.utils.TimeFormatter

import animation.TransitionEndListener
import animation.TransitionStartListener
import animation.ViewTransition

import java.lang.ref.WeakReference
import java.util.Locale

import uk.fenrator.saver.R
import uk.fenrator.saver.data.db.entities.Media
import uk.fenrator.saver.ui.viewModels.MainViewModel
import uk.fenrator.saver.ui.viewModels.PlayerViewModel

class PlayerActivity : InjectablePlayerActivity() {
    /**
     * Navigation arguments for this screen; only mediaItem is read from them, in onCreate.
     */
    val args: PlayerActivityArgs by navArgs()
    val mainViewModel by viewModels<MainViewModel>()
    val playerViewModel by viewModels<PlayerViewModel>()
    lateinit var binding: PlayerBinding
    lateinit var mediaItem: Media
    lateinit var mediaPlayer: MediaPlayer
    /**
     * Set to true when the prepared callback fires, not when prepareAsync is issued. Every player
     * call below is gated on it, and releasePlayer clears it.
     */
    @JvmField var prepared = false
    @JvmField var isPortrait = true
    /**
     * True only when the last real pause came from the user, in which case onResume leaves
     * playback stopped; startPlayback clears it.
     */
    @JvmField var pausedByUser = false
    /**
     * Read by the progress loop in ControllerHandler, which stops posting once this is false; set
     * by the start listeners of the show and hide transitions.
     */
    @JvmField var controlsVisible = true
    /**
     * onResume restarts playback only while this is non-null.
     */
    @JvmField var surfaceTexture: SurfaceTexture? = null
    var audioManager: AudioManager? = null
    /**
     * startPlayback requests focus only while this is false, and abandonAudioFocus clears it only
     * when the abandon call is granted.
     */
    var audioFocusGranted = false
    /**
     * One listener instance is passed to every request and abandon call, so both calls refer to
     * the same listener.
     */
    val audioFocusListener = AudioFocusListener(this)
    /**
     * Created in onCreate before showControls runs, because showControls posts messages to it.
     */
    lateinit var controllerHandler: ControllerHandler
    @JvmField var isMuted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val theme = mainViewModel.getThemePreference()

        // Any value other than Light or Dark, including an unset one, follows the system night
        // mode.
        when (theme) {
            "Light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            "Dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

        val language = mainViewModel.getLanguagePreference()
        val resources = resources
        val configuration = resources.configuration
        val locale = Locale(language)

        Locale.setDefault(locale)

        // setLocale exists from API 17; older releases set the public locale field instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale)
        }
        else {
            configuration.locale = locale
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createConfigurationContext(configuration)
        }

        val dm = resources.displayMetrics

        // The locale is applied before setContentView below, so the inflated layout resolves its
        // strings with the chosen language.
        resources.updateConfiguration(configuration, dm)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_player)
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // With a lifecycle owner set, LiveData in the view model, such as isPlaying, updates the
        // bound views.
        binding.lifecycleOwner = this
        binding.setViewModel(playerViewModel)
        controllerHandler = ControllerHandler(this)
        mediaItem = args.mediaItem

        showControls()
        // No player has been assigned yet on first creation, so the isInitialized check makes this
        // call a no-op here.
        releasePlayer()

        try {
            mediaPlayer = MediaPlayer()
            val mediaStoreUri = if (mediaItem.isVideo) {
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }
            else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            // The item's id is appended to the collection URI chosen by isVideo; for mediaId 42,
            // the URI is that collection URI followed by /42.
            val videoUri = ContentUris.withAppendedId(
                mediaStoreUri,
                mediaItem.mediaId
            )

            mediaPlayer.setDataSource(this, videoUri)
            // Preparation finishes later. The listeners set below still receive its callback,
            // because MediaPlayer posts events to the creating thread's Looper, and that Looper is
            // busy with onCreate until it returns.
            mediaPlayer.prepareAsync()
        }
        catch (e: Exception) {
            // Any failure while creating the player or setting its source closes the screen.
            e.printStackTrace()
            finish()
        }

        setPlayerListeners()

        binding.textureView.surfaceTextureListener = PlayerSurfaceListener(this)
        // Each button passes a distinct code to the shared listener; the codes must stay unique.
        // A tap anywhere else shows or hides the controls.
        binding.ibnBack.setOnClickListener(PlayerControlsClickListener(this, 0))
        binding.ibnRotate.setOnClickListener(PlayerControlsClickListener(this, 1))
        binding.ibnMute.setOnClickListener(PlayerControlsClickListener(this, 2))
        binding.ibnLock.setOnClickListener(PlayerControlsClickListener(this, 3))
        binding.ibnPlayPause.setOnClickListener(PlayerControlsClickListener(this, 4))
        binding.ibnBackward.setOnClickListener(PlayerControlsClickListener(this, 5))
        binding.ibnForward.setOnClickListener(PlayerControlsClickListener(this, 6))
        binding.root.setOnClickListener(PlayerControlsClickListener(this, 7))
        binding.seekBar.setOnSeekBarChangeListener(PlayerSeekBarListener(this))

        setPlayerListeners()
    }

    /**
     * Frees audio focus and the player. Once releasePlayer clears prepared, isPlaying() returns
     * false, so a queued progress message posts no further ones.
     */
    override fun onDestroy() {
        super.onDestroy()
        abandonAudioFocus()
        releasePlayer()
    }

    override fun onPause() {
        super.onPause()

        if (isPlaying()) {
            // Passing false keeps pausedByUser false, so onResume restarts playback when the
            // screen returns.
            pausePlayback(userInitiated = false)
        }
    }

    override fun onResume() {
        super.onResume()

        // A user pause survives a trip to the background. Otherwise, playback resumes with the
        // controls shown, once a surface exists.
        if (!pausedByUser && surfaceTexture != null) {
            showControls()
            startPlayback()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Video dimensions are read only after preparation, when the player can report them.
        if (prepared && this::mediaPlayer.isInitialized) {
            resizeVideoView(mediaPlayer.videoWidth, mediaPlayer.videoHeight)
        }
    }

    /**
     * After release, the lateinit field still holds the released object. Later calls therefore
     * rely on prepared being false, not on isInitialized.
     */
    fun releasePlayer() {
        // A player still preparing, or one whose data source failed, is released too.
        if (this::mediaPlayer.isInitialized) {
            mediaPlayer.reset()
            mediaPlayer.release()
            prepared = false
        }
    }

    /**
     * seekPoint is a position in milliseconds and goes straight to seekTo. The call is ignored
     * before preparation or after release.
     */
    fun seekPlayback(seekPoint: Int) {
        if (prepared && this::mediaPlayer.isInitialized) {
            mediaPlayer.seekTo(seekPoint)
        }
    }

    /**
     * On API 26+, a new request with the same gain and listener is built for the abandon call;
     * older releases use the listener-based call.
     */
    fun abandonAudioFocus() {
        audioManager?.let {
            val audioFocusLost = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.abandonAudioFocusRequest(AudioFocusRequest.Builder(
                    AudioManager.AUDIOFOCUS_GAIN)
                    .setOnAudioFocusChangeListener(audioFocusListener)
                    .build()
                )
            }
            else {
                @Suppress("DEPRECATION")
                it.abandonAudioFocus(audioFocusListener)
            }

            // If abandoning is not granted, the flag stays true and startPlayback will not request
            // focus again.
            if (audioFocusLost == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                audioFocusGranted = false
            }
        }
    }

    /**
     * Attaches the prepared, completion and size-change callbacks; each listener object receives
     * this activity.
     */
    fun setPlayerListeners() {
        mediaPlayer.setOnPreparedListener(PlayerPreparedListener(this))
        mediaPlayer.setOnCompletionListener(PlaybackCompletionListener(this))
        mediaPlayer.setOnVideoSizeChangedListener(PlayerVideoSizeListener(this))
    }

    /**
     * Computes a box for the video inside the full screen and writes it to the texture view's
     * layout params. A video with a zero dimension collapses the view to 0 by 0.
     */
    fun resizeVideoView(videoWidth: Int, videoHeight: Int) {
        val textureView = binding.textureView
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        // Width comes from the display metrics. When a navigation bar sits at the side, its width
        // is added, so the box can span the bar's area too.
        var width = displayMetrics.run {
            windowManager.defaultDisplay.getMetrics(this)
            widthPixels.toFloat()
        }

        if (NavBarUtils.hasNavBar(this)) {
            width += if (!NavBarUtils.isNavBarBottom(this)) {
                NavBarUtils.navBarWidth(this)
            }
            else {
                0
            }
        }

        val windowManager2 = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics2 = DisplayMetrics()
        // Height is found the same way, adding the navigation bar's height only when the bar sits
        // at the bottom.
        var height = displayMetrics2.run {
            windowManager2.defaultDisplay.getMetrics(this)
            heightPixels.toFloat()
        }

        if (NavBarUtils.hasNavBar(this)) {
            height += if (NavBarUtils.isNavBarBottom(this)) {
                NavBarUtils.navBarHeight(this).toFloat()
            }
            else {
                0f
            }
        }

        var screenWidth = width.toInt()
        var screenHeight = height.toInt()

        // Scale is reset so that only the layout size set below decides the drawn size.
        textureView.setScaleX(1.0f)
        textureView.setScaleY(1.0f)

        // The bounds are set only while at least one of them is negative, so this block does not
        // recompute them once all four are set.
        if (textureView.minHeight < 0
            || textureView.maxHeight < 0
            || textureView.minWidth < 0
            || textureView.maxWidth < 0) {
            // The ratio is height over width on a landscape screen and width over height on a
            // portrait one. For example, a 1920x1080 video on a 2400x1080 screen gives 0.5625, and
            // the next branch sets maxWidth 3600, minWidth 640, minHeight 360 and maxHeight 2025.
            val videoAspectRatio = if (screenWidth > screenHeight) {
                videoHeight.toFloat() / videoWidth.toFloat()
            }
            else {
                videoWidth.toFloat() / videoHeight.toFloat()
            }

            if (videoWidth > videoHeight) {
                if (screenWidth > screenHeight) {
                    textureView.maxWidth = (screenWidth * 1.5).toInt()
                    textureView.minWidth = videoWidth / 3
                    textureView.minHeight = (textureView.minWidth * videoAspectRatio).toInt()
                    textureView.maxHeight = (textureView.maxWidth * videoAspectRatio).toInt()
                }
                else {
                    textureView.maxHeight = (screenHeight * 1.3).toInt()
                    textureView.minHeight = videoHeight / 3
                    textureView.minWidth = (textureView.minHeight * videoAspectRatio).toInt()
                    textureView.maxWidth = (textureView.maxHeight * videoAspectRatio).toInt()
                }
            }
            else if (screenWidth > screenHeight) {
                textureView.maxHeight = (screenHeight * 1.5).toInt()
                textureView.minHeight = videoHeight / 3
                textureView.minWidth = (textureView.minHeight / videoAspectRatio).toInt()
                textureView.maxWidth = (textureView.maxHeight / videoAspectRatio).toInt()
            }
            else {
                textureView.maxWidth = (screenWidth * 1.5).toInt()
                textureView.minWidth = videoWidth / 3
                textureView.minHeight = (textureView.minWidth / videoAspectRatio).toInt()
                textureView.maxHeight = (textureView.maxWidth / videoAspectRatio).toInt()
            }
        }

        if (videoWidth > 0 && videoHeight > 0) {
            val density = textureView.context.resources.displayMetrics.density
            val cropAmount = (0.0f * density).toInt()
            // ky uses the same orientation-dependent ratio as the bounds block above.
            val ky = if (screenWidth > screenHeight) {
                videoHeight.toFloat() / videoWidth.toFloat()
            }
            else {
                videoWidth.toFloat() / videoHeight.toFloat()
            }

            if (screenWidth >= screenHeight) {
                if (screenWidth > screenHeight) {
                    // newDim is the box height if the video filled the screen width. For example,
                    // a 1280x720 video on a 1920x1200 screen gives ky 0.5625 and newDim 1080; that
                    // is above 720 and below 1200, so the box becomes 1920x1080.
                    val newDim = (screenWidth * ky).toInt()
                    val croppedHeight = screenHeight - cropAmount
                    // croppedWidth keeps the video ratio at croppedHeight. For example, a
                    // 1080x1920 video on a 2400x1080 screen gives ky 1.778, and the last branch
                    // makes the box 607 wide and 1080 tall.
                    val croppedWidth = (croppedHeight / ky).toInt()

                    if (videoWidth > videoHeight) {
                        if (newDim > videoHeight) {
                            if (newDim < screenHeight) {
                                screenHeight = newDim
                            }
                        }
                        else {
                            screenHeight = croppedHeight
                            screenWidth = croppedWidth
                        }
                    }
                    else if (videoWidth >= videoHeight) {
                        screenHeight = croppedHeight
                        screenWidth = screenHeight
                    }
                    else {
                        screenHeight = croppedHeight
                        screenWidth = croppedWidth
                    }
                }
                else {
                    screenHeight = 0
                    screenWidth = 0
                }
            }
            else {
                // On a portrait screen, fittedHeight is the height for the full screen width and
                // scaledWidth is the width for the full screen height. For example, a 1920x1080
                // video on a 1080x2400 screen gives ky 1.778 and fittedHeight 607, which fits, so
                // the box becomes 1080x607.
                val screenWidthF = screenWidth.toFloat()
                val fittedHeight = (screenWidthF / ky).toInt()
                val scaledWidthF = screenHeight * ky
                val scaledWidth = scaledWidthF.toInt()

                if (videoWidth > videoHeight) {
                    if (fittedHeight > screenHeight) {
                        screenWidth = scaledWidth
                    }
                    else {
                        screenHeight = fittedHeight
                    }
                }
                else if (videoWidth > videoHeight) {
                    screenHeight = 0
                    screenWidth = 0
                }
                else if (!(scaledWidthF > screenWidthF)) {
                    screenWidth = scaledWidth
                }
                else {
                    screenHeight = fittedHeight
                }
            }
        }
        else {
            screenHeight = 0
            screenWidth = 0
        }

        // Assigning layoutParams back requests a layout with the computed size, and the view is
        // then made visible.
        val layoutParams = textureView.layoutParams
        layoutParams.height = screenHeight
        layoutParams.width = screenWidth
        textureView.layoutParams = layoutParams

        textureView.visibility = View.VISIBLE
    }

    /**
     * Fades the overlay and the playback controls in over 300 ms and restarts the progress loop
     * from the start listener. It then restarts the hide timer, so each call keeps the controls up
     * for another six seconds.
     */
    fun showControls() {
        val transition = ViewTransition(binding.lytOverlay)
        val controlsBuilder = ViewTransition.Builder(transition)

        controlsBuilder.alpha(0.0f, 1.0f)
        controlsBuilder.transition.duration(300L)

        val overlayBuilder = controlsBuilder.andAnimate(binding.lytPlayerControls)

        overlayBuilder.alpha(0.0f, 1.0f)
        overlayBuilder.transition.duration(300L)
        overlayBuilder.startListener = TransitionStartListener {
            controlsVisible = true
            controllerHandler.sendEmptyMessage(MESSAGE_DELAY)

            // Visibility changes only once isLocked has a value; the playback controls are shown
            // only when not locked.
            playerViewModel.isLocked.value?.let { lockStatus ->
                binding.lytOverlay.visibility = View.VISIBLE

                if (!lockStatus) {
                    binding.lytPlayerControls.visibility = View.VISIBLE
                }
            }
        }

        transition.start()

        scheduleHideControls()
    }

    /**
     * Fades both layouts out. The start listener stops the progress loop, and the end listener
     * sets both layouts to GONE once the fade finishes.
     */
    fun hideControls() {
        val transition = ViewTransition(binding.lytOverlay)
        val controlsBuilder = ViewTransition.Builder(transition)

        controlsBuilder.alpha(1.0f, 0.0f)
        controlsBuilder.transition.duration(300L)

        val overlayBuilder = controlsBuilder.andAnimate(binding.lytPlayerControls)

        overlayBuilder.alpha(1.0f, 0.0f)
        overlayBuilder.transition.duration(300L)
        overlayBuilder.startListener = TransitionStartListener {
            controlsVisible = false
            controllerHandler.removeMessages(MESSAGE_DELAY)
        }
        overlayBuilder.endListener = TransitionEndListener {
            binding.lytOverlay.visibility = View.GONE
            binding.lytPlayerControls.visibility = View.GONE
        }
        transition.start()
    }

    fun scheduleHideControls() {
        // Removing any queued hide message first leaves only one, so the timeout counts from the
        // latest call.
        controllerHandler.removeMessages(HIDE_CONTROLS_KEY)
        controllerHandler.sendEmptyMessageDelayed(HIDE_CONTROLS_KEY, DEFAULT_CONTROLS_TIMEOUT)
    }

    /**
     * Returns false before preparation or after release without touching the player.
     */
    fun isPlaying(): Boolean {
        return if (prepared && this::mediaPlayer.isInitialized) {
            mediaPlayer.isPlaying
        }
        else {
            false
        }
    }

    /**
     * Does nothing when the player is already paused, and pausedByUser then keeps its old value.
     * Focus is abandoned on every real pause, so the next start requests it again.
     */
    fun pausePlayback(userInitiated: Boolean) {
        if (prepared && this::mediaPlayer.isInitialized) {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
                playerViewModel.isPlaying.value = false

                abandonAudioFocus()

                pausedByUser = userInitiated
            }
        }
    }

    /**
     * Focus is requested only when not already held. On API 26+, a delayed grant is accepted; that
     * result is not AUDIOFOCUS_REQUEST_GRANTED, so the flag stays false. The player starts
     * whatever the focus result.
     */
    fun startPlayback() {
        if (prepared && this::mediaPlayer.isInitialized) {
            audioManager?.let {
                if (!audioFocusGranted) {
                    val audioFocusChange = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        it.requestAudioFocus(AudioFocusRequest.Builder(
                            AudioManager.AUDIOFOCUS_GAIN)
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(audioFocusListener)
                            .build()
                        )
                    }
                    else {
                        @Suppress("DEPRECATION")
                        it.requestAudioFocus(
                            audioFocusListener, AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN)
                    }

                    if (audioFocusChange == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        audioFocusGranted = true
                    }
                }

                if (audioFocusGranted && !audioFocusGranted) {
                    if (it.isMusicActive) {
                        // Asks the Samsung music app to pause.
                        val intent = Intent("com.sec.android.app.music.musicservicecommand")
                        intent.putExtra("command", "pause")
                        sendBroadcast(intent)
                    }
                }
            }

            mediaPlayer.start()
            playerViewModel.isPlaying.value = true
            pausedByUser = false

            // The check avoids starting a second progress loop while a progress message is already
            // queued.
            if (!controllerHandler.hasMessages(MESSAGE_DELAY)) {
                controllerHandler.sendEmptyMessage(MESSAGE_DELAY)
            }
        }
    }

    /**
     * Runs on the main looper and holds the activity through a WeakReference. Once the activity
     * has been collected, messages find null and do nothing, which also ends the progress loop.
     */
    class ControllerHandler(activity: PlayerActivity) : Handler(Looper.getMainLooper()) {
        val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            val activity = activityRef.get()

            when (msg.what) {
                MESSAGE_DELAY -> {
                    // Reposts every 100 ms only while the controls are visible and the player is
                    // playing. When either condition fails, the loop ends until showControls or
                    // startPlayback posts again.
                    if (activity != null && activity.controlsVisible && activity.isPlaying()) {
                        if (activity.prepared && activity::mediaPlayer.isInitialized) {
                            val position = activity.mediaPlayer.currentPosition
                            val duration = activity.mediaPlayer.duration

                            if (duration > 0) {
                                // Progress uses a 0 to 1000 scale in Long arithmetic: 30,000 ms of
                                // 120,000 gives 250. In Int, 1,000 times a position would overflow
                                // beyond about 2,147,483 ms, roughly 35.8 minutes.
                                val pos = 1_000L * position / duration

                                activity.binding.seekBar.progress = pos.toInt()
                            }

                            activity.binding.tvEndTime.text = TimeFormatter.format(duration)
                            activity.binding.tvCurrentTime.text = TimeFormatter.format(position)
                        }

                        sendEmptyMessageDelayed(MESSAGE_DELAY, 100)
                    }
                }
                HIDE_CONTROLS_KEY -> {
                    activity?.hideControls()
                }
            }
        }
    }

    companion object {
        const val defaultFlag = 0
        /**
         * The two message codes must differ, so that removing one kind of message never cancels
         * the other. DEFAULT_CONTROLS_TIMEOUT is in milliseconds, as sendEmptyMessageDelayed
         * expects.
         */
        const val HIDE_CONTROLS_KEY = defaultFlag + 512175
        const val MESSAGE_DELAY = defaultFlag + 512123
        const val DEFAULT_CONTROLS_TIMEOUT = 6000L
    }
}
