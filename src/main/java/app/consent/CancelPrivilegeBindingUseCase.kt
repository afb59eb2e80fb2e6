/*
 * Cancels a user's privilege binding through PrivilegeCoordinator using the consent id from
 * ConsentParams, and hands the provider's IO dispatcher to BaseUseCase.
 */
package app.consent

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.privilege.coordinator.PrivilegeCoordinator
import result.Result2

class CancelPrivilegeBindingUseCase(
        coroutinesDispatcherProvider: DispatcherProvider,
        private val privilegeRepository: PrivilegeCoordinator
) : BaseUseCase<ConsentParams, Result2<Unit>>(coroutinesDispatcherProvider.ioDispatcher) {

    public override suspend fun execute(params: ConsentParams): Result2<Unit> {
        return cancelPrivilegeBinding(params)
    }

    suspend fun cancelPrivilegeBinding(params: ConsentParams): Result2<Unit> {
        // A Failure from the coordinator is returned unchanged, while any Success payload is
        // dropped and replaced by Unit, so callers learn only whether the call worked.
        return when (val result = privilegeRepository.cancelUserPrivilegeBinding(params.consentId)) {
            is Result2.Failure -> result
            is Result2.Success -> Result2.Success(Unit)
        }
    }
}
