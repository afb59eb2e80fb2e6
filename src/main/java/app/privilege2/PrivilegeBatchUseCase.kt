/*
 * Gathers privilege benefits for several specialty ids into one list and passes the IO dispatcher
 * to BaseUseCase. Results are joined in the order of the ids.
 */
package app.privilege2

import result.Failure
import result.Result2
import result.Success
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.privilege.coordinator.PrivilegeCoordinator
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.privilege.promotion.PrivilegeBenefit

class PrivilegeBatchUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val privilegeRepository: PrivilegeCoordinator,
) : BaseUseCase<Param, List<PrivilegeBenefit>>(coroutinesDispatcherProvider.ioDispatcher) {
    override suspend fun execute(data: Param): Result2<List<PrivilegeBenefit>> =
        fetchPrivileges(data)

    private suspend fun fetchPrivileges(data: Param): Result2<List<PrivilegeBenefit>> {
        val privilegesList: MutableList<PrivilegeBenefit> = mutableListOf()
        // map makes every lookup before any result is checked, and the return inside forEach
        // leaves fetchPrivileges itself. For ids [1, 2, 3] with 2 failing, id 3 is still requested
        // and the Failure for 2 is returned. An empty id list gives an empty Success.
        return data.specialtyIdList
            .map { specialtyId ->
                return@map privilegeRepository.getPrivilegeBenefits(specialtyId)
            }.forEach { privilegesResult ->
                // The first failed lookup is handed back as it is
                if (privilegesResult is Failure) return privilegesResult
                val list = when (privilegesResult) {
                    is Success<*> -> privilegesResult.data
                    is Failure -> emptyList()
                }
                privilegesList.addAll(list)
            }.run {
                Success(privilegesList)
            }
    }
}
