package com.dravatro.aktivocore.managers

import android.content.Context
import com.dravatro.aktivocore.controllers.PublicChallengesController
import com.dravatro.aktivocore.data.models.publicchallenges.PublicChallenges
import com.dravatro.aktivocore.data.models.queries.PublicChallengesListQuery
import com.dravatro.aktivocore.network.ApiEnum
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import kotlinx.coroutines.runBlocking

/**
 * Manager class for controlling and managing public challenges
 *
 */

class PublicChallengesManager(context: Context) {

    private val publicChallengesController = PublicChallengesController(context)
    /**
     * Used only to check that a guest access token is present before each request.
     */
    private val guestLoginManager = GuestLoginManager(context)

    /**
     * Fetch the details of a public challenge, blocking until the result is available.
     * Requires an existing guest access token.
     *
     * @param publicChallengeId public Challenge ID
     * @return the [ResultData] of [PublicChallenges]
     * */
    fun getPublicChallengeDetails(publicChallengeId: String): ResultData<PublicChallenges> {
        //check guest access token exists
        if (!guestLoginManager.isGuestAccessTokenExists()) {
            // Returns early without any network call. The error uses ErrorEnum.UNKNOWN and
            // ApiEnum.NONE, with the same message in both the Throwable and the text.
            return ResultData.Error(
                ErrorData(
                    ErrorEnum.UNKNOWN,
                    Throwable("Guest Access Token doesn't exists"),
                    "Guest Access Token doesn't exists",
                    ApiEnum.NONE,
                    false,
                )
            )
        }


        // runBlocking blocks the calling thread until the suspend call finishes; calling this on
        // the main thread stalls the UI for the whole request.
        return runBlocking {
            publicChallengesController.getPublicChallengeDetails(publicChallengeId)
        }
    }

    /**
     * Fetch the list of public challenges, blocking until the result is available.
     * Requires an existing guest access token.
     *
     * @param publicChallengesListQuery public Challenges List Query
     * @return the [ResultData] of [List] of [PublicChallenges]
     * */
    fun getPublicChallenges(
        publicChallengesListQuery: PublicChallengesListQuery,
    ): ResultData<List<PublicChallenges>> {
        //check guest access token exists
        if (!guestLoginManager.isGuestAccessTokenExists()) {
            // Same early return as getPublicChallengeDetails when no guest token is present.
            return ResultData.Error(
                ErrorData(
                    ErrorEnum.UNKNOWN,
                    Throwable("Guest Access Token doesn't exists"),
                    "Guest Access Token doesn't exists",
                    ApiEnum.NONE,
                    false,
                )
            )
        }


        // Blocks the calling thread until the list request completes.
        return runBlocking {
            publicChallengesController.getPublicChallenges(publicChallengesListQuery)
        }
    }
}
