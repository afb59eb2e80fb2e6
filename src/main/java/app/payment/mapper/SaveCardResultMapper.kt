/*
 * Turns a save-card result into Result2: the saved card info on success, or the shared
 * SaveCardResponseException singleton on failure.
 */
package app.payment.mapper

import app.checkout.coupon.SaveCardResponseException
import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.payment.ChannelModel
import com.galvara.core.model.payment.PaymentChannelResult

class SaveCardResultMapper(
    jsonSerializer: JsonSerializer<*>,
) : AbstractPipeline<PaymentChannelResult, ChannelModel.Card>(
    jsonSerializer,
) {
    /**
     * The failure carries no server detail, so callers see the same exception for every failed
     * save.
     */
    override fun convertResponse(response: PaymentChannelResult): Result2<ChannelModel.Card> =
        when (response) {
            is PaymentChannelResult.SaveCardSuccessResponse -> Success(response.cardInfo)
            is PaymentChannelResult.SaveCardFailureResponse -> Failure(SaveCardResponseException.INSTANCE)
        }
}
