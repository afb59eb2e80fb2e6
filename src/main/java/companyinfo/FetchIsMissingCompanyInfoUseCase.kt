/*
 * Use case that reports, on the IO dispatcher, whether the user's company info is missing.
 */
package companyinfo

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.privilege.coordinator.PrivilegeCoordinator
import result.Result2

class FetchIsMissingCompanyInfoUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val privilegeRepository: PrivilegeCoordinator
) : BaseUseCase<Unit, Boolean>(coroutinesDispatcherProvider.ioDispatcher) {
    /**
     * The coordinator's result, success or failure, is returned unchanged.
     */
    override suspend fun execute(parameters: Unit): Result2<Boolean> = privilegeRepository.isMissingCompanyInfoAggregator.fetch()
}
