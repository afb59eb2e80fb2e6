package com.galvara.core.model.consent

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data class represent a request body sent to API for accept or reject all consents.
 *
 * @property acceptedConsents list of consent ids that user has been accept.
 * @property rejectedConsents list of consent ids that user has been reject.
 */
@Keep
data class AcceptOrRejectConsentRequest (
    @SerializedName("acceptedConsents")
    val acceptedConsents: List<Int>,
    @SerializedName("rejectedConsents")
    val rejectedConsents: List<Int>
)
