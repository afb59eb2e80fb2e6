package journey

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.switchmaterial.SwitchMaterial
import activity.detail.ui.MyActivitiesFragment
import com.galvara.payment.ui.AddCardBottomSheetFragment
import com.galvara.payment.ui.DefaultCheckOutFragment
import com.galvara.payment.ui.DeliveryAddressFragment
import com.galvara.payment.ui.DeliveryInformationFragment
import com.galvara.payment.ui.SelectLocationFragment
import app.doctor.appointment.MeetDoctorFragment
import app.reminder.ReminderListDialogFragment
import com.galvara.payment.ui.PaymentActivity
import com.galvara.payment.ui.PaymentChannelsFragment
import com.galvara.payment.ui.PaymentVerificationPollFragment
import com.galvara.payment.ui.PaymentVerificationWebViewFragment
import com.galvara.payment.ui.PaymentSuccessFragment
import com.weldalia.elrotra.R
import com.weldalia.elrotra.core.activity.ui.ActivityDetailActivity
import com.weldalia.elrotra.core.ui.CoreActivity
import java.net.HttpURLConnection
import java.net.URL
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
import testing.SignIn.texts

/**
 * From the launcher: a signed-in user opens the unpaid order of a booking in My activities,
 * pays it at checkout (the saved delivery address, a card added there and not saved), reaches the success screen, and
 * My activities then shows the order paid; the delivery address is one added there on the map. Then another order is
 * paid with a saved card that asks for 3-D Secure (the card not saved is not listed; added again and saved, it is), and a
 * follow-up from its home reminder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = [AppHost.APP_PACKAGE, AppHost.AD_ID_PACKAGE, "com.galvara.core.jni", testing.Maps.PACKAGE],
    shadows = [AppHost.AndroidStart::class, testing.DeviceAdvertisingId::class, testing.DeploymentKeys::class,
        testing.Maps.Fragment::class, testing.Maps.Updates::class, testing.Maps.Camera::class, testing.Maps.Geocoder::class],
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
        val (detail, pay, checkout) = checkout(home, "ORD-3101", "Cetirizine 10 mg", newAddress = true)

        // A card added at checkout with "Save this card for next time" off is the chosen channel, and pays.
        SignIn.tap(checkout.requireView().findViewById<View>(R.id.card_layout_first_selector)!!)
        addCard(pay, save = false)
        SignIn.until("the card chosen at checkout") { checkout.view?.let { texts(it) }?.firstOrNull { it == "MASTERCARD ****4444" } }
        // The payment methods, opened again, mark the card group as the earlier choice.
        SignIn.tap(checkout.requireView().findViewById<View>(R.id.card_layout_first_selector)!!)
        val again = SignIn.until("the channels again") { SignIn.shown<PaymentChannelsFragment>(pay)?.takeIf { it.viewModel.paymentChannelGroups.value != null } }
        assertEquals(listOf("ChannelType.Card"), again.viewModel.paymentChannelGroups.value!!.filter { it.isSelected }.map { it.paymentChannelType })
        SignIn.tap(again.requireView().findViewById<View>(R.id.toolbarLayout)!!)
        SignIn.until("the checkout again") { checkout.view?.let { texts(it) }?.firstOrNull { it == "MASTERCARD ****4444" } }
        SignIn.idle(2500) // the button takes a tap 2 s after the last one
        SignIn.tap(checkout.requireView().findViewById<View>(R.id.checkout_bottom_summary_checkout_button)!!)
        SignIn.until("the success screen") { SignIn.shown<PaymentSuccessFragment>(pay) }
        pay.finish()
        detail.finish()

        // My activities, pulled to refresh (the list's pull listener, as the drag would call it), shows the order as a paid one.
        activityRow(home, "ORD-3101")
        val pull = SignIn.views<SwipeRefreshLayout>(allActivities(home).requireView()).first()
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        activityRow(home, "Order no. ORD-3101")

        // 3-D Secure: the other unpaid order, paid with the seeded card that its issuer asks to confirm; the
        // issuer's page (played here: its confirm, then the web view's return to the app) leads to the success screen.
        val (detail2, pay2, checkout2) = checkout(home, "ORD-2990", null)
        SignIn.tap(checkout2.requireView().findViewById<View>(R.id.card_layout_first_selector)!!)
        // The card that was not saved is not among the saved cards; added with the switch on, it is.
        val channels = SignIn.until("the saved cards") { SignIn.shown<PaymentChannelsFragment>(pay2)?.takeIf { "VISA ****3220" in texts(it.requireView()) } }
        assertFalse("MASTERCARD ****4444" in texts(channels.requireView()))
        addCard(pay2, save = true)
        SignIn.until("the card saved") { texts(channels.requireView()).firstOrNull { it == "MASTERCARD ****4444" } }
        SignIn.tapText(channels.requireView(), "VISA ****3220")
        SignIn.idle(2500) // the button takes a tap 2 s after the last one
        SignIn.tap(checkout2.requireView().findViewById<View>(R.id.checkout_bottom_summary_checkout_button)!!)
        val issuer = SignIn.until("the issuer's page") { SignIn.shown<PaymentVerificationWebViewFragment>(pay2) }
        val waiting = issuer.parentFragmentManager.fragments.filterIsInstance<PaymentVerificationPollFragment>().single()
        val confirm = URL("${System.getProperty("backend.url")}/issuer/v1/authorize/${waiting.requireArguments().getString("awaitingId")}").openConnection() as HttpURLConnection
        confirm.requestMethod = "POST"
        confirm.doOutput = true
        confirm.outputStream.close()
        assertTrue(confirm.inputStream.reader().readText().contains("https://callback.example/?action=EXIT"))
        val web = issuer.binding.webView
        shadowOf(web).webViewClient.shouldInterceptRequest(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://callback.example/?action=EXIT")
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        SignIn.until("the success screen after 3-D Secure") { SignIn.shown<PaymentSuccessFragment>(pay2) }
        pay2.finish()
        detail2.finish()

        // A follow-up: the home's reminder of a follow-up to pay opens its checkout, priced from the follow-up; a saved card pays it.
        SignIn.openTab(home, 0)
        val meetDoctor = home.supportFragmentManager.fragments.first { it is MeetDoctorFragment } as MeetDoctorFragment
        SignIn.tap(SignIn.until("the stacked reminders") { meetDoctor.binding.reminderToast.findViewById<View>(R.id.btn_close)?.takeIf { it.isShown } })
        val reminders = SignIn.until("the reminders list") { meetDoctor.childFragmentManager.findFragmentByTag("ReminderListDialog") as? ReminderListDialogFragment }.binding.recyclerView
        SignIn.tap(SignIn.until("the follow-up's reminder") { (0 until reminders.childCount).map { reminders.getChildAt(it) }.firstOrNull { "Dr. Pim Rattana" in texts(it) } })
        val pay3 = SignIn.follow(home, PaymentActivity::class.java)
        val checkout3 = SignIn.until("the follow-up's checkout") { SignIn.shown<DefaultCheckOutFragment>(pay3)?.takeIf { "Follow-up consultation" in texts(it.requireView()) } }
        SignIn.tap(checkout3.requireView().findViewById<View>(R.id.card_layout_first_selector)!!)
        SignIn.tapText(SignIn.until("the channels") { SignIn.shown<PaymentChannelsFragment>(pay3) }.requireView(), "VISA ****4242")
        SignIn.idle(2500) // the button takes a tap 2 s after the last one
        SignIn.tap(checkout3.requireView().findViewById<View>(R.id.checkout_bottom_summary_checkout_button)!!)
        SignIn.until("the success screen of the follow-up") { SignIn.shown<PaymentSuccessFragment>(pay3) }
    }

    /** Adds the card 5555 5555 5555 4444 on the channels' card form, its "Save this card for next time" switch set to [save]. */
    private fun addCard(pay: PaymentActivity, save: Boolean) {
        SignIn.tapText(pay.window.decorView.rootView, "Add new card")
        val form = dialogView(SignIn.until("the card form") { SignIn.shown<AddCardBottomSheetFragment>(pay) })
        form.findViewById<EditText>(R.id.layout_text_input_input)!!.setText("5555555555554444")
        form.findViewById<EditText>(R.id.edit_02d3)!!.setText("12/30")
        form.findViewById<EditText>(R.id.edit_02d0)!!.setText("123")
        form.findViewById<EditText>(R.id.core_edit_text_2d8)!!.setText("MALEE SRISUK")
        form.findViewById<SwitchMaterial>(R.id.fill_out_payment_card_save_card_switch)!!.isChecked = save
        SignIn.tap(form.findViewById<View>(R.id.card_payment_primary_button)!!)
    }

    /** Opens the unpaid order [ref] of My activities at checkout, with the saved address and its default delivery option. */
    private fun checkout(home: CoreActivity, ref: String, item: String?, newAddress: Boolean = false): Triple<ActivityDetailActivity, PaymentActivity, DefaultCheckOutFragment> {
        SignIn.tap(activityRow(home, ref))
        val detail = SignIn.follow(home, ActivityDetailActivity::class.java)
        SignIn.tap(SignIn.until("Pay now") { detail.findViewById<View>(R.id.pay_now_button)?.takeIf { it.isShown } })

        val pay = SignIn.follow(detail, PaymentActivity::class.java)
        val checkout = SignIn.until("the checkout") { SignIn.shown<DefaultCheckOutFragment>(pay) }
        item?.let { SignIn.until("the order's items") { SignIn.views<TextView>(checkout.requireView()).firstOrNull { it.text.toString() == item } } }

        // The saved address (or one added here on the map); the default delivery option follows.
        SignIn.tap(checkout.requireView().findViewById<View>(R.id.deliveryAddressSectionView)!!)
        val addresses = SignIn.until("the saved addresses") { SignIn.shown<DeliveryAddressFragment>(pay) }
        if (newAddress) addAddress(pay, addresses, checkout) else SignIn.tapText(dialogView(addresses), "Home")
        SignIn.until("the delivery option") { SignIn.views<TextView>(checkout.requireView()).firstOrNull { it.text.toString() == "Standard delivery" } }
        return Triple(detail, pay, checkout)
    }

    /** Adds an address at the place under the map's pin, which the geocoder names; the list then holds it and the checkout takes it. */
    private fun addAddress(pay: PaymentActivity, addresses: Fragment, checkout: DefaultCheckOutFragment) {
        SignIn.tap(dialogView(addresses).findViewById<View>(R.id.addAddressButton)!!)
        SignIn.tap(SignIn.until("the address form") { SignIn.shown<DeliveryInformationFragment>(pay) }.binding.addressViewSavedLocation)
        val map = SignIn.until("the map") { SignIn.shown<SelectLocationFragment>(pay) }
        SignIn.until("the place under the pin") { map.binding.tvNoAddressInfo.text.toString().takeIf { it.startsWith("2 Ratchadamnoen Klang Road") } }
        SignIn.tap(map.binding.confirmButton)
        val form = SignIn.until("the form with the place") { SignIn.shown<DeliveryInformationFragment>(pay)?.takeIf { texts(it.requireView()).any { t -> t.startsWith("2 Ratchadamnoen") } } }
        for ((field, text) in listOf(form.binding.nameField to "Office", form.binding.contactNameField to "Malee Srisuk", form.binding.phoneField to "0812345678")) SignIn.views<EditText>(field).first().setText(text)
        SignIn.tap(form.binding.submitButton)
        val list = SignIn.until("the list with the new address") { SignIn.shown<DeliveryAddressFragment>(pay)?.takeIf { "Office" in texts(dialogView(it)) } }
        SignIn.tapText(dialogView(list), "Office")
        SignIn.until("the new address at checkout") { checkout.view?.let { texts(it) }?.firstOrNull { it.startsWith("2 Ratchadamnoen Klang Road") } }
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

}
