/*
 * Gson model for one badge congratulation message: the entity id it belongs to, its translated
 * text and a list of priority strings.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.langtranlations

import com.google.gson.annotations.SerializedName

data class BadgeCongratsMsgSchema(

    @SerializedName("entityId")
    val entityId:String?,

    @SerializedName("translation")
    val translation:String?,

    @SerializedName("priority")
    val priority:List<String>?,
)
