/*
 * Payment operations as suspend calls, each giving a Result2 of its model. The result is a success
 * holding the mapped value or a failure holding the error, so callers branch on it instead of
 * catching.
 */
package app.address

import com.galvara.core.model.payment.AddChannelRequest
import com.galvara.core.model.payment.Address
import com.galvara.core.model.payment.CardSpec
import com.galvara.core.model.payment.ChannelModel
import com.galvara.core.model.payment.CheckEmployeeBenefitEligibilityRequest
import com.galvara.core.model.payment.CheckInsuranceEligibilityRequest
import com.galvara.core.model.payment.DeleteCardRequest
import com.galvara.core.model.payment.DeliveryOptionsRequest
import com.galvara.core.model.payment.DeliveryService
import com.galvara.core.model.payment.EligibleCoverage
import com.galvara.core.model.payment.PaidSuccess
import com.galvara.core.model.payment.PayRequest
import com.galvara.core.model.payment.PaymentChannelGroup
import com.galvara.core.model.payment.PaymentSectionType
import com.galvara.core.model.payment.PollPaymentRequest
import com.galvara.core.model.payment.PollPaymentUIModel
import com.galvara.core.model.payment.VerifyCheckoutInfoRequest
import com.galvara.core.model.payment.campaign.CheckCoverageOfLocationCampaignRequest
import result.Result2

/** Payment calls as the checkout use cases make them; each gives the mapped result or the failure. */
interface PaymentRepository {
    /**
     * On success this gives the added card as a ChannelModel.Card.
     */
    suspend fun addPaymentChannel(addChannelRequest: AddChannelRequest): Result2<ChannelModel.Card>
    suspend fun checkEmployeeBenefitEligibility(checkEmployeeBenefitEligibilityRequest: CheckEmployeeBenefitEligibilityRequest): Result2<EligibleCoverage.EmployeeBenefit>
    /**
     * Unlike the employee-benefit check, which is typed as EmployeeBenefit, this result and the
     * location-campaign one are the general EligibleCoverage, so callers must check the subtype.
     */
    suspend fun checkInsuranceEligibility(checkInsuranceEligibilityRequest: CheckInsuranceEligibilityRequest): Result2<EligibleCoverage>
    /**
     * A success carries no data. Only the failure case holds information.
     */
    suspend fun deleteCard(deleteCardRequest: DeleteCardRequest): Result2<Unit>
    /**
     * The card spec becomes a OneTimeUseCard channel rather than a saved Card.
     */
    suspend fun generateCardToken(cardSpec: CardSpec): Result2<ChannelModel.OneTimeUseCard>
    suspend fun getDeliveryAddressList(id: String): Result2<List<Address>>
    suspend fun getDeliveryServiceList(deliveryOptionsRequest: DeliveryOptionsRequest): Result2<List<DeliveryService>>
    /**
     * This takes an id as well as the campaign request, and the coverage amount comes back as an
     * EligibleCoverage.
     */
    suspend fun getLocationCampaignCoverageAmount(id: String, checkCoverageOfLocationCampaignRequest: CheckCoverageOfLocationCampaignRequest): Result2<EligibleCoverage>
    suspend fun getCardChannels(paymentSectionType: PaymentSectionType): Result2<List<ChannelModel.Card>>
    /**
     * Channels are fetched by payment summary token and come back grouped as PaymentChannelGroup.
     */
    suspend fun getPaymentChannels(paymentSummaryToken: String): Result2<List<PaymentChannelGroup>>
    suspend fun pay(payRequest: PayRequest): Result2<PaidSuccess>
    suspend fun bookInstantAppointment(request: com.galvara.core.model.payment.BookInstantAppointmentRequest): Result2<com.galvara.core.model.payment.BookInstantAppointmentSuccess>

    /**
     * Each call gives one PollPaymentUIModel, so a caller that waits for a final state must call
     * it again.
     */
    suspend fun pollPayment(request: PollPaymentRequest): Result2<PollPaymentUIModel>
    /**
     * The success value is typed Any?, so callers must cast it themselves.
     */
    suspend fun verifyCheckoutInfo(verifyCheckoutInfoRequest: VerifyCheckoutInfoRequest): Result2<Any?>
}
