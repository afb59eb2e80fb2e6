/*
 * Converts each delivery option in a successful response into a DeliveryService and keeps the list
 * order. An empty options list yields a Success of an empty list.
 */
package app.payment.mapper

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.payment.DeliveryService
import com.galvara.core.model.payment.GetDeliveryServiceListResponse
import result.Result2
import result.Success

class GetDeliveryServiceListMapper(jsonSerializer: JsonSerializer<*>) :
  AbstractPipeline<GetDeliveryServiceListResponse, List<DeliveryService>>(jsonSerializer) {
  override fun convertResponse(data: GetDeliveryServiceListResponse): Result2<List<DeliveryService>> =
    when (data) {
      is GetDeliveryServiceListResponse.Success ->
        Success(
          data.options
            .map {
              // Two fees are kept. Given originalDeliveryOptionFee 60.0 and deliveryOptionFee
              // 40.0, the result has fee 60.0 and feeAfterDiscount 40.0.
              DeliveryService(
                id = it.deliveryOptionId,
                name = it.name,
                description = it.description,
                fee = it.originalDeliveryOptionFee,
                feeAfterDiscount = it.deliveryOptionFee,
                token = it.token,
                isDefault = it.isDefault,
              )
            },
        )
    }
}
