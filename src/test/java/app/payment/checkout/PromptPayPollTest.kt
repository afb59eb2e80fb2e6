package app.payment.checkout

import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.parameter.parametersOf
import testing.FakeHost
import testing.ProgramTest
import testing.untilOnMain

/** Pay by PromptPay QR: the page polls the awaiting payment, and a paid answer ends the wait with the paid token. */
class PromptPayPollTest : ProgramTest() {

    private val host = FakeHost { call, body ->
        if (call == "POST /async/v1/poll" && Regex("\"awaitingId\":\\s*\"aw-1\"").containsMatchIn(body))
            200 to """{"__type":"PaidToken","paidToken":"pt-1","paymentTransactionRef":"ref-1"}"""
        else 404 to "{}"
    }
    private val koin = startProgram(host)

    @Test
    fun aPaidPollEndsTheWaitWithThePaidToken() {
        val page = koin.get<PaymentQrViewModel> { parametersOf(PayWithPromptPayFragmentArgs("aw-1", "https://files.example/qr.png", 320f)) }
        untilOnMain { page.status.value != null }
        assertEquals("pt-1", page.status.value?.paidToken)
        assertEquals("ref-1", page.status.value!!.paymentTransactionRef)
    }
}
