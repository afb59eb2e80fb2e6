/*
 * Reduces a confirm-delivered response to success or failure. No payload is kept, only whether the
 * response was the ResponseResult variant.
 */
package app.order

import result.Result2
import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.order.ConfirmDeliveredResponse

class ConfirmDeliveredResponseHandler(serializer: JsonSerializer<*>) :
    AbstractPipeline<Any?, Any?>(serializer) {

    override fun convertResponse(data: Any?): Result2<Any?> {
        return when (val response = data as ConfirmDeliveredResponse) {
            is ConfirmDeliveredResponse.ResponseResult -> {
                // Unit marks success, and the response data is discarded.
                Result2.Success(Unit)
            }

            else -> Result2.Failure(Exception(response.toString()))
        }
    }
}
