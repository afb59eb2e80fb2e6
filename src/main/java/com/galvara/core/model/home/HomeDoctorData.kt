/*
 * Holds one page of doctors plus optional paging metadata, read through Gson names and passable as
 * a Parcelable.
 */
package com.galvara.core.model.home

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeDoctorData(
    @SerializedName("doctors")
    val doctors: List<LegacyDoctorData>,
    @SerializedName("pagingMetaData")
    val pagingMetaData: PagingMetaData?,
) : Parcelable
