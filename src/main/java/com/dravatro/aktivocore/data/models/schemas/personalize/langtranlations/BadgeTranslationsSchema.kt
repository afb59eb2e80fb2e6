/*
 * Groups badge translations into a list of congratulation messages, a list of goal messages and
 * one date replacement block, each mapped by Gson from its own JSON key.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.langtranlations

import com.google.gson.annotations.SerializedName

data class BadgeTranslationsSchema(

    @SerializedName("badgeCongratsMsg")
    val badgeCongratsMsgSchemaList:List<BadgeCongratsMsgSchema>?,

    @SerializedName("goalsMsg")
    val goalsMsgSchemaList:List<GoalsMsgSchema>?,

    @SerializedName("dateReplacement")
    val badgeDateReplacementSchema:BadgeDateReplacementSchema?,
)
