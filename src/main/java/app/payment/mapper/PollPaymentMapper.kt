/*
 * Maps one poll of a pending payment into a Result2 of PollPaymentUIModel. A completed payment
 * carries its paid token and transaction reference. PollAgain becomes the AwaitingPayment success,
 * so a payment that is still pending is not treated as an error. A wrong awaiting id and a payment
 * failure each become a Failure holding a fixed shared instance.
 */
package app.payment.mapper

import app.checkout.coupon.WrongAwaitingIdError
import app.checkout.coupon.WrongAwaitingIdHolder
import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.payment.PollPaymentResponse
import com.galvara.core.model.payment.PollPaymentUIModel
import result.Failure
import result.Result2
import result.Success

class PollPaymentMapper(jsonSerializer: JsonSerializer<*>) :
  AbstractPipeline<PollPaymentResponse, PollPaymentUIModel>(jsonSerializer) {
  override fun convertResponse(data: PollPaymentResponse): Result2<PollPaymentUIModel> {
    return when (data) {
      is PollPaymentResponse.PaymentSuccess -> {
        Success(
          PollPaymentUIModel.PaymentSuccess(
            paidToken = data.paidToken,
            paymentTransactionRef = data.paymentTransactionRef,
          ),
        )
      }

      is PollPaymentResponse.PollAgain -> {
        Success(PollPaymentUIModel.AwaitingPayment)
      }

      is PollPaymentResponse.WrongAwaitingId -> {
        Failure(WrongAwaitingIdError.INSTANCE)
      }

      is PollPaymentResponse.PaymentFailure -> {
        Failure(WrongAwaitingIdHolder.INSTANCE)
      }
    }
  }
}
