/*
 * Passes the address list from the single Success variant straight into a Result2 without
 * filtering or reshaping. An empty list therefore arrives as a Success of an empty list.
 */
package app.payment.mapper

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.payment.Address
import com.galvara.core.model.payment.GetDeliveryAddressListResponse
import result.Result2
import result.Success

class GetDeliveryAddressListMapper(jsonSerializer: JsonSerializer<*>) :
  AbstractPipeline<GetDeliveryAddressListResponse, List<Address>>(jsonSerializer) {
  override fun convertResponse(data: GetDeliveryAddressListResponse): Result2<List<Address>>  =
    when (data) {
      is GetDeliveryAddressListResponse.Success -> Success(data.data)
    }
}
