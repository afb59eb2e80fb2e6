/*
 * Gson model of the tutorial policy's "data" object: a nullable "tutorialList" of TutorialSchema.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.tutorialpolicy

import com.google.gson.annotations.SerializedName

data class TutorialDataSchema(
    @SerializedName("tutorialList") val tutorialList: ArrayList<TutorialSchema>?,
)
