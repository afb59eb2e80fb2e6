/*
 * Runs the repository's required-agreements check as a use case, giving the provider's IO
 * dispatcher to the base class and returning the repository Result unchanged, including the
 * Failure that signals pending acceptance.
 */
package agreement

import app.core.mapper.BaseUseCase
import app.core.mapper.CoroutinesDispatcherProvider
import javax.inject.Inject
import result.Result

class CheckRequiredAgreementsUseCase @Inject constructor(
    coroutinesDispatcherProvider: CoroutinesDispatcherProvider,
    private val agreementsRepository: AgreementsRepository
) : BaseUseCase<Unit, Unit>(coroutinesDispatcherProvider.IO)
{
    override suspend fun execute(parameter: Unit): Result<Unit>
    {
        return agreementsRepository.checkRequiredAgreements()
    }
}
