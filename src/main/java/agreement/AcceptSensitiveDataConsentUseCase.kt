package agreement

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result2

/**
 * Accepts the sensitive data sharing consent: the legacy consent with the given id, as
 * [LoadSensitiveDataAgreementAction] loaded it.
 */
class AcceptSensitiveDataConsentUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    val agreementsRepository: AgreementsRepository
) : BaseUseCase<Int, Unit>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(parameters: Int): Result2<Unit> = agreementsRepository.acceptLegacyConsent(parameters)
}
