/*
 * Passes QuickCartData through unchanged as the success value. A response that requires pharmacist
 * approval becomes a Failure with RequiredPharmacistApprovalException, and in that case no cart
 * data reaches the caller.
 */
package app.payment.mapper

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.order.QuickCartException
import com.galvara.core.model.order.QuickCartResponse
import result.Failure
import result.Result2
import result.Success

class QuickCartMapper(jsonSerializer: JsonSerializer<*>) :
  AbstractPipeline<QuickCartResponse, QuickCartResponse.QuickCartData>(jsonSerializer) {
  override fun convertResponse(data: QuickCartResponse): Result2<QuickCartResponse.QuickCartData> {
    return when (data) {
      is QuickCartResponse.QuickCartData -> Success(data)
      is QuickCartResponse.RequiredPharmacistApproval -> Failure(QuickCartException.RequiredPharmacistApprovalException)
    }
  }
}
