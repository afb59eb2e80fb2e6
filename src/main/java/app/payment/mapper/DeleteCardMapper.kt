/*
 * Reduces a card-deletion response to a plain outcome. DeleteCardSuccess becomes Success(Unit),
 * and DeleteCardFailure becomes a Failure holding the shared DeleteCardResponseException instance,
 * so no detail from the response is carried through.
 */
package app.payment.mapper

import app.checkout.coupon.DeleteCardResponseException
import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.payment.DeleteCardResponse
import result.Failure
import result.Result2
import result.Success

class DeleteCardMapper(jsonSerializer: JsonSerializer<*>) : AbstractPipeline<DeleteCardResponse, Unit>(jsonSerializer) {
  override fun convertResponse(data: DeleteCardResponse): Result2<Unit> =
    when (data) {
      is DeleteCardResponse.DeleteCardSuccess -> Success(Unit)
      is DeleteCardResponse.DeleteCardFailure -> Failure(DeleteCardResponseException.INSTANCE)
    }
}
