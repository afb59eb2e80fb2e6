package com.galvara.core.model.consent

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data class represent a request body sent to API for accept a consent.
 *
 * @property acceptConsentId  unique identification of each consent item.
 */
@Keep
data class AcceptConsentRequest (
    @SerializedName("consentId")
    val acceptConsentId: Int
)
