/*
 * Holds one record with its list of key values, the patientMenuId and patientUsid it is linked to,
 * and creation and measurement dates kept as raw strings.
 */
package com.weldalia.elrotra.model.ehr

import com.google.gson.annotations.SerializedName

data class GarraNorData(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("keyValues")
    val keyValues: List<KeyValue>?,
    @SerializedName("patientMenuId")
    val patientMenuId: Int?,
    @SerializedName("patientUsid")
    val patientUsid: String?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("measureDate")
    val measureDate: String?
)
