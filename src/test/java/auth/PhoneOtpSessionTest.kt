/*
 * Opens the program against a fake host that answers only the OTP session endpoint, then calls the
 * OTP request use case with several phone numbers. Valid input yields a session built from the
 * host's session id and the number as typed. Invalid input fails with a field status before any
 * request, which the host's call log confirms.
 */
package auth

import app.phone.FieldStatus
import app.phone.InvalidPhoneNumberException
import com.galvara.core.model.Result
import com.galvara.core.model.auth.PhoneOTPSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.FakeHost
import testing.ProgramTest

/** Log in with a phone number: the number is checked, then an OTP session is opened for it. */
class PhoneOtpSessionTest : ProgramTest() {

    /**
     * Any other method and path gets 404, so a request to an unexpected endpoint would come back
     * as a failure.
     */
    private val host = FakeHost { call, _ ->
        if (call == "POST /authn/v1/otp/session") 200 to """{"__type":"InitSession.Result.Success","sessionId":"s-1"}""" else 404 to "{}"
    }
    private val koin = startProgram(host)
    private val requestOtp = koin.get<RequestOtpUseCase>()

    /**
     * runBlocking lets the non-suspending tests call the suspending use case.
     */
    private fun request(phone: String) = runBlocking { requestOtp(PhoneParams(phone)) }

    @Test
    fun aTenDigitNumberOpensASessionThatKeepsTheNumberAsTyped() {
        assertEquals(PhoneOTPSession("s-1", "081-234-5678"), (request("081-234-5678") as Result.Success).data)
        // Exactly one request reached the host for a valid number.
        assertEquals(1, host.calls.size)
    }

    @Test
    fun aBlankAWrongLengthOrAMissingLeadingZeroIsRefusedWithoutACall() {
        fun refused(phone: String) = ((request(phone) as Result.Error).exception as InvalidPhoneNumberException).validateType

        // Two dashes and no digits report BLANK, not INVALID.
        assertEquals(FieldStatus.BLANK, refused("--"))
        // Nine digits, one short of the ten the valid case has.
        assertEquals(FieldStatus.INVALID, refused("081234567"))
        // Ten digits, but the first is not 0.
        assertEquals(FieldStatus.INVALID, refused("8812345678"))
        // None of the three refusals sent anything to the host.
        assertTrue(host.calls.isEmpty())
    }
}
