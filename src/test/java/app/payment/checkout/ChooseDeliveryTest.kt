/*
 * Resolves the two delivery view models from Koin with navigation args and checks what they load
 * and emit. The address model fetches addresses by the payment-summary token in its args and marks
 * the one whose id matches the second arg. The service model posts the checkout token to get the
 * options and marks the option with the given id. Picking an option emits an action that carries
 * the whole option, including its token and discounted fee.
 */
package app.payment.checkout

import app.payment.ui.Contact
import app.payment.ui.SelectableItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.parameter.parametersOf
import testing.FakeHost
import testing.ProgramTest
import testing.nextOnMain
import testing.untilOnMain

/** Choose delivery at checkout: the addresses and the delivery services load with the earlier choice marked, and a picked service goes back to the checkout. */
class ChooseDeliveryTest : ProgramTest() {

    /**
     * The reply flags Standard as isDefault, yet the test shows the id in the args, not this flag,
     * decides which option is marked.
     */
    private val host = FakeHost { call, _ ->
        when (call) {
            "GET /seal/v1/get-address?psToken=ps-1" -> 200 to """{"__type":"AddressList","data":[
                {"addressId":7,"name":"Home","contactName":"Ann","addressInfo":"1 Road","latitude":13.7,"longitude":100.5,"telephoneNumber":"0812345678","note":"","token":"a7"},
                {"addressId":8,"name":"Office","contactName":"Ann","addressInfo":"2 Road","latitude":13.8,"longitude":100.6,"telephoneNumber":"0812345678","note":"gate 2","token":"a8"}]}"""
            "POST /elnino/delivery/v1/options" -> 200 to """{"__type":"DeliveryOptions","options":[
                {"name":"Standard","description":"2 days","deliveryOptionId":1,"originalDeliveryOptionFee":50.0,"deliveryOptionFee":0.0,"isDefault":true,"token":"d1"},
                {"name":"Express","description":"today","deliveryOptionId":2,"originalDeliveryOptionFee":120.0,"deliveryOptionFee":100.0,"isDefault":false,"token":"d2"}]}"""
            else -> 404 to "{}"
        }
    }
    private val koin = startProgram(host)

    @Test
    fun theAddressesLoadByThePaymentSummaryWithTheChosenOneMarked() {
        val page = koin.get<DeliveryAddressViewModel> { parametersOf(DeliveryAddressFragmentArgs("ps-1", "8")) }
        val shown = (nextOnMain(page.actionFlow) as RenderAddressList).addressList.map { it as Contact }
        // Address id 8 is the one given in the args, so it is the only one selected.
        assertEquals(listOf(7 to false, 8 to true), shown.map { it.id to it.isSelected })
        // The Contact's address comes from the reply's addressInfo.
        assertEquals("2 Road", shown[1].address)
    }

    @Test
    fun theServicesLoadForTheCheckoutAndAPickedOneGoesBackWhole() {
        val page = koin.get<DeliveryServiceViewModel> { parametersOf(DeliveryServiceFragmentArgs("ct-1", "2")) }
        untilOnMain { page.deliveryServiceResults.value != null }
        // Each item carries the original fee (50.0 and 120.0), not the discounted one. Express is
        // selected because the args name id 2.
        assertEquals(listOf(SelectableItem("Standard", 1, 50.0, "2 days", false), SelectableItem("Express", 2, 120.0, "today", true)),
            page.deliveryServiceResults.value)
        val sent = host.calls.single { it.first.startsWith("POST") }.second.replace(Regex("\\s"), "")
        // The checkout token is sent wrapped in an object under a data key.
        assertTrue(sent, sent.contains("\"checkoutToken\":{\"data\":\"ct-1\"}"))

        page.onDeliveryServiceSelected(page.deliveryServiceResults.value!![1])
        val picked = (nextOnMain(page.actionFlow) as SelectDeliveryServiceAction).deliveryService
        // The action returns the picked option's token, d2, and its fee after discount, 100.0,
        // both from the reply.
        assertEquals("d2" to 100.0, picked.token to picked.feeAfterDiscount)
    }
}
