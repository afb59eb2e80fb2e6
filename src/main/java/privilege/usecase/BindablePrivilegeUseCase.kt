package privilege.usecase

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.privilege.coordinator.PrivilegeCoordinator
import com.galvara.core.model.privilege.bindable.AvailablePrivilege
import result.Result2

/**
 * Runs on the IO dispatcher and returns the bindable insurances already shaped as AvailablePrivilege
 * items, not the raw response.
 */
class BindablePrivilegeUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val privilegeRepository: PrivilegeCoordinator
) : BaseUseCase<Unit, List<AvailablePrivilege>>(coroutinesDispatcherProvider.ioDispatcher) {
    override suspend fun execute(parameters: Unit): Result2<List<AvailablePrivilege>> {
        return privilegeRepository.getBindableInsurances()
    }
}
