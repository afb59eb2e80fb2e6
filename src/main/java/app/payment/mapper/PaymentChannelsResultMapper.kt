/*
 * Picks the card channels out of a payment channels response and returns them as a list of cards,
 * or fails with one of three singleton exceptions: an empty channel list, no card content, or a
 * response that does not exist. The card group is the first grouped channel whose channelType
 * equals the CARD addable type. Any later matching groups are ignored.
 */
package app.payment.mapper

import app.checkout.coupon.ModelListEmptyException
import app.checkout.coupon.ModelNotExistException
import app.checkout.coupon.ModelTypeMismatchException
import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.payment.AddableChannelType
import com.galvara.core.model.payment.ChannelModel
import com.galvara.core.model.payment.PaymentChannelGroup
import com.galvara.core.model.payment.PaymentChannelsResponse

class PaymentChannelsResultMapper(
    jsonSerializer: JsonSerializer<*>,
) : AbstractPipeline<PaymentChannelsResponse, List<ChannelModel.Card>>(
    jsonSerializer,
) {

    override fun convertResponse(response: PaymentChannelsResponse): Result2<List<ChannelModel.Card>> =
        when (response) {
            is PaymentChannelsResponse.RequestPaymentChannelsResponse -> {
                // The card group may be missing; it then falls through to the type-mismatch failure
                val groupedChannel = response.channels
                    .firstOrNull { it is PaymentChannelGroup.GroupedChannel && it.channelType == AddableChannelType.CARD.type }
                        as PaymentChannelGroup.GroupedChannel?

                val isChannelModelEmpty = groupedChannel?.paymentChannelList?.isEmpty() == true
                // This is null when no card group was found, hence the == true test below. It only
                // decides the outcome for non-empty lists, because emptiness is checked first.
                val isChannelModelCard = groupedChannel?.paymentChannelList?.any {
                    it is ChannelModel.Card
                }

                when {
                    // Emptiness wins first, so a card group with an empty list gives
                    // ModelListEmpty. A list holding at least one card gives Success with the
                    // whole list cast to cards.
                    isChannelModelEmpty -> Failure(ModelListEmptyException.INSTANCE)
                    isChannelModelCard == true -> Success(
                        groupedChannel?.paymentChannelList as List<ChannelModel.Card>
                    )
                    else -> Failure(ModelTypeMismatchException.INSTANCE)
                }
            }

            is PaymentChannelsResponse.PaymentChannelsResponseNotExist -> Failure(
                ModelNotExistException.INSTANCE
            )
        }
}
