/*
 * Sends payment-related requests to the server and turns their outcomes into Result2 values. Each
 * public method follows one pattern: it hands a block to the shared RequestQueue, the block runs a
 * payment call built from the method's arguments (or, in one case, a PaymentApi method directly),
 * and the returned Retrofit Response is converted with toResult. Cancellation and I/O exceptions
 * become a Failure carrying NetworkTimeOutException, unless the calling coroutine itself was
 * cancelled. pay, pollPayment and verifyCheckoutInfo are overrides from PostPaymentTask. The class
 * holds no state beyond the API and queue it was built with, and it enforces no call order.
 */
package app.payment3

import app.toResult
import com.google.gson.JsonElement
import result.Failure
import result.Result2
import app.coroutine.RequestQueue
import com.galvara.core.api.PaymentApi
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.payment.AddChannelRequest
import com.galvara.core.model.payment.BookInstantAppointmentRequest
import com.galvara.core.model.payment.CheckEmployeeBenefitEligibilityRequest
import com.galvara.core.model.payment.CheckInsuranceEligibilityRequest
import com.galvara.core.model.payment.DeleteCardRequest
import com.galvara.core.model.payment.DeliveryOptionsRequest
import com.galvara.core.model.payment.PayRequest
import com.galvara.core.model.payment.PaymentSectionType
import com.galvara.core.model.payment.PollPaymentRequest
import com.galvara.core.model.payment.VerifyCheckoutInfoRequest
import com.galvara.core.model.payment.campaign.CheckCoverageOfLocationCampaignRequest
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import retrofit2.Response

/**
 * Remote side of payment: each method wraps one PaymentApi call in a call object and runs it
 * through the shared RequestQueue, never calling paymentApi directly. Every method returns a
 * Result instead of throwing for cancellation and I/O errors. A cancelled caller's own
 * cancellation and any other exception still reach the caller.
 */
class PaymentRemoteDataSource internal constructor(
    val paymentApi: PaymentApi,
    private val networkQueue: RequestQueue
) : PostPaymentTask {

    /**
     * Fetches the payment section for the given type. The result of manageCardListsCall is cast to
     * Response<*> so that toResult can be applied. A value of any other type would throw
     * ClassCastException, which neither catch clause handles.
     */
    suspend fun getPaymentSection(type: PaymentSectionType): Result2<JsonElement?> {
        return try {
            val response = networkQueue.submit { manageCardListsCall(this, type) as Response<*> }
            response.toResult()
        } catch (ex: CancellationException) {
            // ensureActive rethrows CancellationException when the caller's own coroutine is
            // cancelled, so that cancellation keeps propagating. Only when the caller is still
            // active, with the exception coming from the queued work, does the method return a
            // timeout Failure instead.
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            // Every IOException, not just a timeout, is reported as NetworkTimeOutException, so
            // callers see one error type for all I/O failures. A Response with an error status is
            // not thrown and goes through toResult.
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Deletes the card described by request. The value returned by DeleteCardCall(this, request)
     * is invoked at once with (), so the request is built and sent inside the block the queue
     * runs, not before submission.
     */
    suspend fun deleteCard(request: DeleteCardRequest): Result2<JsonElement?> {
        return try {
            val response = networkQueue.submit { DeleteCardCall(this, request)() }
            response.toResult()
        } catch (ex: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Submits paymentChannelsCall with the token and casts its result to Response<*>, as
     * getPaymentSection does.
     */
    suspend fun fetchPaymentInfo(token: String): Result2<JsonElement?> {
        return try {
            val response = networkQueue.submit { paymentChannelsCall(this, token) as Response<*> }
            response.toResult()
        } catch (ex: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Passes the token to GetDeliveryAddressListCall and returns that call's response as a
     * Result2.
     */
    suspend fun fetchPaymentByToken(token: String): Result2<JsonElement?> {
        return try {
            val response = networkQueue.submit { GetDeliveryAddressListCall(this, token)() }
            response.toResult()
        } catch (ex: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Adds a payment channel through AddChannelCall, with the same cancellation and I/O mapping as
     * the other methods.
     */
    suspend fun addChannel(request: AddChannelRequest): Result2<JsonElement?> {
        return try {
            val response = networkQueue.submit { AddChannelCall(this, request)() }
            response.toResult()
        } catch (ex: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Submits payCall for the request. A timeout Failure returned here does not show whether the
     * server processed the payment.
     */
    override suspend fun pay(request: PayRequest): Result2<JsonElement?> {
        return try {
            val response = networkQueue.submit { payCall(this, request) as Response<*> }
            response.toResult()
        } catch (ex: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Polls payment state through pollPaymentCall. Each invocation is one queued request; no
     * repetition happens here, so any polling loop belongs to the caller.
     */
    override suspend fun pollPayment(request: PollPaymentRequest): Result2<JsonElement?> {
        return try {
            val response = networkQueue.submit { pollPaymentCall(this, request) as Response<*> }
            response.toResult()
        } catch (ex: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Verifies checkout information through verifyCheckoutInfoCall, cast to Response<*> like pay.
     */
    override suspend fun verifyCheckoutInfo(request: VerifyCheckoutInfoRequest): Result2<JsonElement?> {
        return try {
            val response = networkQueue.submit { verifyCheckoutInfoCall(this, request) as Response<*> }
            response.toResult()
        } catch (ex: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /** Books the instant consultation that was just paid for (paid token + payment summary token). */
    suspend fun bookInstantAppointment(request: BookInstantAppointmentRequest): Result2<JsonElement?> {
        return try {
            // Unlike the other methods, the queued block calls paymentApi.bookInstantAppointment
            // directly, with no call wrapper in between. Its return value is used as the Response.
            val response = networkQueue.submit { paymentApi.bookInstantAppointment(request) }
            response.toResult()
        } catch (ex: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Requests delivery options through GetDeliveryServiceListCall built from the request.
     */
    suspend fun getDeliveryOptions(request: DeliveryOptionsRequest): Result2<JsonElement?> {
        return try {
            val response = networkQueue.submit { GetDeliveryServiceListCall(this, request)() }
            response.toResult()
        } catch (ex: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * locationId is passed to coverageOfLocationCampaignCall separately from the request object.
     * The result is cast to Response<*> before conversion.
     */
    suspend fun checkCoverageOfLocationCampaign(locationId: String, request: CheckCoverageOfLocationCampaignRequest): Result2<JsonElement?> {
        return try {
            val response = networkQueue.submit { coverageOfLocationCampaignCall(this, locationId, request) as Response<*> }
            response.toResult()
        } catch (ex: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Checks employee benefit eligibility through CheckEmployeeBenefitEligibilityCall, invoked
     * inside the queued block.
     */
    suspend fun checkEmployeeBenefitEligibility(request: CheckEmployeeBenefitEligibilityRequest): Result2<JsonElement?> {
        return try {
            val response = networkQueue.submit { CheckEmployeeBenefitEligibilityCall(this, request)() }
            response.toResult()
        } catch (ex: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * useV2 is passed as the first argument to CheckInsuranceEligibilityCall, ahead of this and
     * the request. Its effect is decided by that call, and both flag values share this method's
     * error mapping.
     */
    suspend fun checkInsuranceEligibility(request: CheckInsuranceEligibilityRequest, useV2: Boolean): Result2<JsonElement?> {
        return try {
            val response = networkQueue.submit { CheckInsuranceEligibilityCall(useV2, this, request)() }
            response.toResult()
        } catch (ex: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

}
