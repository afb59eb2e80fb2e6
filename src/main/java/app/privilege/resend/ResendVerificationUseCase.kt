/*
 * Resends a privilege verification through PrivilegeRepository. It runs on the dispatcher that the
 * UseCase base class takes from the given ApiClient.
 */
package app.privilege.resend

import c4.ApiClient
import c4.UseCase
import com.galvara.core.model.privilege.binding.ResendVerificationParam
import com.galvara.core.model.privilege.binding.ResendVerificationResponse
import com.galvara.core.model.privilege.binding.VerificationType
import v5.PrivilegeRepository

class ResendVerificationUseCase(
    coroutinesDispatcherProvider: ApiClient,
    private val privilegeRepository: PrivilegeRepository
) : UseCase<Params, ResendVerificationResponse>(
    coroutinesDispatcherProvider.dispatcher
) {
    override suspend fun execute(parameters: Params): ResendVerificationResponse {
        // The verification type is always EMAIL; only the ref code and privilege id come from the
        // caller.
        val param = ResendVerificationParam(
            parameters.refCode,
            VerificationType.EMAIL,
            parameters.privilegeId
        )
        // The repository response is returned as is, with no mapping to a result in this class.
        return privilegeRepository.resendVerification(param)

    }
}
