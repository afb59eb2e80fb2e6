/*
 * Shows an ErrorRetryActionDialog in a bare AppCompatActivity, recreates the activity as a
 * rotation would, and checks that the new activity's fragment manager still holds a dialog of that
 * type under its tag.
 */
package app.dialog2

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A dialog shown while the screen is recreated (a rotation) comes back with the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DialogRestoreTest {

    @Test
    fun anErrorDialogShownWhileTheScreenIsRecreatedComesBack() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        ErrorRetryActionDialog("Whoops", "Please try again", null, "Retry", {}, {}).show(screen.get().supportFragmentManager, "retry")
        // show commits its fragment transaction asynchronously; idling the main looper adds the
        // dialog before the recreate.
        shadowOf(Looper.getMainLooper()).idle()

        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        // screen.get() now returns the recreated activity, so the lookup runs in the new fragment
        // manager.
        assertTrue(screen.get().supportFragmentManager.findFragmentByTag("retry") is ErrorRetryActionDialog)
    }
}
