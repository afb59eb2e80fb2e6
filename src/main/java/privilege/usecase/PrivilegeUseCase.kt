package privilege.usecase

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.privilege.coordinator.PrivilegeCoordinator
import com.galvara.core.model.privilege.bindable.AvailablePrivilege
import result.Result2

/**
 * Runs on the IO dispatcher and returns the bindable employee benefits, shaped as AvailablePrivilege
 * items by the coordinator's mapper.
 */
class PrivilegeUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val privilegeRepository: PrivilegeCoordinator
) : BaseUseCase<Unit, List<AvailablePrivilege>>(coroutinesDispatcherProvider.ioDispatcher) {
    override suspend fun execute(parameters: Unit): Result2<List<AvailablePrivilege>> {
        return privilegeRepository.getBindableEmployeeBenefits()
    }
}
