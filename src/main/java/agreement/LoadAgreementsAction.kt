/*
 * Fetches the privacy policy agreement from the repository's privacyPolicyAggregator on the IO
 * dispatcher, ignoring the Unit parameter; the repository must be an AgreementsRepositoryImpl
 * because execute casts to it.
 */
package agreement

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import com.galvara.core.model.tnc.Agreement
import result.Result2

/**
 * Loads the privacy policy agreement.
 */
class LoadAgreementsAction (coroutinesDispatcherProvider: DispatcherProvider,
		val agreementsRepository: AgreementsRepository) : BaseUseCase<Unit, Result2<Agreement>>(coroutinesDispatcherProvider.ioDispatcher) {
		
    public override suspend fun execute(parameter: Unit) = (agreementsRepository as AgreementsRepositoryImpl).privacyPolicyAggregator.fetch()
}
