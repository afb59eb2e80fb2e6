/*
 * Fetches the user's privileges from PrivilegeCoordinator, takes no input, and returns the
 * coordinator's Result2 unchanged. It hands the provider's IO dispatcher to BaseUseCase.
 */
package app.consent

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.privilege.coordinator.PrivilegeCoordinator
import result.Result2

class GetUserPrivilegesUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val privilegeRepository: PrivilegeCoordinator
) : BaseUseCase<Unit, List<Any>>(coroutinesDispatcherProvider.ioDispatcher) {

    public override suspend fun execute(params: Unit): Result2<List<Any>> {
        return privilegeRepository.getUserPrivileges()
    }
}
