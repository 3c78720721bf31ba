/*
 * Shows an AlertDialogFragment on a fresh Robolectric activity, presses a button found in the
 * dialog's view and records the button's label followed by each callback reached, in order. Each
 * press builds its own activity, so the two checks in one test share no dialog. The second test
 * checks that recreating the activity leaves no dialog fragment behind.
 */
package app.dialogs

import android.app.Application
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.fenrator.saver.R

/** The confirmation dialog that delete (and the permission prompt) rest on: which callback each button reaches. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlertDialogFragmentTest {
    private fun press(buttonId: Int): List<String> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        AlertDialogFragment.Builder(activity).setTitle("Delete post").setMessage("Sure?")
            .setListener(object : AlertDialogFragment.Callback {
                override fun onPositive() { calls += "positive" }
                override fun onNegative() { calls += "negative" }
                override fun onDismiss() { calls += "dismiss" }
            }).show()
        // show commits its fragment transaction on the main looper, and idling runs it so the
        // dialog can be found by its class-name tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(AlertDialogFragment::class.java.name) as AlertDialogFragment
        val button = dialog.requireView().findViewById<Button>(buttonId)!!
        // The label is recorded first, so the list reads the label and then the callbacks, such as
        // OK, positive, dismiss.
        calls += button.text.toString()
        button.performClick()
        // Idling again lets the dismissal that follows the click run, so onDismiss is recorded
        // before the list is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return calls
    }

    @Test
    fun okReachesOnPositiveAndCancelOnNegative() {
        // Each press ends in dismiss after its own callback, so both buttons also close the
        // dialog.
        assertEquals(listOf("OK", "positive", "dismiss"), press(R.id.btn_ok))
        assertEquals(listOf("Cancel", "negative", "dismiss"), press(R.id.btn_cancel))
    }

    @Test
    fun dialogOpenWhileTheScreenIsRecreatedCloses() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        AlertDialogFragment.Builder(controller.get()).setTitle("Delete post").setMessage("Sure?").show()
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // Finding no fragment under the tag after recreate means the dialog was not restored with
        // the new activity.
        assertNull(controller.get().supportFragmentManager.findFragmentByTag(AlertDialogFragment::class.java.name))
    }
}
