package app.payment3

import app.ResponseMapper
import app.coroutine.RequestQueue
import com.galvara.core.api.PaymentApi
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.payment.AddChannelRequest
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
import retrofit2.Response

/**
 * Remote side of payment: each method wraps one PaymentApi call in a call object and runs it
 * through the shared RequestQueue, never calling paymentApi directly. Every method returns a
 * Result instead of throwing for cancellation and I/O errors. Any other exception still reaches
 * the caller.
 */
class PaymentRemoteDataSource(
    private val paymentApi: PaymentApi,
    private val networkQueue: RequestQueue
) : PostPaymentTask {

    suspend fun getPaymentSection(type: PaymentSectionType): Result<PaymentSectionResponse?, NetworkException> {
        return try {
            // The queue decides when this call runs, so the suspension here can include time spent
            // waiting behind other queued requests.
            val response = networkQueue.submit(ManageCardListsCall(paymentApi, type))
            // Generic types are erased at runtime, so this cast only checks that the value is a
            // Response. A body of another type would only fail later, where the body is read as
            // PaymentSectionResponse.
            ResponseMapper.toResult(response as Response<PaymentSectionResponse?>)
        } catch (ex: CancellationException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    suspend fun deleteCard(request: DeleteCardRequest): Result<VoidNetworkResponse?, NetworkException> {
        return try {
            val response = networkQueue.submit(DeleteCardCall(paymentApi, request))
            ResponseMapper.toResult(response as Response<VoidNetworkResponse?>)
        } catch (ex: CancellationException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    suspend fun fetchPaymentInfo(token: String): Result<PaymentChannelsResponse?, NetworkException> {
        return try {
            val response = networkQueue.submit(PaymentChannelsCall(paymentApi, token))
            ResponseMapper.toResult(response as Response<PaymentChannelsResponse?>)
        } catch (ex: CancellationException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    suspend fun fetchPaymentByToken(token: String): Result<PaymentCheckoutInfoResponse?, NetworkException> {
        return try {
            val response = networkQueue.submit(GetDeliveryAddressListCall(paymentApi, token))
            ResponseMapper.toResult(response as Response<PaymentCheckoutInfoResponse?>)
        } catch (ex: CancellationException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    suspend fun addChannel(request: AddChannelRequest): Result<PayResponse?, NetworkException> {
        return try {
            val response = networkQueue.submit(AddChannelCall(paymentApi, request))
            ResponseMapper.toResult(response as Response<PayResponse?>)
        } catch (ex: CancellationException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Same mapping as above. pay, pollPayment and verifyCheckoutInfo are the PostPaymentTask
     * contract, so the error mapping here is what that interface's users see.
     */
    override suspend fun pay(request: PayRequest): Result<PayResponse?, NetworkException> {
        return try {
            val response = networkQueue.submit(PayCall(paymentApi, request))
            ResponseMapper.toResult(response as Response<PayResponse?>)
        } catch (ex: CancellationException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun pollPayment(request: PollPaymentRequest): Result<PollPaymentResponse?, NetworkException> {
        return try {
            val response = networkQueue.submit(PollPaymentCall(paymentApi, request))
            ResponseMapper.toResult(response as Response<PollPaymentResponse?>)
        } catch (ex: CancellationException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun verifyCheckoutInfo(request: VerifyCheckoutInfoRequest): Result<VoidNetworkResponse?, NetworkException> {
        return try {
            val response = networkQueue.submit(VerifyCheckoutInfoCall(paymentApi, request))
            ResponseMapper.toResult(response as Response<VoidNetworkResponse?>)
        } catch (ex: CancellationException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    suspend fun getDeliveryOptions(request: DeliveryOptionsRequest): Result<DeliveryOptionsResponse?, NetworkException> {
        return try {
            val response = networkQueue.submit(GetDeliveryServiceListCall(paymentApi, request))
            ResponseMapper.toResult(response as Response<DeliveryOptionsResponse?>)
        } catch (ex: CancellationException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * locationId is passed to the call separately from the request body.
     */
    suspend fun checkCoverageOfLocationCampaign(locationId: String, request: CheckCoverageOfLocationCampaignRequest): Result<CheckCoverageOfLocationCampaignResponse?, NetworkException> {
        return try {
            val response = networkQueue.submit(CoverageOfLocationCampaignCall(paymentApi, locationId, request))
            ResponseMapper.toResult(response as Response<CheckCoverageOfLocationCampaignResponse?>)
        } catch (ex: CancellationException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    suspend fun checkEmployeeBenefitEligibility(request: CheckEmployeeBenefitEligibilityRequest): Result<CheckEmployeeBenefitEligibilityResponse?, NetworkException> {
        return try {
            val response = networkQueue.submit(CheckEmployeeBenefitEligibilityCall(paymentApi, request))
            ResponseMapper.toResult(response as Response<CheckEmployeeBenefitEligibilityResponse?>)
        } catch (ex: CancellationException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    suspend fun checkInsuranceEligibility(request: CheckInsuranceEligibilityRequest, useV2: Boolean): Result<CheckInsuranceEligibilityResponse?, NetworkException> {
        return try {
            // useV2 is only passed through. The choice it drives is made inside
            // CheckInsuranceEligibilityCall, and both variants are cast to the same response type.
            val response = networkQueue.submit(CheckInsuranceEligibilityCall(paymentApi, request, useV2))
            ResponseMapper.toResult(response as Response<CheckInsuranceEligibilityResponse?>)
        } catch (ex: CancellationException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        } catch (ex: IOException) {
            Result.Failure(NetworkException.NetworkTimeOutException())
        }
    }

}
