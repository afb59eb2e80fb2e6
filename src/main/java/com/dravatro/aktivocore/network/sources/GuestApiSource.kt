/*
 * Suspend Retrofit calls for challenge data: listing a user's challenges filtered by the ended
 * flag, and fetching one challenge's details by its ID.
 */
package com.dravatro.aktivocore.network.sources

import com.dravatro.aktivocore.data.models.schemas.publicchallenges.PublicChallengesSchema
import com.dravatro.aktivocore.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface GuestApiSource {

    @GET("api/users/{userId}/challenges")
    suspend fun getPublicChallenges(
        @Path("userId") userId: String,
        @Query("ended") isEnded: Boolean
    ): ApiResponse<List<PublicChallengesSchema>>

    @GET("api/challenges/{challengeId}/details")
    suspend fun getPublicChallengeDetails(
        @Path("challengeId") challengeId: String
    ): ApiResponse<PublicChallengesSchema>

}
