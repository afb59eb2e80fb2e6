/*
 * Submits the answers to several consents at once: execute copies the accepted and rejected id
 * lists into one AcceptOrRejectConsentRequest, sends it through ConsentDataSource and maps the raw
 * JSON reply into a Result2.
 */
package app.consent

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.coroutine2.ConsentDataSource
import com.galvara.core.model.consent.AcceptOrRejectConsentRequest
import com.galvara.core.model.consent.AcceptOrRejectConsentResponseConverter
import data.consent.mapper.AcceptOrRejectConsentMapper
import result.Result2

/** Sends the user's answers to a list of consents in one call. */
class AcceptOrRejectConsentUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val consentRepository: ConsentDataSource
) : BaseUseCase<ConsentSubmitRequest, Unit>(coroutinesDispatcherProvider.ioDispatcher) {

    private val mapper = AcceptOrRejectConsentMapper(AcceptOrRejectConsentResponseConverter)

    /**
     * The lists go in by position, accepted first; swapping them would record each answer as its
     * opposite. Empty lists are passed on as they are, with no check here.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun execute(parameters: ConsentSubmitRequest): Result2<Unit> =
        mapper.deserializeResponse(
            consentRepository.acceptOrRejectConsent(
                AcceptOrRejectConsentRequest(parameters.acceptedConsents, parameters.rejectedConsents)
            )
        ) as Result2<Unit>
}
