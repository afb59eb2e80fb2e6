/*
 * Converts the company-info update response to a Unit result.
 */
package companyinfo

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Result2
import result.Success
import com.galvara.core.model.privilege.companyinfo.UpdateCompanyInfoResponse

class UpdateCompanyInfoMapper(jsonSerializer: JsonSerializer<*>?) : AbstractPipeline<UpdateCompanyInfoResponse, Unit>(jsonSerializer) {
    /**
     * The when lists only the success subtype, so every response reaching here becomes
     * Success(Unit).
     */
    override fun convertResponse(data: UpdateCompanyInfoResponse): Result2<Unit> = when(data) {
        is UpdateCompanyInfoResponse.SuccessUpdateCompanyInfo -> Success(Unit)
    }
}
