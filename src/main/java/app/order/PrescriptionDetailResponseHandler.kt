/*
 * Turns a decoded prescription detail response into an Order.Prescription with one MedicineItem
 * per item, lifting each item's medicine name, price and image and its sig description. Any other
 * variant becomes a Result2.Failure carrying the response's toString.
 */
package app.order

import result.Result2
import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.order.Order
import com.galvara.core.model.order.PrescriptionDetailResponse

class PrescriptionDetailResponseHandler(serializer: JsonSerializer<*>) :
    AbstractPipeline<Any?, Any?>(serializer) {

    override fun convertResponse(data: Any?): Result2<Any?> {
        // The cast throws for null or a foreign type instead of yielding a Failure.
        return when (val response = data as PrescriptionDetailResponse) {
            is PrescriptionDetailResponse.ResponseResult -> {
                // totalAmount is copied as sent, not summed from items. Items map one to one in
                // order, so an empty list gives no medicine items.
                val prescription = Order.Prescription(
                    prescriptionNumber = response.data.prescriptionNumber,
                    prescriptionExpiredAt = response.data.prescriptionExpiredAt,
                    isPrescribe = response.data.isPrescribe,
                    totalAmount = response.data.totalAmount,
                    items = response.data.items.map { medicine ->
                        Order.MedicineItem(
                            id = medicine.id,
                            name = medicine.medicine.name,
                            unitPrice = medicine.medicine.unitPrice,
                            unitAmount = medicine.unitAmount,
                            imageUrl = medicine.medicine.imageUrl,
                            description = medicine.sig.sigDescription
                        )
                    }
                )

                // For example, two items in the response give a prescription with two
                // MedicineItems in the same order. Each one keeps the item's own id, not the
                // nested medicine's.
                Result2.Success(prescription)
            }

            else -> Result2.Failure(Exception(response.toString()))
        }
    }
}
