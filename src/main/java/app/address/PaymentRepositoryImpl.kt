package app.address

import app.payment.mapper.BookInstantAppointmentResultMapper
import app.payment.mapper.CheckInsuranceEligibilityMapper
import app.payment.mapper.CheckoutResultMapper
import app.payment.mapper.DeleteCardMapper
import app.payment.mapper.EmployeeBenefitEligibilityResultMapper
import app.payment.mapper.GetDeliveryAddressListMapper
import app.payment.mapper.GetDeliveryServiceListMapper
import app.payment.mapper.GetLocationCampaignCoverageMapper
import app.payment.mapper.PaidResponseMapper
import app.payment.mapper.PaymentChannelsMapper
import app.payment.mapper.PaymentChannelsResultMapper
import app.payment.mapper.PollPaymentMapper
import app.payment.mapper.SaveCardResultMapper
import app.payment3.PlacesListener
import app.result.Failure
import app.result.Result2
import app.result.Success
import co.omise.android.api.Client
import co.omise.android.api.RequestListener
import co.omise.android.models.CardParam
import co.omise.android.models.Token
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.jni.JniHelper
import com.galvara.core.model.payment.AddChannelRequest
import com.galvara.core.model.payment.CardSpec
import com.galvara.core.model.payment.CheckEmployeeBenefitEligibilityRequest
import com.galvara.core.model.payment.CheckInsuranceEligibilityRequest
import com.galvara.core.model.payment.DeleteCardRequest
import com.galvara.core.model.payment.DeliveryOptionsRequest
import com.galvara.core.model.payment.PayRequest
import com.galvara.core.model.payment.PaymentSectionType
import com.galvara.core.model.payment.PollPaymentRequest
import com.galvara.core.model.payment.VerifyCheckoutInfoRequest
import com.galvara.core.model.payment.campaign.CheckCoverageOfLocationCampaignRequest
import com.galvara.data.payment.card.CardPayment
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Each override sends its request through paymentDataSource and hands the raw network response to
 * its own mapper, so the mappers decide how success and failure come back.
 */
class PaymentRepositoryImpl(
    private val paymentDataSource: PlacesListener,
    private val cardDataSource: CardPayment,
    private val addPaymentChannelResponseHandler: SaveCardResultMapper,
    private val paymentChannelsResponseHandler: PaymentChannelsMapper,
    private val cardChannelsResponseHandler: PaymentChannelsResultMapper,
    private val deleteCardResponseHandler: DeleteCardMapper,
    private val pollPaymentResponseHandler: PollPaymentMapper,
    private val paidResponseHandler: PaidResponseMapper,
    bookInstantAppointmentResponseHandler: BookInstantAppointmentResultMapper,
    private val checkInsuranceEligibilityResponseHandler: CheckInsuranceEligibilityMapper,
    private val checkEmployeeBenefitEligibilityResponseHandler: EmployeeBenefitEligibilityResultMapper,
    private val getLocationCampaignCoverageAmountResponseHandler: GetLocationCampaignCoverageMapper,
    private val verifyCheckoutInfoResponseHandler: CheckoutResultMapper,
    private val getDeliveryAddressListResponseHandler: GetDeliveryAddressListMapper,
    private val getDeliveryServiceListResponseHandler: GetDeliveryServiceListMapper,
    private val configurationManager: ConfigurationManager,
) : PaymentRepository {

    override suspend fun addPaymentChannel(addChannelRequest: AddChannelRequest): SaveCardResult {
        return addPaymentChannelResponseHandler.deserializeResponse(
            networkResponse = paymentDataSource.addChannel(addChannelRequest)
        )
    }

    override suspend fun checkEmployeeBenefitEligibility(checkEmployeeBenefitEligibilityRequest: CheckEmployeeBenefitEligibilityRequest): EmployeeBenefitEligibilityResult {
        return checkEmployeeBenefitEligibilityResponseHandler.deserializeResponse(
            networkResponse = paymentDataSource.checkEmployeeBenefitEligibility(
                checkEmployeeBenefitEligibilityRequest
            )
        )
    }

    /**
     * The isEnableNewDoctorApp flag is read on every call, so a configuration change applies to
     * the next eligibility check without rebuilding this repository.
     */
    override suspend fun checkInsuranceEligibility(checkInsuranceEligibilityRequest: CheckInsuranceEligibilityRequest): CheckInsuranceEligibilityResult {
        return checkInsuranceEligibilityResponseHandler.deserializeResponse(
            networkResponse = paymentDataSource.checkInsuranceEligibility(
                checkInsuranceEligibilityRequest,
                configurationManager.isEnableNewDoctorApp
                )
        )
    }

    override suspend fun deleteCard(deleteCardRequest: DeleteCardRequest): DeleteCardResult {
        return deleteCardResponseHandler.deserializeResponse(networkResponse = paymentDataSource.deleteCard(deleteCardRequest =  deleteCardRequest))
    }

    /**
     * Bridges the callback-based Omise client into a suspend call. Card fields go only to the
     * Omise client here, and only the resulting token id comes back.
     */
    override suspend fun generateCardToken(cardSpec: CardSpec): Result2<String, Exception> {
        // The callback carries the error as a String; it is wrapped into an Exception only after
        // resuming, so the declared Result2<String, Exception> type holds.
        val tokenResult = suspendCancellableCoroutine<Result2<String, String>> { continuation ->
            val cardParam = CardParam(
                cardSpec.name,
                cardSpec.number,
                cardSpec.expirationMonth,
                cardSpec.expirationYear,
                cardSpec.securityCode,
            )
            val request = Token.CreateTokenRequestBuilder(cardParam).build()
            // The Omise public key comes from the native library
            Client(JniHelper.omisePKey("release")).send(request, object : RequestListener<Token> {
                override fun onRequestSucceed(model: Token) {
                    // A null token id becomes an empty string, so a Success may still hold "" and
                    // callers must treat it as no token.
                    continuation.resume(Success(model.id.orEmpty()))
                }

                override fun onRequestFailed(throwable: Throwable) {
                    // A failure with no message resumes with an empty error string, giving an
                    // Exception with an empty message.
                    continuation.resume(Failure(throwable.message.orEmpty()))
                }
            })
        }
        // Both branches are covered, so every callback outcome maps to exactly one Result2 case.
        return when (tokenResult) {
            is Success -> Success(tokenResult.value)
            is Failure -> Failure(Exception(tokenResult.error))
        }
    }

    /**
     * The id goes to fetchPaymentByToken, and that response is parsed by the delivery address
     * mapper.
     */
    override suspend fun getDeliveryAddressList(id: String): GetDeliveryAddressListResult {
        return getDeliveryAddressListResponseHandler.deserializeResponse(networkResponse = paymentDataSource.fetchPaymentByToken(id) )
    }

    override suspend fun getDeliveryServiceList(deliveryOptionsRequest: DeliveryOptionsRequest): GetDeliveryServiceListResult {
        return getDeliveryServiceListResponseHandler.deserializeResponse(networkResponse = paymentDataSource.getDeliveryOptions(deliveryOptionsRequest = deliveryOptionsRequest))
    }

    /**
     * The request may be null and is passed through unchanged; the data source decides what a null
     * request means.
     */
    override suspend fun getLocationCampaignCoverageAmount(
        id: String,
        checkCoverageOfLocationCampaignRequest: CheckCoverageOfLocationCampaignRequest?,
    ): GetLocationCampaignCoverageAmountResult {
        return getLocationCampaignCoverageAmountResponseHandler.deserializeResponse(
            networkResponse = paymentDataSource.checkCoverageOfLocationCampaign(id ,checkCoverageOfLocationCampaignRequest)
        )
    }

    /**
     * Card channels and payment channels both return PaymentChannelsResult but use different
     * mappers, so the two mappers cannot be swapped.
     */
    override suspend fun getCardChannels(type: PaymentSectionType): PaymentChannelsResult {
        return cardChannelsResponseHandler.deserializeResponse(networkResponse = paymentDataSource.getPaymentSection(paymentSectionType = type))
    }

    override suspend fun getPaymentChannels(token: String): PaymentChannelsResult {
        return paymentChannelsResponseHandler.deserializeResponse(networkResponse = paymentDataSource.fetchPaymentInfo(token = token))
    }

    override suspend fun pay(payRequest: PayRequest): PaidResponseResult {
        return paidResponseHandler.deserializeResponse(networkResponse = paymentDataSource.pay(payRequest = payRequest))
    }

    override suspend fun pollPayment(pollPaymentRequest: PollPaymentRequest): PollPaymentResult {
        return pollPaymentResponseHandler.deserializeResponse(networkResponse = paymentDataSource.pollPayment(pollPaymentRequest = pollPaymentRequest))
    }

    override suspend fun verifyCheckoutInfo(verifyCheckoutInfoRequest: VerifyCheckoutInfoRequest): CheckoutResult {
        return verifyCheckoutInfoResponseHandler.deserializeResponse(networkResponse = paymentDataSource.verifyCheckoutInfo(verifyCheckoutInfoRequest = verifyCheckoutInfoRequest))
    }
}
