/*
 * Gson fills these classes from JSON by their @SerializedName keys, and any missing key leaves its
 * nullable field null. LeaderBoard groups three rank cards of one shared shape.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.theme

import com.google.gson.annotations.SerializedName

data class ChallengeDetailsSchema(
    @SerializedName("goodLuckIconColor") var goodLuckIconColor: String?,
    @SerializedName("leaderBoard") var leaderBoard: LeaderBoard?
) {
    data class LeaderBoard(
        @SerializedName("firstRankCard") var firstRankCard: LeaderBoardRankCard?,
        @SerializedName("otherRankCard") var otherRankCard: LeaderBoardRankCard?,
        @SerializedName("userRankCard") var userRankCard: LeaderBoardRankCard?
    )


    /**
     * This one shape serves the first, other and user rank cards, so a field added here appears in
     * all three.
     */
    data class LeaderBoardRankCard(
        @SerializedName("bgColor") var bgColor: String?,
        @SerializedName("textColor") var textColor: String?,
        @SerializedName("iconBGColor") var iconBGColor: String?,
        @SerializedName("iconTitle") var iconTitle: String?,
        @SerializedName("arrowColor") var arrowColor: String?
    )

}
