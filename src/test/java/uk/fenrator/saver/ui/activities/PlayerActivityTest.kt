/*
 * Tests the video player as reached from a saved post's preview page. openPlayer inserts a video
 * into a stub MediaStore, tells Robolectric's media player shadow its length, builds
 * PreviewActivity from navigation arguments for a post holding it, taps play and builds
 * PlayerActivity from the intent that click started. The shadow looper drives time: idleFor
 * advances its clock, and with it playback position, control hiding and the end of the video. The
 * tests cover play, pause, forward and closing at the end, control layout and seeking, control
 * hiding and lock, and resuming while the video prepares.
 */
package uk.fenrator.saver.ui.activities

import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.SurfaceTexture
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.provider.MediaStore
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.android.controller.ActivityController
import stubs.MediaStoreProvider
import uk.fenrator.saver.ui.fragments.downloads.ActionDownloadsToPreview
import uk.fenrator.saver.data.db.entities.Post
import uk.fenrator.saver.R
import uk.fenrator.saver.data.db.entities.Media
import uk.fenrator.saver.data.db.entities.PostDetails
import uk.fenrator.saver.ui.assertInWindow
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * idle runs tasks already due; idleFor moves the looper's clock forward and runs what falls
     * due on the way.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    /** The player opened from the play button of a saved 20 s video's preview page, the video prepared in [prepareMs]. */
    private fun openPlayer(prepareMs: Int = 0): ActivityController<PlayerActivity> {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "v1.mp4")
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        }
        val uri = app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)!!
        // The host's MediaPlayer plays nothing: it is told the video's length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), ShadowMediaPlayer.MediaInfo(20_000, prepareMs))
        // The id parsed from the inserted URI ties this media row to the video just added.
        val media = Media("v1", ContentUris.parseId(uri), "thumb", "display", true, "video", "p1", null)
        val post = PostDetails(Post("p1", "CsAmpleClip", null, null, "alice", 1L), null, listOf(media))
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, Intent(app, PreviewActivity::class.java)
            .putExtras(ActionDownloadsToPreview(PreviewActivity.LaunchMode.Post, post, null).arguments)).setup().visible().get()
        looper.idle()
        val play = preview.findViewById<View>(R.id.ibn_play)!!
        // visible() attaches the window so the button has a real layout to check before it is
        // clicked.
        assertInWindow(play)
        play.performClick()
        val intent = shadowOf(preview).nextStartedActivity
        // Running the looper lets the player prepare and start before a test reads it.
        return Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().also { looper.idle() }
    }

    @Test
    fun playsPausesSkipsForwardAndClosesAtTheEnd() {
        val activity = openPlayer().get()
        assertTrue(activity.mediaPlayer.isPlaying)

        activity.binding.ibnPlayPause.performClick()
        assertFalse(activity.mediaPlayer.isPlaying)
        activity.binding.ibnPlayPause.performClick()
        looper.idleFor(Duration.ofSeconds(2))
        val position = activity.mediaPlayer.currentPosition
        activity.binding.ibnForward.performClick()
        looper.idle()
        // Forward adds 5 s: a position of 2 000 ms after the 2 s run becomes 7 000 ms.
        assertEquals(position + 5_000, activity.mediaPlayer.currentPosition)

        // 20 s more runs past the end of the 20 000 ms video, and the player then finishes.
        looper.idleFor(Duration.ofSeconds(20))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theControlsLieInsideTheWindowAndTheSeekBarFollowsPlaybackAndSeeksWhereDragged() {
        val activity = openPlayer().get()
        val b = activity.binding
        assertInWindow(b.ibnBack, b.ibnLock, b.ibnMute, b.ibnRotate, b.ibnBackward, b.ibnPlayPause, b.ibnForward, b.seekBar)
        looper.idleFor(Duration.ofSeconds(2))
        val bar = b.seekBar
        // After 2 s of a 20 000 ms video the bar stands near 0.1 of its max; the two fractions
        // must agree within 0.01.
        assertEquals(activity.mediaPlayer.currentPosition / 20_000.0, bar.progress / bar.max.toDouble(), 0.01)

        // A tap at 60 % of the track.
        val x = bar.paddingLeft + 0.6f * (bar.width - bar.paddingLeft - bar.paddingRight)
        // A down and up at the same point and time make a tap 60 % along the track between its
        // paddings, so 0.6 × 20 000 = 12 000 ms is expected, within 100 ms.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, bar.height / 2f, 0))
        }
        looper.idle()
        assertEquals(12_000.0, activity.mediaPlayer.currentPosition.toDouble(), 100.0)
    }

    @Test
    fun controlsHideAfterTheirDelayATapShowsThemAndLockKeepsThemOff() {
        val activity = openPlayer().get()
        val controls = activity.binding.lytPlayerControls
        assertEquals(View.VISIBLE, controls.visibility)
        // 7 s is past the controls' hide delay.
        looper.idleFor(Duration.ofSeconds(7))
        assertEquals(View.GONE, controls.visibility)

        activity.binding.root.performClick()
        // A tap on the root brings the controls back within 500 ms.
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(View.VISIBLE, controls.visibility)

        // Lock hides the controls while playback goes on.
        activity.binding.ibnLock.performClick()
        looper.idle()
        assertEquals(View.GONE, controls.visibility)
        assertTrue(activity.mediaPlayer.isPlaying)
    }

    @Test
    fun resumedWhileTheVideoIsPreparingItStartsOncePrepared() {
        // The host's player fails a call made in a state a device's player refuses
        ShadowMediaPlayer.setCreateListener { _, shadow -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT) }
        val controller = openPlayer(prepareMs = 1_000)
        val activity = controller.get()
        // No surface is made off screen, so the listener is called by hand with a 320x240 texture.
        activity.binding.textureView.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(false), 320, 240)
        // Pausing and resuming inside the 1 s prepare must not start the player early, which the
        // asserting shadow would fail.
        controller.pause().resume()
        assertFalse(activity.mediaPlayer.isPlaying)
        // 2 s is past the 1 s prepare, so playback must have started by itself.
        looper.idleFor(Duration.ofSeconds(2))
        assertTrue(activity.mediaPlayer.isPlaying)
    }
}
