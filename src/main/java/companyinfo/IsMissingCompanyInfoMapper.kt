/*
 * Turns the server's missing-company-info response into a Boolean result.
 */
package companyinfo

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Result2
import result.Success
import com.galvara.core.model.privilege.companyinfo.IsMissingCompanyInfoResponse

class IsMissingCompanyInfoMapper(jsonSerializer: JsonSerializer<*>?) :
    AbstractPipeline<IsMissingCompanyInfoResponse, Boolean>(jsonSerializer) {

    /**
     * The when has no else branch, so adding a new response type breaks compilation here until it
     * is mapped; MISSING gives true and NOT_MISSING false.
     */
    override fun convertResponse(data: IsMissingCompanyInfoResponse): Result2<Boolean> = when (data.responseType) {
        IsMissingCompanyInfoResponse.ResponseType.MISSING -> Success(true)
        IsMissingCompanyInfoResponse.ResponseType.NOT_MISSING -> Success(false)
    }
}
