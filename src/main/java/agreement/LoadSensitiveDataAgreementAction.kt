/*
 * Returns the legacy consent list stored under the fixed key passed to getLegacyConsent, on the IO
 * dispatcher; execute casts the repository to AgreementsRepositoryImpl, so only that
 * implementation works here.
 */
package agreement

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result2

/**
 * Loads sensitive data sharing agreement
 */
class LoadSensitiveDataAgreementAction (coroutinesDispatcherProvider: DispatcherProvider,
		val agreementsRepository: AgreementsRepository) : BaseUseCase<Unit, Result2<List<com.galvara.core.model.tnc.ConsentData>>>(coroutinesDispatcherProvider.ioDispatcher) {
		
    public override suspend fun execute(parameter: Unit) = (agreementsRepository as AgreementsRepositoryImpl).getLegacyConsent("sensitivaDataSharing")
}
