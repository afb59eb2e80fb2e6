/*
 * Parcelable privilege record whose Moshi Json annotations map JSON keys onto differently named
 * properties.
 */
package com.galvara.core.model.doctor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json

@Parcelize
data class PrivilegeData(
    val id:Int,
    val name:String,
    @Json(name = "privileageDescription")
    val description:String,
    @Json(name = "logoUrl")
    val imageUrl:String,
    @Json(name = "benefitDescription")
    val benefit:String,
    @Json(name = "discountPercent")
    val benefitDiscountPercent: Double,
): Parcelable
