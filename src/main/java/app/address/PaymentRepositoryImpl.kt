/*
 * Implements PaymentRepository by pairing each remote call with its own mapper. Every method
 * except generateCardToken awaits one PaymentRemoteDataSource call and hands the raw response to
 * the matching mapper's deserializeResponse, whose Result2 goes back to the caller unchanged.
 * generateCardToken instead sends the card to the Omise client and turns its success or failure
 * callback into a Result2. The class keeps no mutable state, so its methods may be called in any
 * order. The only shared read is the configuration flag passed by the insurance check.
 */
package app.address

import app.payment.mapper.BookInstantAppointmentResultMapper
import com.galvara.core.model.payment.BookInstantAppointmentRequest
import com.galvara.core.model.payment.BookInstantAppointmentSuccess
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
import app.payment3.PaymentRemoteDataSource
import result.Failure
import result.Result2
import result.Success
import co.omise.android.api.Client
import co.omise.android.api.RequestListener
import co.omise.android.models.CardParam
import co.omise.android.models.Token
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.jni.JniHelper
import com.galvara.core.model.payment.AddChannelRequest
import com.galvara.core.model.payment.PollPaymentUIModel
import com.galvara.core.model.payment.PaymentChannelGroup
import com.galvara.core.model.payment.PaidSuccess
import com.galvara.core.model.payment.EligibleCoverage
import com.galvara.core.model.payment.DeliveryService
import com.galvara.core.model.payment.ChannelModel
import com.galvara.core.model.payment.Address
import com.galvara.core.model.payment.CardBrand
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
 * Each mapper parameter serves exactly one repository method, so replacing a mapper changes only
 * that method's result. configurationManager is read only by checkInsuranceEligibility.
 */
class PaymentRepositoryImpl(
    private val paymentDataSource: PaymentRemoteDataSource,
    private val cardDataSource: CardPayment,
    private val addPaymentChannelResponseHandler: SaveCardResultMapper,
    private val paymentChannelsResponseHandler: PaymentChannelsMapper,
    private val cardChannelsResponseHandler: PaymentChannelsResultMapper,
    private val deleteCardResponseHandler: DeleteCardMapper,
    private val pollPaymentResponseHandler: PollPaymentMapper,
    private val paidResponseHandler: PaidResponseMapper,
    private val bookInstantAppointmentResponseHandler: BookInstantAppointmentResultMapper,
    private val checkInsuranceEligibilityResponseHandler: CheckInsuranceEligibilityMapper,
    private val checkEmployeeBenefitEligibilityResponseHandler: EmployeeBenefitEligibilityResultMapper,
    private val getLocationCampaignCoverageAmountResponseHandler: GetLocationCampaignCoverageMapper,
    private val verifyCheckoutInfoResponseHandler: CheckoutResultMapper,
    private val getDeliveryAddressListResponseHandler: GetDeliveryAddressListMapper,
    private val getDeliveryServiceListResponseHandler: GetDeliveryServiceListMapper,
    private val configurationManager: ConfigurationManager,
) : PaymentRepository {

    /**
     * Whatever deserializeResponse returns, including its Failure cases, is returned as is, with
     * no retry or extra checks in this method.
     */
    override suspend fun addPaymentChannel(addChannelRequest: AddChannelRequest): Result2<ChannelModel.Card> {
        return addPaymentChannelResponseHandler.deserializeResponse(
            paymentDataSource.addChannel(addChannelRequest)
        )
    }

    /**
     * This follows the same pattern as addPaymentChannel, but the mapper's declared type narrows
     * the result to the employee-benefit coverage, while checkInsuranceEligibility returns the
     * wider EligibleCoverage.
     */
    override suspend fun checkEmployeeBenefitEligibility(checkEmployeeBenefitEligibilityRequest: CheckEmployeeBenefitEligibilityRequest): Result2<EligibleCoverage.EmployeeBenefit> {
        return checkEmployeeBenefitEligibilityResponseHandler.deserializeResponse(
            paymentDataSource.checkEmployeeBenefitEligibility(
                checkEmployeeBenefitEligibilityRequest
            )
        )
    }

    override suspend fun checkInsuranceEligibility(checkInsuranceEligibilityRequest: CheckInsuranceEligibilityRequest): Result2<EligibleCoverage> {
        // This is the only call here that also sends configurationManager.isEnableNewDoctorApp.
        // The property is read on every call, so a changed setting affects the next request
        // without rebuilding the repository.
        return checkInsuranceEligibilityResponseHandler.deserializeResponse(
            paymentDataSource.checkInsuranceEligibility(
                checkInsuranceEligibilityRequest,
                configurationManager.isEnableNewDoctorApp
                )
        )
    }

    override suspend fun deleteCard(deleteCardRequest: DeleteCardRequest): Result2<Unit> {
        // A successful delete carries no value, so callers can only tell Success from Failure.
        return deleteCardResponseHandler.deserializeResponse(paymentDataSource.deleteCard( deleteCardRequest))
    }

    /**
     * Bridges the callback-based Omise client into a suspend call. Card fields go only to the
     * Omise client here, and only the token with its card's brand and last digits comes back.
     */
    override suspend fun generateCardToken(cardSpec: CardSpec): Result2<ChannelModel.OneTimeUseCard> {
        // The callback's error message is wrapped into an Exception, so the declared
        // Result2<ChannelModel.OneTimeUseCard> type holds.
        val tokenResult = suspendCancellableCoroutine<Result2<ChannelModel.OneTimeUseCard>> { continuation ->
            val cardParam = CardParam(
                cardSpec.name,
                cardSpec.number,
                cardSpec.expirationMonth,
                cardSpec.expirationYear,
                cardSpec.securityCode,
            )
            // The request is sent asynchronously, and the coroutine stays suspended until one of
            // the two listener methods below resumes the continuation.
            val request = Token.CreateTokenRequestBuilder(cardParam).build()
            // The Omise public key comes from the native library
            Client(JniHelper.omisePKey("release")).send(request, object : RequestListener<Token> {
                // This callback resumes the continuation with a Success. For example, a token
                // whose card brand equals a CardBrand title and whose last digits are "4242" gives
                // OneTimeUseCard(false, tokenId, "4242", thatBrand). A missing card gives empty
                // last digits.
                override fun onRequestSucceed(model: Token) {
                    // A null token id becomes an empty string, so a Success may still hold "" and
                    // callers must treat it as no token.
                    // An unmatched or missing card brand falls back to UNKNOWN.
                    val brand = CardBrand.values().find { it.title == model.card?.brand } ?: CardBrand.UNKNOWN
                    continuation.resume(Success(ChannelModel.OneTimeUseCard(false, model.id.orEmpty(), model.card?.lastDigits.orEmpty(), brand)))
                }

                override fun onRequestFailed(throwable: Throwable) {
                    // Only the throwable's message survives, not its type or stack trace. A null
                    // message yields an Exception with an empty message.
                    continuation.resume(Failure(Exception(throwable.message.orEmpty())))
                }
            })
        }
        // A Success is rebuilt around the same value and a Failure is returned as is, so the
        // caller gets the same outcome the callback produced.
        return when (tokenResult) {
            is Success -> Success(tokenResult.value)
            is Failure -> tokenResult
        }
    }

    override suspend fun getDeliveryAddressList(id: String): Result2<List<Address>> {
        // The id goes to fetchPaymentByToken, and the mapper turns that response into the address
        // list.
        return getDeliveryAddressListResponseHandler.deserializeResponse(paymentDataSource.fetchPaymentByToken(id) )
    }

    override suspend fun getDeliveryServiceList(deliveryOptionsRequest: DeliveryOptionsRequest): Result2<List<DeliveryService>> {
        // The delivery options response is mapped into a list of DeliveryService.
        return getDeliveryServiceListResponseHandler.deserializeResponse(paymentDataSource.getDeliveryOptions(deliveryOptionsRequest))
    }

    /**
     * The request is passed through unchanged to the data source.
     */
    override suspend fun getLocationCampaignCoverageAmount(
        id: String,
        checkCoverageOfLocationCampaignRequest: CheckCoverageOfLocationCampaignRequest,
    ): Result2<EligibleCoverage> {
        // The id and the request go as two separate arguments to checkCoverageOfLocationCampaign.
        return getLocationCampaignCoverageAmountResponseHandler.deserializeResponse(
            paymentDataSource.checkCoverageOfLocationCampaign(id ,checkCoverageOfLocationCampaignRequest)
        )
    }

    override suspend fun getCardChannels(paymentSectionType: PaymentSectionType): Result2<List<ChannelModel.Card>> {
        // Card channels for the section type come from getPaymentSection. They go through
        // cardChannelsResponseHandler, a different mapper from the one getPaymentChannels uses,
        // and come back as a flat list of cards.
        return cardChannelsResponseHandler.deserializeResponse(paymentDataSource.getPaymentSection(paymentSectionType))
    }

    override suspend fun getPaymentChannels(paymentSummaryToken: String): Result2<List<PaymentChannelGroup>> {
        // The summary token selects the payment info, and this mapper returns a list of
        // PaymentChannelGroup rather than individual cards.
        return paymentChannelsResponseHandler.deserializeResponse(paymentDataSource.fetchPaymentInfo(paymentSummaryToken))
    }

    override suspend fun pay(payRequest: PayRequest): Result2<PaidSuccess> {
        // The payment is submitted once per call, and the mapper's PaidSuccess or Failure is
        // returned directly.
        return paidResponseHandler.deserializeResponse(paymentDataSource.pay(payRequest))
    }

    override suspend fun bookInstantAppointment(request: BookInstantAppointmentRequest): Result2<BookInstantAppointmentSuccess> {
        // The booking request goes to the data source unchanged, and the mapper decides the
        // result.
        return bookInstantAppointmentResponseHandler.deserializeResponse(paymentDataSource.bookInstantAppointment(request))
    }

    override suspend fun pollPayment(request: PollPaymentRequest): Result2<PollPaymentUIModel> {
        // Each call makes a single poll request, so any repeated polling is up to the caller.
        return pollPaymentResponseHandler.deserializeResponse(paymentDataSource.pollPayment(request))
    }

    override suspend fun verifyCheckoutInfo(verifyCheckoutInfoRequest: VerifyCheckoutInfoRequest): Result2<Any?> {
        // The result type is Any?, so callers receive whatever value the checkout mapper produces.
        return verifyCheckoutInfoResponseHandler.deserializeResponse(paymentDataSource.verifyCheckoutInfo(verifyCheckoutInfoRequest))
    }
}
