package journey

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import activity.detail.ui.MyActivitiesFragment
import com.galvara.payment.ui.AddCardBottomSheetFragment
import com.galvara.payment.ui.DefaultCheckOutFragment
import com.galvara.payment.ui.DeliveryAddressFragment
import com.galvara.payment.ui.PaymentActivity
import com.galvara.payment.ui.PaymentSuccessFragment
import com.weldalia.elrotra.R
import com.weldalia.elrotra.core.activity.ui.ActivityDetailActivity
import com.weldalia.elrotra.core.ui.CoreActivity
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppHost
import testing.SignIn

/**
 * Issue 21's main job from the launcher: a signed-in user opens the unpaid order of a booking in My activities,
 * pays it at checkout (the saved delivery address, a card added there), reaches the success screen, and
 * My activities then shows the order paid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = [AppHost.APP_PACKAGE, AppHost.AD_ID_PACKAGE, "com.galvara.core.jni"],
    shadows = [AppHost.AndroidStart::class, testing.DeviceAdvertisingId::class, testing.DeploymentKeys::class],
    qualifiers = AppHost.SCREEN,
)
class PaymentJourneyTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = AppHost.Backend()
    }

    @Test
    fun anUnpaidOrderIsPaidWithACardAddedAtCheckoutAndShowsPaid() {
        val home = SignIn.fromLauncher()
        val order = activityRow(home, "ORD-3101")
        SignIn.tap(order)
        val detail = SignIn.follow(home, ActivityDetailActivity::class.java)
        SignIn.tap(SignIn.until("Pay now") { detail.findViewById<View>(R.id.pay_now_button)?.takeIf { it.isShown } })

        val pay = SignIn.follow(detail, PaymentActivity::class.java)
        val checkout = SignIn.until("the checkout") { SignIn.shown<DefaultCheckOutFragment>(pay) }
        SignIn.until("the order's items") { SignIn.views<TextView>(checkout.requireView()).firstOrNull { it.text.toString() == "Cetirizine 10 mg" } }

        // The saved address; the default delivery option follows.
        SignIn.tap(checkout.requireView().findViewById<View>(R.id.deliveryAddressSectionView)!!)
        val addresses = SignIn.until("the saved addresses") { SignIn.shown<DeliveryAddressFragment>(pay) }
        SignIn.tapText(dialogView(addresses), "Home")
        SignIn.until("the delivery option") { SignIn.views<TextView>(checkout.requireView()).firstOrNull { it.text.toString() == "Standard delivery" } }

        // A card added at checkout, then chosen, pays.
        SignIn.tap(checkout.requireView().findViewById<View>(R.id.card_layout_first_selector)!!)
        SignIn.tapText(pay.window.decorView.rootView, "Add new card")
        val card = SignIn.until("the card form") { SignIn.shown<AddCardBottomSheetFragment>(pay) }
        val form = dialogView(card)
        form.findViewById<EditText>(R.id.layout_text_input_input)!!.setText("5555555555554444")
        form.findViewById<EditText>(R.id.edit_02d3)!!.setText("12/30")
        form.findViewById<EditText>(R.id.edit_02d0)!!.setText("123")
        form.findViewById<EditText>(R.id.core_edit_text_2d8)!!.setText("MALEE SRISUK")
        SignIn.tap(form.findViewById<View>(R.id.card_payment_primary_button)!!)
        SignIn.tapText(pay.window.decorView.rootView, "MASTERCARD ****4444")
        SignIn.tap(checkout.requireView().findViewById<View>(R.id.checkout_bottom_summary_checkout_button)!!)
        SignIn.until("the success screen") { SignIn.shown<PaymentSuccessFragment>(pay) }
        pay.finish()
        detail.finish()

        // My activities, pulled to refresh (the list's pull listener, as the drag would call it), shows the order as a paid one.
        activityRow(home, "ORD-3101")
        val pull = SignIn.views<SwipeRefreshLayout>(allActivities(home).requireView()).first()
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        activityRow(home, "Order no. ORD-3101")
    }

    private fun activityRow(home: CoreActivity, ref: String): View {
        SignIn.openTab(home, 1)
        val rows = allActivities(home).requireView().findViewById<RecyclerView>(R.id.activities_recycler_view)!!
        var position = 0
        return SignIn.until("the row of $ref") {
            // The list runs longer than the screen: each try brings the next row into view.
            rows.adapter?.itemCount?.takeIf { it > 0 }?.let { rows.scrollToPosition(position++ % it) }
            (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { row -> texts(row).any { ref in it } }
        }
    }

    /** The My activities tab's list of all bookings and orders. */
    private fun allActivities(home: CoreActivity): MyActivitiesFragment {
        val tab = home.supportFragmentManager.fragments.first { it is notification.ui.HomeFragment }
        return tab.childFragmentManager.fragments.filterIsInstance<MyActivitiesFragment>().first { it.isResumed }
    }

    private fun dialogView(fragment: Fragment): View = (fragment as? DialogFragment)?.dialog?.window?.decorView ?: fragment.requireView()

    private fun texts(view: View) = SignIn.views<TextView>(view).map { it.text.toString() }
}
