/*
 * Parcelable paging details that Gson reads from the page, size and total keys, each of which may
 * be null.
 */
package com.galvara.core.model.home

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PagingMetaData(
    @SerializedName("page")
    val page: Int?,
    @SerializedName("size")
    val size: Int?,
    @SerializedName("total")
    val total: Int?
) : Parcelable
