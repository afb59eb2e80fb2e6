/*
 * Request body that Gson sends with rejectConsentId under the JSON key consentId.
 */
package com.galvara.core.model.consent

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RejectConsentRequest(
    @SerializedName("consentId")
    val rejectConsentId: Int
)
