/*
 * Unwraps the id from the single Success variant of an address-creation response into a Result2,
 * so this mapper itself never returns a Failure.
 */
package app.payment.mapper

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.payment.CreateAddressResponse
import result.Result2
import result.Success

class CreateAddressMapper(jsonSerializer: JsonSerializer<*>) : AbstractPipeline<CreateAddressResponse, Int>(
  jsonSerializer,
) {
  override fun convertResponse(data: CreateAddressResponse): Result2<Int> {
    return when (data) {
      is CreateAddressResponse.Success -> Success(data.id)
    }
  }
}
