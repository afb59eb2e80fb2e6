package com.dravatro.aktivocore.wrappers

import com.dravatro.aktivocore.data.models.sync.GetChangesByTokenResult
import com.dravatro.aktivocore.network.ResultData

/**
 * Wrapper interface for tracking and retrieving Health Connect changes using a change token.
 */
internal interface HealthConnectChangesTokenApiWrapper {

    /** Retrieves changes using the provided [token]. */
    suspend fun getChangesByToken(token: String): ResultData<GetChangesByTokenResult>

    /** Generates a new changes token for tracking data. */
    suspend fun getChangesToken(): ResultData<String>

}
