/*
 * Sets noticeState to true and sends companyInfo's org id and display name to the update use case,
 * using the trimmed fallbackName when there is no display name. It then collects the result into
 * ResultFlagCollector.
 */
package app.callbacks

import app.usecase.CompanyInfoRequest
import com.galvara.core.model.privilege.companyinfo.CompanyInfo

suspend fun CompanyInfoLoadCoroutine(
    viewModel: NavigationViewModel,
    companyInfo: CompanyInfo?,
    fallbackName: String,
) {
    viewModel.noticeState.postValue(true)
    val result = viewModel.updateUserCompanyInfoUseCase.execute(CompanyInfoRequest(companyInfo?.orgId, companyInfo?.orgDisplayName ?: fallbackName.trim()))
    result.collect(ResultFlagCollector(viewModel))
}
