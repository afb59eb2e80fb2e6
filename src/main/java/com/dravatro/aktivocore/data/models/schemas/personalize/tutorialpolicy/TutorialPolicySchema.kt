/*
 * Top of the tutorial policy section: a code and, under "data", the TutorialDataSchema holding the
 * list.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.tutorialpolicy

import com.google.gson.annotations.SerializedName

data class TutorialPolicySchema(
    @SerializedName("code") val code: String?,
    @SerializedName("data") val data: TutorialDataSchema?,
)
