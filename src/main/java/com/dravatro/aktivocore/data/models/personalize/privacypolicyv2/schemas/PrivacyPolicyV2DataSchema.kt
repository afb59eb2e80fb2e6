/*
 * Top-level Gson model that holds the list of policies and the list of disclaimers, and either
 * list is null when its key is missing.
 */
package com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.schemas

import com.google.gson.annotations.SerializedName

data class PrivacyPolicyV2DataSchema(
    @SerializedName("policies")
    val policies: ArrayList<PrivacyPolicyV2DataPolicySchema>?,
    @SerializedName("disclaimers")
    val disclaimers: ArrayList<DisclaimerSchema>?
)
