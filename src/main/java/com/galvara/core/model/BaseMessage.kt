/*
 * Parcelable Gson model pairing an optional trace id with an optional message; either field may be
 * null.
 */
package com.galvara.core.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaseMessage(
    @SerializedName("traceId") val traceId: String?,
    @SerializedName("message") val message: String?
) : Parcelable
