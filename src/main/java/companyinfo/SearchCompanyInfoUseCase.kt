/*
 * Runs a company-name suggestion search on the IO dispatcher and returns the coordinator's list
 * result unchanged.
 */
package companyinfo

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.privilege.coordinator.PrivilegeCoordinator
import result.Result2
import com.galvara.core.model.privilege.companyinfo.CompanyInfo

class SearchCompanyInfoUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val privilegeRepository: PrivilegeCoordinator
) : BaseUseCase<SearchCompanyInfoParams, List<CompanyInfo>>(coroutinesDispatcherProvider.ioDispatcher) {
    /**
     * Only the text is passed on, with no trimming or empty check, so blank text is sent as it is.
     */
    override suspend fun execute(parameters: SearchCompanyInfoParams): Result2<List<CompanyInfo>> =
        privilegeRepository.searchCompanyInfoSuggestion(parameters.text)

}
