/*
 * Gson model of one tutorial: code, title and tutorialVersion, plus a nested UserInfo with its own
 * code and tutorialVersion. The versions are strings, so nothing here compares them as numbers.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.tutorialpolicy

import com.google.gson.annotations.SerializedName

data class TutorialSchema(
    @SerializedName("code") val code: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("tutorialVersion") val tutorialVersion: String?,
    @SerializedName("userInfo") val userInfo: UserInfo?,
) {
    data class UserInfo(
        @SerializedName("code") val code: String?,
        @SerializedName("tutorialVersion") val tutorialVersion: String?,
    )
}
