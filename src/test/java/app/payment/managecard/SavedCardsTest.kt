/*
 * Drives the saved-cards screen of ManagePaymentActivity end to end against the BackendServer
 * started from settings, signed in as user 1001 by a preset access token. The test waits for the
 * list to show the card ending 4242. It then fills and submits the add-card form and waits again
 * for the new card ending 4444. Tapping that card leaves a ToastResultDialog and a list without
 * the card. Each wait goes through SignIn.until, and its block yields null while its condition
 * does not hold.
 */
package app.payment.managecard

import android.widget.EditText
import android.widget.TextView
import app.PreferenceStore
import app.dialog2.ToastResultDialog
import backend.BackendServer
import com.galvara.payment.ui.managePayment.AddCardFullSheetFragment
import com.galvara.payment.ui.managePayment.ManagePaymentActivity
import com.galvara.payment.ui.managePayment.ManagePaymentChannelsFragment
import com.weldalia.elrotra.R
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testing.ProgramTest
import testing.SignIn

/** Manage saved payment methods from the profile, against the stand-in as the seeded user 1001: the list, a card added, then deleted. */
@Config(shadows = [testing.DeploymentKeys::class], instrumentedPackages = ["com.galvara.core.jni"])
class SavedCardsTest : ProgramTest() {

    private val koin = startProgram(BackendServer.fromSettings().start())

    @Test
    fun aCardAddedOnThePaymentMethodsScreenIsListedThenDeleted() {
        // The token is stored before the activity is built, so the activity's first load already
        // runs as the signed-in user.
        PreferenceStore.put("PREF_KEY_ACCESS_TOKEN", "seed-access-token-1001")
        val screen = Robolectric.buildActivity(ManagePaymentActivity::class.java).setup().get()
        val list = SignIn.until("the saved cards") { SignIn.shown<ManagePaymentChannelsFragment>(screen)?.takeIf { texts(screen).contains("Visa ****4242") } }

        SignIn.tap(list.binding.btnAddNewCard)
        val form = SignIn.until("the card form") { SignIn.shown<AddCardFullSheetFragment>(screen) }.requireView()
        form.findViewById<EditText>(R.id.layout_text_input_input)!!.setText("5555555555554444")
        form.findViewById<EditText>(R.id.edit_02d3)!!.setText("12/30")
        form.findViewById<EditText>(R.id.edit_02d0)!!.setText("123")
        form.findViewById<EditText>(R.id.core_edit_text_2d8)!!.setText("MALEE SRISUK")
        SignIn.idle(2500) // the button takes a tap 2 s after the last one
        // The fragment is fetched again here to reach its binding's primaryButton, because form
        // above holds only its root view.
        SignIn.tap(SignIn.until("the card form's button") { SignIn.shown<AddCardFullSheetFragment>(screen) }.binding.primaryButton)
        SignIn.until("the added card") { SignIn.shown<ManagePaymentChannelsFragment>(screen)?.takeIf { texts(screen).contains("MasterCard ****4444") } }

        SignIn.tapText(screen.window.decorView, "MasterCard ****4444")
        // The dialog is looked for among the list fragment's siblings in its parent fragment
        // manager. The instance found is kept for the last wait.
        val deleted = SignIn.until("the card's deleted message") { SignIn.shown<ManagePaymentChannelsFragment>(screen)?.parentFragmentManager?.fragments?.firstOrNull { it is ToastResultDialog } }
        SignIn.until("the card deleted") { texts(screen).takeIf { "Visa ****4242" in it && "MasterCard ****4444" !in it } }
        // The message, which back can't close, goes away by itself.
        SignIn.until("the deleted message closed") { (!deleted.isAdded).takeIf { it } }
    }

    /**
     * Gathers the text of every TextView under the window's decor view, so the waits can search
     * the whole screen.
     */
    private fun texts(screen: ManagePaymentActivity) = SignIn.views<TextView>(screen.window.decorView).map { it.text.toString() }
}
