/*
 * Unwraps the id from the single Success variant of an address-update response into a Result2, so
 * this conversion never returns a Failure itself.
 */
package app.payment.mapper

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.payment.UpdateAddressResponse
import result.Result2
import result.Success

class UpdateAddressMapper(jsonSerializer: JsonSerializer<*>) : AbstractPipeline<UpdateAddressResponse, Int>(
  jsonSerializer,
) {
  override fun convertResponse(data: UpdateAddressResponse): Result2<Int> =
    when (data) {
      is UpdateAddressResponse.Success -> Success(data.id)
    }
}
