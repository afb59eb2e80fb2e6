/*
 * Wraps each authentication request in a call object, hands it to the shared request queue and
 * turns the queue's outcome into a Result through toResult. The class keeps no state beyond its
 * two constructor values, so the methods may be called in any order, and any session or OTP
 * identifier a later request needs must be passed in by the caller. All sixteen overrides share
 * one shape: submit the call, convert the outcome, then map CancellationException and IOException
 * to the same time-out Failure. Any other exception thrown by the queue or the call is not caught
 * and reaches the caller unchanged.
 */
package app.auth

import com.galvara.core.api.AuthApi
import com.galvara.core.model.auth.ForgotPINRequestModel
import com.galvara.core.model.auth.LoginWithFacebookRequestModel
import com.galvara.core.model.auth.RegisterWithFacebookRequestModelV2
import com.galvara.core.model.auth.RegisterWithPhoneRequestModelV2
import com.galvara.core.model.auth.RequestOTPRequestModel
import com.galvara.core.model.auth.ValidateOTPRequestModel
import com.galvara.core.model.auth.VerifyNewPINRequestModel
import com.galvara.core.model.auth.VerifyPINRequestModel
import com.galvara.core.model.exception.NetworkException
import com.google.gson.JsonElement
import app.toResult
import app.coroutine.RequestQueue
import result.Failure
import result.Result
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Auth repository.
 *
 * Every call runs through [networkQueue]; both cancellation and I/O failures
 * are reported as a network time-out failure, except a cancelled caller's own cancellation.
 */
class AuthRepository(
    val authApi: AuthApi,
    val networkQueue: RequestQueue,
) : AppConfigStore {

    /**
     * The sessionId is not checked here; an empty or stale id is passed on to the call object
     * exactly as given.
     */
    override suspend fun registerWithPhone(
        sessionId: String,
        body: RegisterWithPhoneRequestModelV2,
    ): Result<JsonElement?> = try {
        // Each call object is built with the repository itself. Here sessionId is passed
        // alongside body rather than inside it.
        networkQueue.submit { RegisterWithPhoneCall(this, sessionId, body)() }.toResult()
    } catch (cause: CancellationException) {
        // kotlinx.coroutines.CancellationException is this same class, so a cancelled coroutine
        // lands here too; its cancellation is rethrown rather than returned as a Failure value.
        currentCoroutineContext().ensureActive()
        // Trace: the caller's job is still active but the queue throws CancellationException, so
        // ensureActive returns and this Failure becomes the result. If the caller's job is
        // cancelled, ensureActive throws instead and this line is never reached.
        Failure(NetworkException.NetworkTimeOutException())
    } catch (cause: IOException) {
        // An I/O error maps to the same time-out type as a cancelled queue entry, so callers
        // cannot tell the two apart by the exception class alone.
        Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun registerWithFacebook(
        body: RegisterWithFacebookRequestModelV2,
    ): Result<JsonElement?> = try {
        // This takes no session id. Only the Facebook body reaches the call, and the return type
        // still matches every other method: a Result holding a nullable JsonElement.
        networkQueue.submit { RegisterWithFacebookCall(this, body)() }.toResult()
    } catch (cause: CancellationException) {
        currentCoroutineContext().ensureActive()
        Failure(NetworkException.NetworkTimeOutException())
    } catch (cause: IOException) {
        Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun requestPhoneOtp(
        sessionId: String,
    ): Result<JsonElement?> = try {
        // requestPhoneOtp and requestOtp differ only in the body. This method sends the session id
        // alone, while requestOtp also sends a RequestOTPRequestModel.
        networkQueue.submit { RequestPhoneOtpCall(this, sessionId)() }.toResult()
    } catch (cause: CancellationException) {
        currentCoroutineContext().ensureActive()
        Failure(NetworkException.NetworkTimeOutException())
    } catch (cause: IOException) {
        Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun requestOtp(
        sessionId: String,
        body: RequestOTPRequestModel,
    ): Result<JsonElement?> = try {
        networkQueue.submit { RequestPhoneOtpCall2(this, sessionId, body)() }.toResult()
    } catch (cause: CancellationException) {
        currentCoroutineContext().ensureActive()
        Failure(NetworkException.NetworkTimeOutException())
    } catch (cause: IOException) {
        Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun validateOtp(
        sessionId: String,
        body: ValidateOTPRequestModel,
    ): Result<JsonElement?> = try {
        // The same sessionId-plus-body pairing as registerWithPhone and requestOtp, so the id and
        // the OTP model reach the call as two separate values.
        networkQueue.submit { ValidatePhoneOtpCall(this, sessionId, body)() }.toResult()
    } catch (cause: CancellationException) {
        currentCoroutineContext().ensureActive()
        Failure(NetworkException.NetworkTimeOutException())
    } catch (cause: IOException) {
        Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun loginWithFacebook(
        body: LoginWithFacebookRequestModel,
    ): Result<JsonElement?> = try {
        // Like registerWithFacebook, this sends only a body and no session id.
        networkQueue.submit { LoginWithFacebookCall(this, body)() }.toResult()
    } catch (cause: CancellationException) {
        currentCoroutineContext().ensureActive()
        Failure(NetworkException.NetworkTimeOutException())
    } catch (cause: IOException) {
        Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun userIdentityProfile(): Result<JsonElement?> = try {
        // From here down to createAuthSession, each call object is built with no request data, so
        // these methods have no input of their own that could be empty or null.
        networkQueue.submit { UserIdentityProfileCall(this)() }.toResult()
    } catch (cause: CancellationException) {
        currentCoroutineContext().ensureActive()
        Failure(NetworkException.NetworkTimeOutException())
    } catch (cause: IOException) {
        Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun userIdentity(): Result<JsonElement?> = try {
        networkQueue.submit { UserIdentityCall(this)() }.toResult()
    } catch (cause: CancellationException) {
        currentCoroutineContext().ensureActive()
        Failure(NetworkException.NetworkTimeOutException())
    } catch (cause: IOException) {
        Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun ekycSession(): Result<JsonElement?> = try {
        networkQueue.submit { EkycSessionCall(this)() }.toResult()
    } catch (cause: CancellationException) {
        currentCoroutineContext().ensureActive()
        Failure(NetworkException.NetworkTimeOutException())
    } catch (cause: IOException) {
        Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun disableAccount(): Result<JsonElement?> = try {
        networkQueue.submit { DisableAccountCall(this)() }.toResult()
    } catch (cause: CancellationException) {
        currentCoroutineContext().ensureActive()
        Failure(NetworkException.NetworkTimeOutException())
    } catch (cause: IOException) {
        Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun createAuthSession(): Result<JsonElement?> = try {
        // The Result of this call is returned as is; nothing in this class stores any session it
        // may describe for later calls.
        networkQueue.submit { CreateAuthSessionCall(this)() }.toResult()
    } catch (cause: CancellationException) {
        currentCoroutineContext().ensureActive()
        Failure(NetworkException.NetworkTimeOutException())
    } catch (cause: IOException) {
        Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun exchangeExternalAuthUrl(
        authorizationUrl: String,
    ): Result<JsonElement?> = try {
        // authorizationUrl is not validated here, so a malformed or empty string goes on to the
        // call object unchanged.
        networkQueue.submit { ExchangeExternalAuthUrlCall(this, authorizationUrl)() }.toResult()
    } catch (cause: CancellationException) {
        currentCoroutineContext().ensureActive()
        Failure(NetworkException.NetworkTimeOutException())
    } catch (cause: IOException) {
        Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun forgotPin(
        sessionId: String,
        body: ForgotPINRequestModel,
    ): Result<JsonElement?> = try {
        // The session id comes before the body here, the same order as this method's parameters.
        networkQueue.submit { ForgotPinCall(this, sessionId, body)() }.toResult()
    } catch (cause: CancellationException) {
        currentCoroutineContext().ensureActive()
        Failure(NetworkException.NetworkTimeOutException())
    } catch (cause: IOException) {
        Failure(NetworkException.NetworkTimeOutException())
    }

    /**
     * Unlike forgotPin, this takes no session id and no body.
     */
    override suspend fun forgotPinWithOidc(
    ): Result<JsonElement?> = try {
        // The same error mapping applies even with no arguments: a cancelled caller has its
        // cancellation rethrown, and any other CancellationException or IOException becomes the
        // time-out Failure.
        networkQueue.submit { ForgotPinWithOidcCall(this)() }.toResult()
    } catch (cause: CancellationException) {
        currentCoroutineContext().ensureActive()
        Failure(NetworkException.NetworkTimeOutException())
    } catch (cause: IOException) {
        Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun verifyNewPin(
        body: VerifyNewPINRequestModel,
        otpSession: String,
    ): Result<JsonElement?> = try {
        // The call object receives otpSession before body, the reverse of this method's parameter
        // order. When editing, keep that swap, because nothing in the types catches a mix-up if
        // both parameters are Strings in the call's constructor.
        networkQueue.submit { VerifyNewPinCall(this, otpSession, body)() }.toResult()
    } catch (cause: CancellationException) {
        currentCoroutineContext().ensureActive()
        Failure(NetworkException.NetworkTimeOutException())
    } catch (cause: IOException) {
        Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun verifyPin(
        body: VerifyPINRequestModel,
        otpSession: String,
    ): Result<JsonElement?> = try {
        // This mirrors verifyNewPin with a VerifyPINRequestModel, including otpSession being
        // passed first.
        networkQueue.submit { VerifyPinCall(this, otpSession, body)() }.toResult()
    } catch (cause: CancellationException) {
        // As in every method above, ensureActive decides whether a caught cancellation is rethrown
        // (the caller is cancelled) or turned into the time-out Failure on the next line (the
        // caller is still running).
        currentCoroutineContext().ensureActive()
        Failure(NetworkException.NetworkTimeOutException())
    } catch (cause: IOException) {
        // This is the final catch: an exception that is neither a CancellationException nor an
        // IOException leaves this method unconverted.
        Failure(NetworkException.NetworkTimeOutException())
    }
}
