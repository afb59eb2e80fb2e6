/*
 * Maps a decoded delivery detail response into a flat DeliveryDetail in Result2.Success. Every
 * other response variant becomes a Result2.Failure whose message is that variant's toString.
 */
package app.order

import result.Result2
import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.order.DeliveryDetail
import com.galvara.core.model.order.DeliveryDetailResponse

class DeliveryDetailResponseHandler(serializer: JsonSerializer<*>) :
    AbstractPipeline<Any?, Any?>(serializer) {

    /**
     * Overrides the pipeline hook, with the serializer passed unchanged to AbstractPipeline. The
     * input arrives untyped as Any? and is narrowed here.
     */
    override fun convertResponse(data: Any?): Result2<Any?> {
        // Casting to the non-null response type throws for null or foreign input instead of
        // producing a Failure.
        return when (val response = data as DeliveryDetailResponse) {
            is DeliveryDetailResponse.ResponseResult -> {

                // Nested objects are flattened: the company to its name and status to its
                // stateName.
                val delivery = DeliveryDetail(
                    id = response.data.id,
                    uuid = response.data.uuid,
                    address = response.data.address,
                    addressNote = response.data.addressNote,
                    contactName = response.data.contactName,
                    contactPhoneNumber = response.data.contactPhoneNumber,
                    deliveryCompanyName = response.data.deliveryCompany.name,
                    shippingFee = response.data.shippingFee,
                    status = response.data.status.stateName
                )

                Result2.Success(delivery)
            }

            else -> Result2.Failure(Exception(response.toString()))
        }
    }
}
