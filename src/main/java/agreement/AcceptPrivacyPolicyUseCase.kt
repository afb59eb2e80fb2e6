package agreement

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result2

/**
 * Accepts the privacy policy of the given version (the version the user was shown).
 */
class AcceptPrivacyPolicyUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    val agreementsRepository: AgreementsRepository
) : BaseUseCase<Int, Unit>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(parameters: Int): Result2<Unit> = agreementsRepository.acceptPrivacyPolicy(parameters)
}
