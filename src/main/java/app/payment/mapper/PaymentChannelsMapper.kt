/*
 * Returns the channel groups from RequestPaymentChannelsResponse as they are, with no sorting or
 * filtering. PaymentChannelsResponseNotExist becomes a Failure holding the shared
 * PaymentChannelsException instance, so a missing channel list is reported as an error rather than
 * as an empty Success.
 */
package app.payment.mapper

import app.checkout.coupon.PaymentChannelsException
import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.payment.PaymentChannelGroup
import com.galvara.core.model.payment.PaymentChannelsResponse
import result.Failure
import result.Result2
import result.Success

class PaymentChannelsMapper(jsonSerializer: JsonSerializer<*>) : AbstractPipeline<PaymentChannelsResponse, List<PaymentChannelGroup>>(
  jsonSerializer,
) {
  override fun convertResponse(data: PaymentChannelsResponse): Result2<List<PaymentChannelGroup>> {
    return when (data) {
      is PaymentChannelsResponse.RequestPaymentChannelsResponse -> {
        Success(data.channels)
      }

      is PaymentChannelsResponse.PaymentChannelsResponseNotExist -> {
        Failure(PaymentChannelsException.INSTANCE)
      }
    }
  }
}
