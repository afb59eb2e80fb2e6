/*
 * Withdraws one consent, mirroring AcceptConsentUseCase: the consent id goes into a
 * RejectConsentRequest, ConsentDataSource.rejectConsent sends it, and the mapper turns the raw
 * JSON reply into a Result2<Unit>.
 */
package app.consent

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.coroutine2.ConsentDataSource
import com.galvara.core.model.consent.RejectConsentRequest
import com.galvara.core.model.consent.RejectConsentResponseConverter
import data.consent.mapper.RejectConsentMapper
import result.Result2

/** Withdraws one consent. */
class RejectConsentUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val consentRepository: ConsentDataSource
) : BaseUseCase<ConsentParams, Unit>(coroutinesDispatcherProvider.ioDispatcher) {

    /**
     * Built once and shared by every execute call.
     */
    private val mapper = RejectConsentMapper(RejectConsentResponseConverter)

    @Suppress("UNCHECKED_CAST")
    override suspend fun execute(parameters: ConsentParams): Result2<Unit> =
        mapper.deserializeResponse(consentRepository.rejectConsent(RejectConsentRequest(parameters.consentId))) as Result2<Unit>
}
