/*
 * Wraps the doctor-list reply envelope for Gson and Parcel transfer; every field is nullable, so
 * callers must handle missing data.
 */
package com.galvara.core.model.home

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeDoctorListResponseModel(
    @SerializedName("data")
    val data: HomeDoctorData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("returnType")
    val returnType: String?,
) : Parcelable
