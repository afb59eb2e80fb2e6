/*
 * Saves the user's company info on the IO dispatcher by building an update request from the params
 * and returning the coordinator's result.
 */
package companyinfo

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.privilege.coordinator.PrivilegeCoordinator
import result.Result2
import com.galvara.core.model.privilege.companyinfo.UpdateCompanyInfoRequest

class UpdateCompanyInfoUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val privilegeRepository: PrivilegeCoordinator
) : BaseUseCase<UpdateCompanyInfoParams, Unit>(coroutinesDispatcherProvider.ioDispatcher) {
    override suspend fun execute(parameters: UpdateCompanyInfoParams): Result2<Unit> {
        // Both fields are copied one-to-one into the request, and a null orgId is passed through
        // as null.
        val request = UpdateCompanyInfoRequest(
            orgId = parameters.orgId,
            orgName = parameters.orgName,
        )

        return privilegeRepository.updateUserCompanyInfo(request)
    }
}
