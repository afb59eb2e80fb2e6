/*
 * Gson model of one disclaimer entry, holding its code, title, URL and version plus a nested user
 * record. Every field is nullable, so missing JSON keys are left null.
 */
package com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.schemas

import com.google.gson.annotations.SerializedName

data class DisclaimerSchema(
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("disclaimerUrl")
    val disclaimerUrl: String?,
    @SerializedName("disclaimerVersion")
    val disclaimerVersion: String?,
    @SerializedName("userInfo")
    val userInfo: DisclaimerUserInfoSchema?
)
