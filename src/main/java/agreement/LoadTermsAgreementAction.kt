/*
 * Fetches the terms and conditions agreement from the repository's termAggregator on the IO
 * dispatcher, ignoring the Unit parameter; execute casts the repository to
 * AgreementsRepositoryImpl, so only that implementation works.
 */
package agreement

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import com.galvara.core.model.tnc.Agreement
import result.Result2

/**
 * Loads the term and condition agreement.
 */
class LoadTermsAgreementAction (coroutinesDispatcherProvider: DispatcherProvider,
		val agreementsRepository: AgreementsRepository) : BaseUseCase<Unit, Result2<Agreement>>(coroutinesDispatcherProvider.ioDispatcher) {
		
    public override suspend fun execute(parameter: Unit) = (agreementsRepository as AgreementsRepositoryImpl).termAggregator.fetch()
}
