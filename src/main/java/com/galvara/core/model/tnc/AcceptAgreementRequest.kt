/*
 * Request body whose accepted version Gson writes under the JSON key acceptedVer.
 */
package com.galvara.core.model.tnc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AcceptAgreementRequest(@SerializedName("acceptedVer") val acceptedVersion: Int)
