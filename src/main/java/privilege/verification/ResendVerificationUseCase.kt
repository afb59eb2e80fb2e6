/*
 * Resends a verification for a privilege, running on the dispatcher provider's IO dispatcher,
 * which is passed to BaseUseCase. The reference code and privilege id from VerificationParams go
 * to PrivilegeCoordinator with the verification type fixed to EMAIL. The coordinator's Result2 is
 * returned unchanged.
 */
package privilege.verification

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.privilege.coordinator.PrivilegeCoordinator
import com.galvara.core.model.privilege.binding.ResendVerificationParam
import com.galvara.core.model.privilege.binding.VerificationType
import result.Result2

class ResendVerificationUseCase(
        coroutinesDispatcherProvider: DispatcherProvider,
        val privilegeRepository: PrivilegeCoordinator,
) : BaseUseCase<VerificationParams, Unit>(coroutinesDispatcherProvider.ioDispatcher) {
    override suspend fun execute(parameters: VerificationParams): Result2<Unit> {
        return privilegeRepository.resendVerification(ResendVerificationParam(parameters.refCode, VerificationType.EMAIL, parameters.privilegeId))
    }

}
