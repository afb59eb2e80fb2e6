/*
 * Unwraps the id from the single Success variant of an address-deletion response; with no other
 * variant handled, this conversion never produces a Failure.
 */
package app.payment.mapper

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.payment.DeleteAddressResponse
import result.Result2
import result.Success

class DeleteAddressMapper(jsonSerializer: JsonSerializer<*>) : AbstractPipeline<DeleteAddressResponse, Int>(
  jsonSerializer,
) {
  override fun convertResponse(data: DeleteAddressResponse): Result2<Int> =
    when (data) {
      is DeleteAddressResponse.Success -> Success(data.id)
    }
}
