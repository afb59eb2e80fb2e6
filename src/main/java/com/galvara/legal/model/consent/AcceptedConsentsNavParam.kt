/*
 * Parcelable list of accepted consent IDs, kept under the JSON key acceptedConsents.
 */
package com.galvara.legal.model.consent

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AcceptedConsentsNavParam(@SerializedName("acceptedConsents") val acceptedConsents: List<Int>): Parcelable
