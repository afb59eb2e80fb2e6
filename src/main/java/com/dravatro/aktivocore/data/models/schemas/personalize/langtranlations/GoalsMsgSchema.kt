/*
 * Gson model pairing an entity id with its translated goal message text; both may be null.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.langtranlations

import com.google.gson.annotations.SerializedName

data class GoalsMsgSchema(
    @SerializedName("entityId")
    val entityId:String?,

    @SerializedName("translation")
    val translation:String?,
)
