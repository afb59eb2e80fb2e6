/*
 * Turns consent network calls into typed results: each suspend method asks the data source for one
 * raw response and passes it straight to the mapper paired with that operation. That mapper's
 * deserializeResponse yields a Result of a response DTO. The list and detail reads forward a
 * spanId unchanged, while the accept and reject operations first wrap their ids in a request
 * object. The class keeps no state besides the injected collaborators, so the methods need no call
 * order.
 */
package app.coroutine3

import app.coroutine2.ConsentDataSource
import com.galvara.core.model.consent.AcceptConsentRequest
import com.galvara.core.model.consent.AcceptOrRejectConsentRequest
import com.galvara.core.model.consent.RejectConsentRequest
import data.consent.mapper.AcceptConsentMapper
import data.consent.mapper.AcceptOrRejectConsentMapper
import data.consent.mapper.GetConsentDetailMapper
import data.consent.mapper.GetConsentListMapper
import data.consent.mapper.GetConsentListUserMapper
import data.consent.mapper.RejectConsentMapper

/**
 * Each mapper serves exactly one method below, so a new operation needs both a data source call
 * and its own mapper here.
 */
class ConsentRepository(
    private val getConsentListResponseHandler: GetConsentListMapper,
    private val getConsentListUserResponseHandler: GetConsentListUserMapper,
    private val getConsentDetailUserResponseHandler: GetConsentDetailMapper,
    private val acceptConsentResponseHandler: AcceptConsentMapper,
    private val rejectConsentResponseHandler: RejectConsentMapper,
    private val acceptOrRejectConsentResponseHandler: AcceptOrRejectConsentMapper,
    private val networkConsentDatasource: ConsentDataSource
) {

    suspend fun getConsentList(
        spanId: Int
    ): Result<GetConsentListResponseDTO> {
        // The data source call runs first and the mapper sees only its return value; whatever
        // Result the mapper builds is returned unchanged.
        return getConsentListResponseHandler.deserializeResponse(
            networkConsentDatasource.getConsentList(
                spanId = spanId,
            )
        )
    }

    suspend fun getConsentListUser(
        spanId: Int
    ): Result<GetConsentListUserResponseDTO> {
        return getConsentListUserResponseHandler.deserializeResponse(
            networkConsentDatasource.getConsentListUser(
                spanId = spanId,
            )
        )
    }

    suspend fun getConsentDetailUser(
        spanId: Int
    ): Result<GetConsentDetailUserResponseDTO> {
        return getConsentDetailUserResponseHandler.deserializeResponse(
            networkConsentDatasource.getConsentDetailUser(
                spanId = spanId,
            )
        )
    }

    suspend fun acceptConsent(
        id: Int
    ): Result<AcceptConsentResponseDTO> {
        // The single id is wrapped as the request body the data source expects; rejectConsent
        // below does the same with its own request type.
        val request = AcceptConsentRequest(id = id)
        return acceptConsentResponseHandler.deserializeResponse(
            networkConsentDatasource.acceptConsent(
                request = request,
            )
        )
    }

    suspend fun rejectConsent(
        id: Int
    ): Result<RejectConsentResponseDTO> {
        val request = RejectConsentRequest(id = id)
        return rejectConsentResponseHandler.deserializeResponse(
            networkConsentDatasource.rejectConsent(
                request = request,
            )
        )
    }

    suspend fun acceptOrRejectConsent(
        acceptIds: ArrayList<*>,
        rejectIds: ArrayList<*>
    ): Result<AcceptOrRejectConsentResponseDTO> {
        // Both id lists go into one request, so a single call both accepts and rejects; the
        // star-projected lists are passed on without any check of their element type.
        val request = AcceptOrRejectConsentRequest(acceptIds = acceptIds, rejectIds = rejectIds)
        return acceptOrRejectConsentResponseHandler.deserializeResponse(
            networkConsentDatasource.acceptOrRejectConsent(
                request = request,
            )
        )
    }
}
