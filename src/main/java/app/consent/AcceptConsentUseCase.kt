/*
 * Accepts one consent: execute wraps the consent id in an AcceptConsentRequest, sends it through
 * ConsentDataSource and returns whatever the mapper makes of the raw JSON reply.
 */
package app.consent

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.coroutine2.ConsentDataSource
import com.galvara.core.model.consent.AcceptConsentRequest
import com.galvara.core.model.consent.AcceptConsentResponseConverter
import data.consent.mapper.AcceptConsentMapper
import result.Result2

/** Gives one consent. */
class AcceptConsentUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val consentRepository: ConsentDataSource
) : BaseUseCase<ConsentParams, Unit>(coroutinesDispatcherProvider.ioDispatcher) {

    /**
     * One mapper per use case, reused by every execute call.
     */
    private val mapper = AcceptConsentMapper(AcceptConsentResponseConverter)

    /**
     * The cast checks only that the value is a Result2; its type argument goes unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun execute(parameters: ConsentParams): Result2<Unit> =
        mapper.deserializeResponse(consentRepository.acceptConsent(AcceptConsentRequest(parameters.consentId))) as Result2<Unit>
}
