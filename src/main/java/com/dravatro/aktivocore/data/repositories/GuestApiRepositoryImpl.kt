/*
 * Fetches public challenge data for a guest user through a guest API source client, running each
 * request in safeApiCall on Dispatchers.IO. The client is built once per repository from the given
 * Context, and both methods forward their arguments unchanged to the source method with the same
 * name.
 */
package com.dravatro.aktivocore.data.repositories

import android.content.Context
import com.dravatro.aktivocore.data.models.schemas.publicchallenges.PublicChallengesSchema
import com.dravatro.aktivocore.network.AktivoApiClient
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.network.safeApiCall
import com.dravatro.aktivocore.network.sources.GuestApiSource
import kotlinx.coroutines.Dispatchers

internal class GuestApiRepositoryImpl(context: Context) : GuestApiRepository {

    /**
     * The Context is only used here to build the client and is not kept as a field.
     */
    private val guestLoginApiSource = AktivoApiClient.newInstance(context).getGuestApiSourceClient()

    /**
     * guestUserId and isEnded are passed on unchanged.
     */
    override suspend fun getPublicChallenges(guestUserId: String, isEnded: Boolean): ResultData<ApiResponse<List<PublicChallengesSchema>>> {
        return safeApiCall(Dispatchers.IO) {
            guestLoginApiSource.getPublicChallenges(guestUserId, isEnded)
        }
    }

    /**
     * The single challenge id goes straight to the source, so any id format checks happen outside
     * this class.
     */
    override suspend fun getPublicChallengeDetails(publicChallengeId: String): ResultData<ApiResponse<PublicChallengesSchema>> {
        return safeApiCall(Dispatchers.IO) {
            guestLoginApiSource.getPublicChallengeDetails(publicChallengeId)
        }
    }
}
