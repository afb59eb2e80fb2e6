package journey

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.ehr.view.EhrProfileFragment
import app.pdfviewer.PdfViewerFragment
import app.profile.ProfileFragment
import com.weldalia.elrotra.R
import com.weldalia.elrotra.core.ui.CoreActivity
import com.weldalia.elrotra.ui.profile.setting.EhrActivity
import com.weldalia.elrotra.view.custom.passcode.PassCodeView
import com.weldalia.elrotra.view.passcode.PasscodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppHost
import testing.SignIn

/**
 * The health record from the launcher: a signed-in user opens it from the Profile tab, is refused a wrong
 * passcode and let in with the right one, sees the seeded records and opens the newest lab result's file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = [AppHost.APP_PACKAGE, AppHost.AD_ID_PACKAGE, testing.StillGif.PACKAGE],
    shadows = [AppHost.AndroidStart::class, testing.DeviceAdvertisingId::class, testing.StillGif::class],
    qualifiers = AppHost.SCREEN,
)
class HealthRecordJourneyTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = AppHost.Backend()
    }

    @Test
    fun aSignedInUserPassesThePasscodeAndOpensALabResult() {
        val home: CoreActivity = SignIn.fromLauncher()
        val profile = SignIn.until("the Profile tab") { SignIn.shown<ProfileFragment>(home) }
        profile.binding.d.getChildAt(0).performClick()

        val record = SignIn.follow(home, EhrActivity::class.java)
        val passcode = SignIn.follow(record, PasscodeActivity::class.java)
        val pin = SignIn.views<PassCodeView>(passcode.window.decorView).single()
        pin.setText("135790")
        SignIn.until("the wrong passcode to be refused") {
            SignIn.views<TextView>(passcode.window.decorView).firstOrNull { it.id == R.id.passcode_error_text && it.visibility == View.VISIBLE }
        }
        assertFalse(passcode.isFinishing)

        SignIn.idle(2500)
        pin.setText(SignIn.PIN)
        SignIn.until("the passcode screen to let the user in") { passcode.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(passcode).resultCode)
        shadowOf(record).receiveResult(passcode.intent, Activity.RESULT_OK, shadowOf(passcode).resultIntent)

        val page = SignIn.until("the health record") { SignIn.shown<EhrProfileFragment>(record) }
        val list = page.binding.recordList
        SignIn.until("the seeded records") { list.adapter?.itemCount?.takeIf { it == 3 } }
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, 1400)
        assertTrue(SignIn.views<TextView>(list.getChildAt(0)).any { it.text == "Complete blood count" })
        list.getChildAt(0).performClick()

        val viewer = SignIn.until("the lab result's file") {
            record.supportFragmentManager.findFragmentByTag("FRAGMENT_NAME_PDF_VIEW_COMPONENT") as? PdfViewerFragment
        }
        assertEquals("Complete blood count", viewer.title)
        assertTrue(viewer.pdfUrls.single().endsWith("/ehr/labresults/501.pdf"))
    }
}
