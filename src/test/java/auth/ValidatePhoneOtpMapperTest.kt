/*
 * Feeds raw OTP-verification JSON through the mapper, wrapped as a completed call, and checks the
 * domain result that the __type tag selects. The two verified variants map to the two kinds of
 * user, and the two refusals map to distinct singleton exceptions. An unknown tag fails with
 * Moshi's JsonDataException, and an incoming failure goes through untouched.
 */
package auth

import com.galvara.core.model.auth.PhoneOtpVerifiedSuccess
import com.galvara.core.model.auth.ValidatePhoneOtpResponseConverter
import com.galvara.core.model.auth.exception.ValidatePhoneOtpException
import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import result.Failure
import result.Success

/** Log in with phone and OTP: the OTP check's answer, as the auth repository reads it. */
class ValidatePhoneOtpMapperTest {

    private val mapper = ValidatePhoneOtpMapper(ValidatePhoneOtpResponseConverter)

    /**
     * Wraps the body in Success, the shape deserializeResponse takes for a completed call.
     */
    private fun answer(json: String) = mapper.deserializeResponse(Success(json))

    @Test
    fun aVerifiedOtpGivesTheTokenOfARegisteredOrANewUser() {
        val registered = answer("""{"__type":"VerifyOtp.Result.OtpVerified","otpVerifiedToken":"t-1"}""")
        // The OtpVerified tag becomes RegisteredUser carrying the token as otpVerifiedToken.
        assertEquals(PhoneOtpVerifiedSuccess.RegisteredUser(otpVerifiedToken = "t-1"), (registered as Success).value)

        val newUser = answer("""{"__type":"VerifyOtp.Result.NonRegisterUser","otpVerifiedToken":"t-2"}""")
        // The same JSON field lands in a differently named property, validatedOtpToken, for a new
        // user.
        assertEquals(PhoneOtpVerifiedSuccess.NonRegisterUser(validatedOtpToken = "t-2"), (newUser as Success).value)
    }

    @Test
    fun aWrongOtpAndAnExpiredSessionAreTwoDifferentFailures() {
        val wrongOtp = answer("""{"__type":"VerifyOtp.Result.InvalidOtp"}""") as Failure
        // assertSame checks identity: the mapper must hand back the shared exception object
        // itself.
        assertSame(ValidatePhoneOtpException.InvalidOtpException, wrongOtp.exception)

        val expired = answer("""{"__type":"VerifyOtp.Result.InvalidSession"}""") as Failure
        assertSame(ValidatePhoneOtpException.InvalidSessionException, expired.exception)
    }

    @Test
    fun anUnknownAnswerIsAFailureAndAFailedCallIsPassedOn() {
        // A tag outside the known four has no mapping.
        val unknown = answer("""{"__type":"VerifyOtp.Result.Other"}""") as Failure
        assertTrue(unknown.exception is JsonDataException)

        val callFailed = Failure(IllegalStateException("offline"))
        // The mapper returns the very same Failure instance rather than wrapping it anew.
        assertSame(callFailed, mapper.deserializeResponse(callFailed))
    }
}
