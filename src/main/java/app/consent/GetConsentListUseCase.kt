/*
 * Loads the consents of one consent group for a new user: the group id goes to
 * ConsentDataSource.getConsentList, and the mapper turns the JSON reply into a Result2 of
 * ConsentData.
 */
package app.consent

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.coroutine2.ConsentDataSource
import com.galvara.core.model.consent.ConsentData
import com.galvara.core.model.consent.GetConsentListResponseConverter
import data.consent.mapper.GetConsentListMapper
import result.Result2

/** The consents of a consent group that a new user is asked to give. */
class GetConsentListUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val consentRepository: ConsentDataSource
) : BaseUseCase<ConsentListRequest, List<ConsentData>>(coroutinesDispatcherProvider.ioDispatcher) {

    private val mapper = GetConsentListMapper(GetConsentListResponseConverter)

    /**
     * The group id fills the data source's listType parameter; a default ConsentListRequest()
     * sends 0, the app's consent group.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun execute(parameters: ConsentListRequest): Result2<List<ConsentData>> =
        mapper.deserializeResponse(consentRepository.getConsentList(parameters.consentGroupId)) as Result2<List<ConsentData>>
}
