/*
 * Gson model of the user part of a disclaimer, holding a code and version pair that may both be
 * null.
 */
package com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.schemas

import com.google.gson.annotations.SerializedName

data class DisclaimerUserInfoSchema(
    @SerializedName("code")
    val code: String?,
    @SerializedName("disclaimerVersion")
    val disclaimerVersion: String?
)
