/*
 * Holds one profile question as Gson reads it: code, status and integer order.
 */
package com.dravatro.aktivocore.data.models.userprofile.profilequestions.schemas

import com.google.gson.annotations.SerializedName

data class ProfileQuestionsDataSchema(
    @SerializedName("code") val code: String,
    @SerializedName("status") val status: String,
    @SerializedName("order") val order: Int
)
