/*
 * Builds a checkout verification request from CheckoutParams and passes it to the payment
 * repository on the IO dispatcher given to BaseUseCase. Each selected channel is first mapped to a
 * ChannelRequest by the companion extension. The presence of the two results then picks the shape:
 * no channel, self-pay only, coverage only, or coverage plus self-pay. Coupon, address and
 * delivery values pass through, with the tokens wrapped only when present.
 */
package app.payment2

import app.address.PaymentRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result2
import com.galvara.core.model.payment.AddressRequest
import com.galvara.core.model.payment.ChannelModel
import com.galvara.core.model.payment.ChannelRequest
import com.galvara.core.model.payment.DeliveryInfoRequest
import com.galvara.core.model.payment.PaymentSummaryRequest
import com.galvara.core.model.payment.PaymentType
import com.galvara.core.model.payment.SelectedPaymentChannel
import com.galvara.core.model.payment.SelectedPaymentChannelRequest
import com.galvara.core.model.payment.VerifyCheckoutInfoRequest

class VerifyCheckoutInfoUseCase(
    dispatcherProvider: DispatcherProvider,
    private val paymentRepository: PaymentRepository
) : BaseUseCase<CheckoutParams, Any?>(dispatcherProvider.ioDispatcher) {

    override suspend fun execute(params: CheckoutParams): Result2<Any?> {
        val request = VerifyCheckoutInfoRequest(
            paymentSummary = PaymentSummaryRequest(token = params.paymentSummaryToken),
            selectedPaymentChannel = params.run {
                // toChannelRequest itself never yields null, so each of these is null only when
                // its channel is null.
                val primaryChannelRequest = primaryPaymentChannel?.toChannelRequest()
                val secondaryChannelRequest = secondaryPaymentChannel?.toChannelRequest()
                when {
                    // Without a primary channel no channel is sent, even if a secondary one is
                    // set.
                    primaryChannelRequest == null -> null
                    secondaryChannelRequest == null -> {
                        // The !! holds because the primary request was non-null. With a single
                        // channel, its paymentType chooses SelfPay or Coverage.
                        when (primaryPaymentChannel!!.paymentType) {
                            PaymentType.SelfPayChannel -> SelectedPaymentChannelRequest.SelfPay(
                                selfPayChannel = primaryChannelRequest
                            )

                            PaymentType.CoverageChannel -> SelectedPaymentChannelRequest.Coverage(
                                coverageChannel = primaryChannelRequest
                            )
                        }
                    }

                    else -> SelectedPaymentChannelRequest.CoverageAndSelfPay(
                        coverageChannel = primaryChannelRequest,
                        selfPayChannel = secondaryChannelRequest
                    )
                }
            },
            couponCode = params.couponCode,
            address = params.addressToken?.let { AddressRequest(it) },
            deliveryInfo = params.deliveryServiceToken?.let { DeliveryInfoRequest(it) }
        )
        return paymentRepository.verifyCheckoutInfo(request)
    }

    companion object {
        /**
         * Maps each known sub-channel type to the matching ChannelRequest, carrying only the value
         * that type needs: coverage token, card id, one-time token or phone number. PromptPay
         * carries nothing. Any other sub-channel, or a null one, falls back to SingleChannel with
         * paymentChannelType, or with an empty string when the receiver is null.
         */
        fun SelectedPaymentChannel?.toChannelRequest() = when (val subChannel = this?.subChannel) {
            is ChannelModel.Insurance -> ChannelRequest.Insurance(subChannel.coverageToken)
            is ChannelModel.EmployeeBenefit -> ChannelRequest.EmployeeBenefit(subChannel.coverageToken)
            is ChannelModel.Card -> ChannelRequest.Card(subChannel.id)
            is ChannelModel.OneTimeUseCard -> ChannelRequest.OneTimeUseCard(subChannel.token)
            is ChannelModel.PromptPay -> ChannelRequest.PromptPay
            is ChannelModel.TrueMoney -> ChannelRequest.TrueMoney(subChannel.phoneNumber)
            is ChannelModel.Campaign -> ChannelRequest.Campaign(subChannel.coverageToken)
            else -> ChannelRequest.SingleChannel(this?.paymentChannelType ?: "")
        }
    }
}
