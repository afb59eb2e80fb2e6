/*
 * Fetches public challenges for guests from a guest API repository and turns the schema payloads
 * into PublicChallenges models with a mapping object. Each suspend method returns a ResultData:
 * success carries the mapped models, while errors are passed through after being tagged with the
 * ApiEnum of the call that failed. Callers awaiting either method therefore handle both outcomes.
 */
package com.dravatro.aktivocore.controllers

import android.content.Context
import com.dravatro.aktivocore.data.mappings.GuestApiMapping
import com.dravatro.aktivocore.data.models.publicchallenges.PublicChallenges
import com.dravatro.aktivocore.data.models.queries.PublicChallengesListQuery
import com.dravatro.aktivocore.data.models.schemas.publicchallenges.PublicChallengesSchema
import com.dravatro.aktivocore.data.repositories.GuestApiRepositoryImpl
import com.dravatro.aktivocore.network.ApiEnum
import com.dravatro.aktivocore.network.ResultData
import kotlinx.coroutines.coroutineScope

class PublicChallengesController(val context: Context) {

    private val guestApiRepositoryImpl = GuestApiRepositoryImpl(context)
    private val guestApiMapping = GuestApiMapping()

    suspend fun getPublicChallengeDetails(publicChallengeId: String): ResultData<PublicChallenges> =
        coroutineScope {
            val response = guestApiRepositoryImpl.getPublicChallengeDetails(publicChallengeId)
            // The when expression is the value of coroutineScope, so each branch builds the
            // ResultData returned to the caller.
            when (response) {
                is ResultData.Success -> {
                    // The payload inside the API response is cast to a single schema and mapped to
                    // one PublicChallenges.
                    val data =
                        guestApiMapping.getPublicChallengeDetailsFromSchema(response.data.data as PublicChallengesSchema)

                    ResultData.Success(
                        data
                    )
                }
                is ResultData.Error -> {
                    // The repository's error object is changed in place and then rewrapped in a
                    // new ResultData.Error.
                    response.errorData.apiEnum = ApiEnum.GET_PUBLIC_CHALLENGE_DETAILS_API
                    ResultData.Error(response.errorData)
                }

            }
        }

    suspend fun getPublicChallenges(publicChallengesListQuery: PublicChallengesListQuery): ResultData<List<PublicChallenges>> =
        coroutineScope {
            // Only the guest user id and the ended flag from the query reach the repository.
            val response = guestApiRepositoryImpl.getPublicChallenges(
                publicChallengesListQuery.guestUserId,
                publicChallengesListQuery.isEnded
            )
            when (response) {
                is ResultData.Success -> {
                    // Maps the list of schemas to the list of models returned on success.
                    val data =
                        guestApiMapping.getPublicChallengesFromSchema(response.data.data as List<PublicChallengesSchema>)

                    ResultData.Success(
                        data
                    )
                }
                is ResultData.Error -> {
                    // Tagged with the list API constant, distinct from the one used by
                    // getPublicChallengeDetails.
                    response.errorData.apiEnum = ApiEnum.GET_PUBLIC_CHALLENGES_API
                    ResultData.Error(response.errorData)
                }

            }
        }
}
