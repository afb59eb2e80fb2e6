/*
 * Declares a suspend contract for guest access to public challenges: a list filtered by guest user
 * id and ended state, or one challenge by its id.
 */
package com.dravatro.aktivocore.data.repositories

import com.dravatro.aktivocore.data.models.schemas.publicchallenges.PublicChallengesSchema
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.network.ResultData

interface GuestApiRepository {

    suspend fun getPublicChallenges(
        guestUserId: String,
        isEnded: Boolean
    ): ResultData<ApiResponse<List<PublicChallengesSchema>>>

    suspend fun getPublicChallengeDetails(
        publicChallengeId: String
    ): ResultData<ApiResponse<PublicChallengesSchema>>
}
