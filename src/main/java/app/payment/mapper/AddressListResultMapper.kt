/*
 * Turns an address list response into a Result2 of address models, handing the serializer straight
 * to the AbstractPipeline base.
 */
package app.payment.mapper

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Result2
import result.Success
import com.galvara.core.model.payment.AddressListResponse
import com.galvara.core.model.payment.AddressModel

class AddressListResultMapper(
    jsonSerializer: JsonSerializer<*>,
) : AbstractPipeline<AddressListResponse, List<AddressModel>>(
    jsonSerializer,
) {

    /**
     * With a single branch, every response succeeds carrying response.data as it is, so an empty
     * list is still a Success.
     */
    override fun convertResponse(response: AddressListResponse): Result2<List<AddressModel>> =
        when (response) {
            is AddressListResponse.RequestAddressListResponse-> Success(response.data)
        }
}
