/*
 * Drives the program detail screen against a fake host that answers only the program's detail and
 * its unpaid order reference, with every other call getting 404. The test starts the activity with
 * the program id and waits on the main thread until the view model holds both answers. It then
 * checks that the request named the program, and that the select tap starts the payment screen
 * with that order's reference as the payload's order id.
 */
package program

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.fit.ui.program.ProgramDetailActivity
import com.galvara.payment.ui.PaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.FakeHost
import testing.ProgramTest
import testing.untilOnMain

/** Buy a fitness program: its detail and unpaid order reference load, and selecting it opens the checkout of that order. */
class ProgramDetailTest : ProgramTest() {

    /**
     * Each call arrives as method and path, and the returned pair is status and body; the refCode
     * ORD-9 here is what the checkout payload must carry.
     */
    private val host = FakeHost { call, _ ->
        when (call) {
            "GET /fit/programs/P1" -> 200 to """{"__type":"Success","programName":"Run 5K","programDetailHtml":"<p>Run</p>",
                "tccUrl":"https://api.health-app.example/tnc/run","isRecommend":true,"programImageUrl":"https://img.example/run.png",
                "programLastUpdate":"2026-01-01"}"""
            "POST /fit/order-ref-code" -> 200 to """{"__type":"PollUnpaidOrderRef.UnpaidOrder","refCode":"ORD-9"}"""
            else -> 404 to "{}"
        }
    }

    @Test
    fun selectingTheProgramOpensTheCheckoutOfItsOrder() {
        startProgram(host)
        val intent = Intent(RuntimeEnvironment.getApplication(), ProgramDetailActivity::class.java).putExtra("extra-program-id", "P1")
        val activity = Robolectric.buildActivity(ProgramDetailActivity::class.java, intent).setup().get()
        // Both values come from separate calls, so the asserts wait until each is set.
        untilOnMain { activity.getViewModel().detailLiveData.value != null && activity.getViewModel().refCodeLiveData.value != null }
        assertEquals("Run 5K", activity.getViewModel().detailLiveData.value!!.name)
        // single() also fails if this POST was made twice or never; its body must name the program
        // id in quotes.
        assertTrue(host.calls.single { it.first == "POST /fit/order-ref-code" }.second.contains("\"P1\""))

        // The select button of the detail view (by the id its layout gives it) takes taps on its inner frame.
        clickable(activity.findViewById<View>(2131362157)!!)!!.performClick()
        // Robolectric records the started intent instead of launching it, so it is read back here.
        val checkout = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, checkout.component!!.className)
        val payload = checkout.getParcelableExtra<CheckOutPayload.Program>("checkout-payload-extra")!!
        assertEquals("ORD-9", payload.orderId)
    }

    /**
     * Depth-first, children in index order: the view itself if it has a click listener, else the
     * first descendant that has one; null when no view in the subtree has one, so the caller's !!
     * fails the test.
     */
    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }
}
