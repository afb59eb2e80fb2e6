/*
 * Reads one consent with the signed-in user's answer: execute passes the consent id straight to
 * ConsentDataSource.getConsentDetailUser, and the mapper turns the JSON reply into a Result2
 * holding a ConsentDetail.
 */
package app.consent

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.coroutine2.ConsentDataSource
import com.galvara.core.model.consent.ConsentDetail
import com.galvara.core.model.consent.GetConsentDetailUserResponseConverter
import data.consent.mapper.GetConsentDetailMapper
import result.Result2

/** One consent with the signed-in user's answer. */
class GetConsentDetailUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val consentRepository: ConsentDataSource
) : BaseUseCase<ConsentParams, ConsentDetail>(coroutinesDispatcherProvider.ioDispatcher) {

    private val mapper = GetConsentDetailMapper(GetConsentDetailUserResponseConverter)

    /**
     * The unchecked cast relies on the mapper yielding a ConsentDetail; any other value would fail
     * only later, where the result's value is read as one.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun execute(parameters: ConsentParams): Result2<ConsentDetail> =
        mapper.deserializeResponse(consentRepository.getConsentDetailUser(parameters.consentId)) as Result2<ConsentDetail>
}
