/*
 * Loads the signed-in user's consents of one group, each with the user's answer: the group id goes
 * to ConsentDataSource.getConsentListUser, and the mapper turns the JSON reply into a Result2 of
 * ConsentUser.
 */
package app.consent

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.coroutine2.ConsentDataSource
import com.galvara.core.model.consent.ConsentUser
import com.galvara.core.model.consent.GetConsentListUserResponseConverter
import data.consent.mapper.GetConsentListUserMapper
import result.Result2

/** The signed-in user's consents of a consent group, each with the user's answer (null = none yet). */
class GetConsentListUserUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val consentRepository: ConsentDataSource
) : BaseUseCase<ConsentListRequest, List<ConsentUser>>(coroutinesDispatcherProvider.ioDispatcher) {

    private val mapper = GetConsentListUserMapper(GetConsentListUserResponseConverter)

    /**
     * Same request type and default group 0 as GetConsentListUseCase; only the endpoint and the
     * mapper differ.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun execute(parameters: ConsentListRequest): Result2<List<ConsentUser>> =
        mapper.deserializeResponse(consentRepository.getConsentListUser(parameters.consentGroupId)) as Result2<List<ConsentUser>>
}
