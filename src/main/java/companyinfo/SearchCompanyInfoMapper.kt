/*
 * Maps a company search suggestion response to its organizations list.
 */
package companyinfo

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Result2
import result.Success
import com.galvara.core.model.privilege.companyinfo.CompanyInfo
import com.galvara.core.model.privilege.companyinfo.SearchCompanyInfoSuggestionResponse

class SearchCompanyInfoMapper(jsonSerializer: JsonSerializer<*>?) : AbstractPipeline<SearchCompanyInfoSuggestionResponse, List<CompanyInfo>>(
    jsonSerializer) {
    /**
     * The list is wrapped as a success without filtering or reordering, so an empty list is still
     * a success.
     */
    override fun convertResponse(data: SearchCompanyInfoSuggestionResponse): Result2<List<CompanyInfo>> {
        return Success(data.organizations)
    }
}
