/*
 * Turns a cancel-binding response into a result without reading the response, so every response
 * reaching convertResponse yields Success(CancelUserPrivilegeBindingResult.Success). The
 * serializer is only passed on to AbstractPipeline.
 */
package app.consent

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.privilege.user.CancelUserPrivilegeBindingResponse
import com.galvara.core.model.privilege.user.CancelUserPrivilegeBindingResult
import result.Result2

class CancelPrivilegeBindingMapper(
    jsonSerializer: JsonSerializer<*>
) : AbstractPipeline<CancelUserPrivilegeBindingResponse, CancelUserPrivilegeBindingResult>(jsonSerializer) {

    override fun convertResponse(
        data: CancelUserPrivilegeBindingResponse
    ): Result2<CancelUserPrivilegeBindingResult> {
        return Result2.Success(CancelUserPrivilegeBindingResult.Success)
    }
}
