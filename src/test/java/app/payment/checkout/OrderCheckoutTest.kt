package app.payment.checkout

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.PreferenceStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.EligibleInsuranceDialog
import app.dialog2.ImageAdsDialog
import com.galvara.consultation.ui.PostRatingFragment
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.consultation.ConsultationDataModel
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.consultation.DoctorProfile
import com.galvara.core.model.consultation.SessionChannel
import org.junit.Assert.assertTrue
import testing.synced
import backend.BackendServer
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.model.payment.ProductType
import com.galvara.core.model.payment.RequestCheckOutType
import com.galvara.core.view.DrawableBackgroundButtonView
import com.galvara.payment.ui.AddTrueMoneyBottomSheetFragment
import com.galvara.payment.ui.DefaultCheckOutFragment
import com.galvara.payment.ui.DeliveryAddressFragment
import com.galvara.payment.ui.PaymentActivity
import com.galvara.payment.ui.PaymentChannelsFragment
import com.galvara.payment.ui.PaymentSuccessFragment
import com.galvara.payment.ui.PaymentTrueMoneyFragment
import com.galvara.payment.ui.PaymentTrueMoneyFullSheetFragment
import com.galvara.payment.view.PhoneNumberView
import com.weldalia.elrotra.R
import java.net.HttpURLConnection
import java.net.URL
import com.facebook.FacebookSdk
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.ProgramTest
import testing.SignIn
import testing.SignIn.texts

/** An order's checkout against the stand-in, as the seeded user 1001 (with the saved address and its delivery option). */
class OrderCheckoutTest : ProgramTest() {

    private val server = BackendServer.fromSettings().start()
    private val koin = startProgram(server)

    /** TrueMoney: a wallet number is added and chosen, the wallet confirms the charge, and the success screen follows. */
    @Test
    fun aWalletAddedAtCheckoutPaysOnceTheWalletConfirms() {
        val (pay, checkout) = checkout()
        SignIn.tap(checkout.requireView().findViewById<View>(R.id.card_layout_first_selector)!!)
        SignIn.tapText(SignIn.until("the channels") { SignIn.shown<PaymentChannelsFragment>(pay) }.requireView(), "TrueMoney Wallet")
        val sheet = SignIn.until("the wallet sheet") { SignIn.shown<AddTrueMoneyBottomSheetFragment>(pay) }
        val phone = SignIn.views<PhoneNumberView>(sheet.dialog!!.window!!.decorView).single()
        SignIn.views<EditText>(phone).single().setText("0812345678")
        SignIn.tap(SignIn.views<DrawableBackgroundButtonView>(phone).single())
        SignIn.until("the wallet chosen") { SignIn.shown<DefaultCheckOutFragment>(pay)?.takeIf { "TrueMoney Wallet" in texts(it.requireView()) } }

        SignIn.idle(2500) // the button takes a tap 2 s after the last one
        SignIn.tap(checkout.requireView().findViewById<View>(R.id.checkout_bottom_summary_checkout_button)!!)
        val wallet = SignIn.until("the wallet's page") { SignIn.shown<PaymentTrueMoneyFullSheetFragment>(pay) }
        val waiting = wallet.parentFragmentManager.fragments.filterIsInstance<PaymentTrueMoneyFragment>().single()
        // The wallet's page, played here: its confirm, then the web view's way to the finish page.
        val confirm = URL("${server.url}/issuer/v1/authorize/${waiting.requireArguments().getString("awaitingId")}?return=true-money").openConnection() as HttpURLConnection
        confirm.requestMethod = "POST"
        confirm.doOutput = true
        confirm.outputStream.close()
        val finish = Regex("url=([^\"]+)").find(confirm.inputStream.reader().readText())!!.groupValues[1]
        val web = SignIn.views<WebView>(wallet.dialog!!.window!!.decorView).single()
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(finish)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        SignIn.until("the success screen") { SignIn.shown<PaymentSuccessFragment>(pay) }
    }

    /** Insurance: the user's insurance privilege, checked with the stand-in, covers the items; the delivery fee is left to pay. */
    @Test
    fun anInsurancePrivilegeCoversTheItems() = covered("Health insurance A", "-240.00 THB", "40.00")

    /** Employee benefit with a coverage limit: it covers 200 of the items; the rest of them and the delivery fee are left to pay. */
    @Test
    fun aBenefitWithALimitLeavesTheRestToPay() = covered("Employee benefit C", "-200.00 THB", "80.00")

    /** Quick order: the rating page's ad places its product's quick cart, and the order's checkout is priced from that item. */
    @Test
    fun theRatingPagesAdOpensAQuickOrderPricedFromItsItem() {
        signedIn()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val consultation = ConsultationDataModel("BK-7001", "10:00", "10:15", DoctorProfile("", "Dr. Somsak Wong"), SessionChannel(ConsultationType.VIDEO, null, "chat", "tok"))
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, PostRatingFragment().apply { arguments = bundleOf("consultationDataModel" to consultation) }).commitNow()
        SignIn.until("the ad") { (host.supportFragmentManager.findFragmentByTag("ImagePosterDialog") as? ImageAdsDialog)?.view }.performClick()
        val pay = SignIn.follow(host, PaymentActivity::class.java)
        SignIn.until("the quick order's item and total") { SignIn.shown<DefaultCheckOutFragment>(pay)?.let { texts(it.requireView()) }
            ?.takeIf { "Vitamin C 1000 mg, 30 tablets" in it && it.any { t -> "259.00" in t } } }
    }

    private fun signedIn() {
        PreferenceStore.put("PREF_KEY_ACCESS_TOKEN", "seed-access-token-1001")
        // The checkout's analytics need the Facebook SDK, which the app's start initialises.
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        // The feature flags, as the app's start syncs them (a benefit goes the pluggable way, through the insurance check).
        assertTrue(koin.get<ConfigurationManager>().synced())
    }

    /**
     * Chooses the user's coverage [name] at the order's checkout (the channels' list scrolled to its end); the app asks
     * before leaving [rest] THB to another channel, and the checkout then shows the coverage's [line] and that total, the question closed.
     */
    private fun covered(name: String, line: String, rest: String) {
        val (pay, checkout) = checkout()
        SignIn.tap(checkout.requireView().findViewById<View>(R.id.card_layout_first_selector)!!)
        val channels = SignIn.until("the channels") { SignIn.shown<PaymentChannelsFragment>(pay) }
        SignIn.tapText(channels.requireView(), SignIn.until("the coverage") {
            SignIn.views<RecyclerView>(channels.requireView()).forEach { it.scrollToPosition(maxOf(0, (it.adapter?.itemCount ?: 0) - 1)) }
            SignIn.views<TextView>(channels.requireView()).firstOrNull { it.text.endsWith(name) } }.text.toString())
        val ask = SignIn.until("the rest to pay") { SignIn.shown<EligibleInsuranceDialog>(pay) }
        assertTrue("Eligible amount $rest THB" in texts(ask.requireView()))
        SignIn.tap(ask.requireView().findViewById<View>(com.galvara.foundation.R.id.btn_continue)!!)
        SignIn.until("the coverage at checkout") { SignIn.shown<DefaultCheckOutFragment>(pay)?.let { texts(it.requireView()) }?.takeIf { line in it && "Total $rest THB" in it && SignIn.shown<EligibleInsuranceDialog>(pay) == null } }
    }

    private fun checkout(): Pair<PaymentActivity, DefaultCheckOutFragment> {
        signedIn()
        val order = CheckOutPayload.Order(checkOutType = RequestCheckOutType.ORDER, orderId = "ORD-3101", productType = ProductType.PHYSICAL)
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, Intent().putExtra("checkout-payload-extra", order)).setup().get()
        val checkout = SignIn.until("the checkout") { SignIn.shown<DefaultCheckOutFragment>(pay) }
        SignIn.tap(checkout.requireView().findViewById<View>(R.id.deliveryAddressSectionView)!!)
        val addresses = SignIn.until("the saved addresses") { SignIn.shown<DeliveryAddressFragment>(pay) }
        SignIn.tapText((addresses as? DialogFragment)?.dialog?.window?.decorView ?: addresses.requireView(), "Home")
        // The option shows before the checkout is priced with its fee.
        SignIn.until("the delivery option priced") { texts(checkout.requireView()).takeIf { "Standard delivery" in it && "Total 280.00 THB" in it } }
        return pay to checkout
    }

}
