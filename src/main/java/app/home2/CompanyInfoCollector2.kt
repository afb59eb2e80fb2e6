/*
 * Runs as a coroutine body that first posts true to the dialog flag, then sends a company info
 * update and collects the resulting flow with AuthStateCollector until it ends.
 */
package app.home2

import com.galvara.core.model.privilege.companyinfo.CompanyInfo
import companyinfo.UpdateCompanyInfoParams
import kotlinx.coroutines.CoroutineScope

class CompanyInfoCollector2(
    private val viewModel: NavigationViewModel,
    private val info: CompanyInfo?,
    private val fallbackName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dialogMessage.postValue(true)
        // A null info, or one without a display name, falls back to the trimmed name, so "  North
        // Clinic " is sent as "North Clinic"; a null info also sends a null org id.
        viewModel.updateUserCompanyInfoUseCase.asFlow(
            UpdateCompanyInfoParams(
                info?.orgId,
                info?.orgDisplayName ?: fallbackName.trim()
            )
        ).collect(AuthStateCollector(viewModel))
    }
}
