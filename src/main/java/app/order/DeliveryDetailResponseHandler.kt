package app.order

import result.Result2
import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.order.DeliveryDetail
import com.galvara.core.model.order.DeliveryDetailResponse

class DeliveryDetailResponseHandler(serializer: JsonSerializer<*>) :
    AbstractPipeline<Any?, Any?>(serializer) {

    override fun convertResponse(data: Any?): Result2<Any?> {
        return when (val convert = data as DeliveryDetailResponse) {
            is DeliveryDetailResponse.ResponseResult -> {

                // Nested objects are flattened: the company to its name and status to its
                // stateName.
                val delivery = DeliveryDetail(
                    id = convert.data.id,
                    uuid = convert.data.uuid,
                    address = convert.data.address,
                    addressNote = convert.data.addressNote,
                    contactName = convert.data.contactName,
                    contactPhoneNumber = convert.data.contactPhoneNumber,
                    deliveryCompanyName = convert.data.deliveryCompany.name,
                    shippingFee = convert.data.shippingFee,
                    status = convert.data.status.stateName
                )

                Result2.Success(delivery)
            }

            else -> Result2.Failure(Exception(convert.toString()))
        }
    }
}
