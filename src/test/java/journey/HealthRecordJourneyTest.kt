/*
 * Drives the health record journey under Robolectric against a backend held for the whole class:
 * each screen is reached by following the activity the previous one started and building it by
 * hand, and each wait goes through SignIn.until with a lambda that gives null until the awaited
 * state shows. The passcode screen's result has to be handed back to the record activity before
 * the record page is awaited. The record list, the menu and the readings list are measured and
 * laid out by hand so their rows exist as children to click. The scan step feeds a JSON reading
 * straight to the scanner's decoder, returns the scanner's result to the record, and then finds
 * the same reading through the body measurements list.
 */
package journey

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import app.ehr.view.EhrProfileFragment
import app.ehr.view.PickerDialogFragment
import app.garranor.ui.GarraNorFragment
import app.garranor.ui.GarraNorFragment2
import app.pdfviewer.PdfViewerFragment
import app.profile.ProfileFragment
import com.budiyev.android.codescanner.CodeScannerView
import com.galvara.foundation.ui.InAppQRCodeScanner
import com.weldalia.elrotra.R
import com.weldalia.elrotra.core.ui.CoreActivity
import com.weldalia.elrotra.ui.profile.setting.EhrActivity
import com.weldalia.elrotra.view.custom.passcode.PassCodeView
import com.weldalia.elrotra.view.ehr.garranor.GarraNorActivity
import com.weldalia.elrotra.view.passcode.PasscodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppHost
import testing.SignIn

/**
 * The health record from the launcher: a signed-in user opens it from the Profile tab, is refused a wrong
 * passcode and let in with the right one, sees the seeded records and opens the newest lab result's file; then
 * scans a body analyzer's QR code, and the saved reading is listed among the body measurements with its values.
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
        // single() fails the test if the passcode screen holds no PassCodeView or more than one.
        val pin = SignIn.views<PassCodeView>(passcode.window.decorView).single()
        // A wrong code: the visible passcode_error_text is the refusal, and the screen must still
        // be open afterwards.
        pin.setText("135790")
        SignIn.until("the wrong passcode to be refused") {
            SignIn.views<TextView>(passcode.window.decorView).firstOrNull { it.id == R.id.passcode_error_text && it.visibility == View.VISIBLE }
        }
        assertFalse(passcode.isFinishing)

        // Waiting for the entered code to empty means the right PIN goes into a cleared field
        // rather than after the refused digits.
        SignIn.until("the wrong passcode cleared") { pin.enteredCode.isEmpty().takeIf { it } }
        pin.setText(SignIn.PIN)
        SignIn.until("the passcode screen to let the user in") { passcode.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(passcode).resultCode)
        // The passcode activity was built apart from the record activity, so its result code and
        // intent are delivered to the record by hand.
        shadowOf(record).receiveResult(passcode.intent, Activity.RESULT_OK, shadowOf(passcode).resultIntent)

        val page = SignIn.until("the health record") { SignIn.shown<EhrProfileFragment>(record) }
        val list = page.binding.recordList
        // The wait ends only on exactly three items, the count of seeded records.
        SignIn.until("the seeded records") { list.adapter?.itemCount?.takeIf { it == 3 } }
        // Measuring 720 wide exactly and at most 1400 tall, then laying out, makes the
        // RecyclerView create row views that getChildAt can return.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, 1400)
        // Row 0 must be the newest lab result, checked by its title.
        assertTrue(SignIn.views<TextView>(list.getChildAt(0)).any { it.text == "Complete blood count" })
        list.getChildAt(0).performClick()

        val viewer = SignIn.until("the lab result's file") {
            record.supportFragmentManager.findFragmentByTag("FRAGMENT_NAME_PDF_VIEW_COMPONENT") as? PdfViewerFragment
        }
        assertEquals("Complete blood count", viewer.title)
        // pdfUrls must hold exactly one address, and it must end with the lab result's file path.
        assertTrue(viewer.pdfUrls.single().endsWith("/ehr/labresults/501.pdf"))
        // dismissNow removes the viewer at once, so the next click on the list runs with no viewer
        // on top.
        viewer.dismissNow()

        // The record's body analyzer reading opens straight into its measurements.
        list.getChildAt(1).performClick()
        val reading = SignIn.follow(record, GarraNorActivity::class.java)
        val shown = SignIn.until("the reading's measurements") { SignIn.shown<GarraNorFragment>(reading) }
        // 61.8 is the weight of the reading already in the record, unlike the 60.9 scanned below.
        SignIn.until("its weight") { SignIn.views<TextView>(shown.requireView()).firstOrNull { it.text == "61.8" } }

        // A body analyzer reading: its QR code is scanned (the code scanner's decode plays the camera) and saved.
        page.binding.addBodyAnalyzerButton.performClick()
        // The picker is looked for among the page's child fragments and counts only once its
        // AlertDialog is showing.
        val picker = SignIn.until("the scan dialog") { ((page.childFragmentManager.fragments.firstOrNull { it is PickerDialogFragment } as? PickerDialogFragment)?.dialog as? AlertDialog)?.takeIf { it.isShowing } }
        val scanButton = SignIn.until("the scan dialog's button") { picker.getButton(AlertDialog.BUTTON_POSITIVE) }
        // A tap right after another one is taken as a double tap and ignored, as on a device.
        SignIn.idle(300)
        scanButton.performClick()
        val scan = SignIn.until("the scanner to start") {
            generateSequence { shadowOf(record).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == InAppQRCodeScanner::class.java.name }
        }
        // Camera permission is granted before the scanner activity is built and set up.
        shadowOf(record.application).grantPermissions(Manifest.permission.CAMERA)
        val scanner = Robolectric.buildActivity(InAppQRCodeScanner::class.java, scan.intent).setup().get()
        // Waits until the scanner view exists and has a codeScanner, then hands decode the
        // reading's JSON as if the camera had read it.
        SignIn.until("the camera") { SignIn.views<CodeScannerView>(scanner.window.decorView).firstOrNull()?.codeScanner }
            .decode(
                """{"weight":"60.9","bottomLimitofWeight":"47.6","topLimitofWeight":"64.4","maximumWeight":"80",""" +
                    """"bodyMassIndex":"22.4","bottomLimitofBodyMassIndex":"18.5","topLimitofBodyMassIndex":"25","maximumBodyMassIndex":"35",""" +
                    """"percentBodyFat":"26.8","bottomLimitofPercentBodyFat":"18","topLimitofPercentBodyFat":"28","maximumPercentBodyFat":"45",""" +
                    """"totalScore":"81","measureDate":"2026-12-01T07:30:00Z"}""",
            )
        SignIn.until("the scanner to answer") { scanner.isFinishing.takeIf { it } }
        // Whatever result code and intent the scanner set are passed back to the record unchanged.
        shadowOf(record).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        // The common dialog's tag appearing is taken as the sign that the reading was saved.
        SignIn.until("the saved reading") { record.supportFragmentManager.findFragmentByTag("FRAGMENT_NAME_DIALOG_COMMON") }

        // The body measurements from the menu: the saved reading is listed first, and opens with its measurements.
        val menu = page.binding.recyclerView
        // At least two menu entries are needed because the entry at index 1 is tapped.
        SignIn.until("the record's menu") { menu.adapter?.itemCount?.takeIf { it >= 2 } }
        menu.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.AT_MOST))
        menu.layout(0, 0, 720, 1400)
        SignIn.tap(menu.getChildAt(1))
        val measurements = SignIn.follow(record, GarraNorActivity::class.java)
        // Two readings are expected: the one already in the record and the one just saved.
        val readings = SignIn.until("the body analyzer list") { SignIn.shown<GarraNorFragment2>(measurements)?.binding?.garraNorList?.takeIf { it.adapter?.itemCount == 2 } }
        readings.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.AT_MOST))
        readings.layout(0, 0, 720, 1400)
        // Index 0 is the newest reading, the scanned one, confirmed by its weight of 60.9.
        SignIn.tap(readings.getChildAt(0))
        val detail = SignIn.until("the reading's measurements") { SignIn.shown<GarraNorFragment>(measurements) }
        SignIn.until("the weight") { SignIn.views<TextView>(detail.requireView()).firstOrNull { it.text == "60.9" } }
    }
}
