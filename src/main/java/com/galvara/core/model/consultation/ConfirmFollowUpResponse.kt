/*
 * Gson model of a follow-up confirmation reply; every field is nullable, so a missing key leaves
 * null.
 */
package com.galvara.core.model.consultation

import com.google.gson.annotations.SerializedName

data class ConfirmFollowUpResponse(
    @SerializedName("__type") val type: String?,
    @SerializedName("followUpId") val followUpId: String?,
    @SerializedName("bookingId") val bookingId: String?,
    @SerializedName("status") val status: String?
) {
   /**
    * True only when the type exactly equals the accepted label; a null or any other type gives
    * false.
    */
   val isConfirmed: Boolean
       get() = type == "ConfirmFollowUpResponse.Accepted"

    companion object {
        const val ACCEPTED_TYPE = "ConfirmFollowUpResponse.Accepted"
    }
}
