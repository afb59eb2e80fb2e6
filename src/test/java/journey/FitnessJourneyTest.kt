package journey

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.fit.ui.ActivePlansActivity
import com.galvara.fit.ui.program.ProgramDetailActivity
import com.galvara.fit.ui.program.ProgramSubListActivity
import com.galvara.payment.ui.AddCardBottomSheetFragment
import com.galvara.payment.ui.DefaultCheckOutFragment
import com.galvara.payment.ui.PaymentActivity
import com.galvara.payment.ui.PaymentSuccessFragment
import com.weldalia.elrotra.R
import com.weldalia.elrotra.core.ui.CoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppHost
import testing.SignIn

/**
 * From the launcher: a signed-in user opens my programs from the Profile tab, taps a program whose
 * subscription has ended, and from its detail goes on to the checkout of the order the backend made for it; once
 * the order is paid there with a card added at checkout, my programs lists the program among the active ones, and it
 * opens as an active plan.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = [AppHost.APP_PACKAGE, AppHost.AD_ID_PACKAGE, "com.galvara.core.jni"],
    shadows = [AppHost.AndroidStart::class, testing.DeviceAdvertisingId::class, testing.DeploymentKeys::class],
    qualifiers = AppHost.SCREEN,
)
class FitnessJourneyTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = AppHost.Backend()
    }

    @Test
    fun fromTheProfileTabToAProgramsCheckout() {
        val guest = AppHost.launchToHome(CoreActivity::class.java) as CoreActivity
        val tabs = guest.getBinding().bottomNavigation.menu
        // The Profile tab shows my programs only when the remote features, synced at the start, have turned subscriptions on.
        SignIn.until("the subscriptions feature") { GlobalContext.get().get<ConfigurationManager>().isEnableSubscription.takeIf { it } }
        SignIn.openTab(guest, tabs.size() - 1)
        val home = SignIn.throughWall(guest)
        val myPrograms = SignIn.until("my programs on the Profile tab") { home.findViewById<View>(R.id.itemSubscription)?.takeIf { it.isShown } }
        // The Profile tab's rows lie over one another in its layout, so the row takes its click where a touch would land on another.
        clickable(myPrograms)!!.performClick()

        val app = RuntimeEnvironment.getApplication()
        val programs = Robolectric.buildActivity(ProgramSubListActivity::class.java, started(app, ProgramSubListActivity::class.java.name)).setup().get()
        // The seeded ended subscription of "Better sleep".
        val ended = SignIn.until("the ended subscription") {
            (programs.binding.subProgramList as RecyclerView).getChildAt(0)?.takeIf { SignIn.views<TextView>(it).any { t -> t.text.toString() == "Better sleep" } }
        }
        SignIn.tap(ended)

        val detail = Robolectric.buildActivity(ProgramDetailActivity::class.java, started(app, ProgramDetailActivity::class.java.name)).setup().get()
        val orderRef = SignIn.until("the program's order") { detail.getViewModel().refCodeLiveData.value }
        assertTrue(orderRef, orderRef.startsWith("FIT-1001-"))
        // The select button listens once the program's detail has come, which may be after its order.
        SignIn.until("the program's detail") { detail.getViewModel().detailLiveData.value }
        SignIn.tap(detail.binding.programDetailView.findViewById<View>(R.id.program_detail_select_button_fp)!!)

        val pay = SignIn.follow(detail, PaymentActivity::class.java)
        assertEquals(orderRef, pay.intent.getParcelableExtra<CheckOutPayload.Program>("checkout-payload-extra")!!.orderId)

        // The checkout bills the program; a card added there (not saved) is the chosen channel, and pays it.
        val checkout = SignIn.until("the program's checkout") { SignIn.shown<DefaultCheckOutFragment>(pay)?.takeIf { f -> f.view?.let { "Total 590.00 THB" in SignIn.texts(it) } == true } }
        SignIn.tap(checkout.requireView().findViewById<View>(R.id.card_layout_first_selector)!!)
        SignIn.tapText(pay.window.decorView.rootView, "Add new card")
        val form = SignIn.until("the card form") { SignIn.shown<AddCardBottomSheetFragment>(pay) }.dialog!!.window!!.decorView
        form.findViewById<EditText>(R.id.layout_text_input_input)!!.setText("4111111111111111")
        form.findViewById<EditText>(R.id.edit_02d3)!!.setText("09/29")
        form.findViewById<EditText>(R.id.edit_02d0)!!.setText("321")
        form.findViewById<EditText>(R.id.core_edit_text_2d8)!!.setText("MALEE SRISUK")
        SignIn.tap(form.findViewById<View>(R.id.card_payment_primary_button)!!)
        SignIn.until("the card chosen at checkout") { checkout.view?.let { SignIn.texts(it) }?.firstOrNull { it == "VISA ****1111" } }
        SignIn.idle(2500) // the button takes a tap 2 s after the last one
        SignIn.tap(checkout.requireView().findViewById<View>(R.id.checkout_bottom_summary_checkout_button)!!)
        val success = SignIn.until("the success screen") { SignIn.shown<PaymentSuccessFragment>(pay) }
        SignIn.tap(success.requireView().findViewById<View>(com.galvara.payment.R.id.btnGoToDetail)!!)
        assertEquals(304, shadowOf(pay).resultCode) // the program screens read this result, not the booking detail's
        val paid = Robolectric.buildActivity(ProgramSubListActivity::class.java).setup().get()
        val active = SignIn.until("the paid program among the active ones") {
            (paid.binding.programList as RecyclerView).getChildAt(0)?.takeIf { SignIn.views<TextView>(it).any { t -> t.text.toString() == "Better sleep" } }
        }
        SignIn.tap(active)
        val plan = started(app, ActivePlansActivity::class.java.name)
        assertEquals(orderRef, plan.getStringExtra("extra-ref-code"))
        val plans = Robolectric.buildActivity(ActivePlansActivity::class.java, plan).setup().get()
        SignIn.until("the active plan") { SignIn.views<TextView>(plans.binding.activePlansView).firstOrNull { it.text.toString() == "Better sleep" } }
    }

    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

    private fun started(app: android.app.Application, name: String) =
        SignIn.until("$name to start") { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == name } }
}
