package agreement

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result2

/**
 * Accepts the terms and conditions of the given version (the version the user was shown).
 */
class AcceptTermAndConditionUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    val agreementsRepository: AgreementsRepository
) : BaseUseCase<Int, Unit>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(parameters: Int): Result2<Unit> = agreementsRepository.acceptTermAndCondition(parameters)
}
