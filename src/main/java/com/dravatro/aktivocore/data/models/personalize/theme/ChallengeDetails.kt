/*
 * Parcelable theme settings for challenge details: a good-luck icon color plus a leaderboard
 * holding three rank-card styles for first place, other ranks and the user's own rank. Each level
 * has factories that build defaults from fixed literals, and ChallengeDetails.defaultFromConfig
 * composes them top-down.
 */
package com.dravatro.aktivocore.data.models.personalize.theme

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChallengeDetails(
    var goodLuckIconColor: String = "#1E5A94",
    var leaderBoard: LeaderBoard = LeaderBoard.defaultFromConfig()
): Parcelable {

    @Parcelize
    data class LeaderBoard(
        var firstRankCard: LeaderBoardRankCard,
        var otherRankCard: LeaderBoardRankCard,
        var userRankCard: LeaderBoardRankCard
    ): Parcelable {
        companion object {
            fun defaultFromConfig(): LeaderBoard = LeaderBoard(
                LeaderBoardRankCard.defaultFirstPlaceFromConfig(),
                LeaderBoardRankCard.defaultOtherRanksFromConfig(),
                LeaderBoardRankCard.defaultUserRankFromConfig()
            )
        }
    }

    /**
     * The factories below pass arguments by position in the order bgColor, textColor, iconBGColor,
     * iconTitle, arrowColor, so reordering these properties would silently swap values.
     */
    @Parcelize
    data class LeaderBoardRankCard(
        var bgColor: String,
        var textColor: String,
        var iconBGColor: String,
        var iconTitle: String,
        var arrowColor: String
    ): Parcelable {
        companion object {
            fun defaultFirstPlaceFromConfig(): LeaderBoardRankCard = LeaderBoardRankCard(
                "#E8ECF0",
                "#242424",
                "#1E5A94",
                "",
                "#242424"
            )

            fun defaultOtherRanksFromConfig(): LeaderBoardRankCard = LeaderBoardRankCard(
                "#FFFFFF",
                "#242424",
                "#F7F7F7",
                "1",
                "#242424"
            )

            fun defaultUserRankFromConfig(): LeaderBoardRankCard = LeaderBoardRankCard(
                "#1E5A94",
                "#FFFFFF",
                "#FFFFFF",
                "1",
                "#FFFFFF"
            )
        }
    }

    companion object {
        /**
         * Passes the same values as the constructor defaults, so the result equals
         * ChallengeDetails() called with no arguments.
         */
        fun defaultFromConfig(): ChallengeDetails = ChallengeDetails(
            "#1E5A94",
            LeaderBoard.defaultFromConfig()
        )
    }
}
