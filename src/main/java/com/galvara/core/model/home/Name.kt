/*
 * Parcelable localized name that Gson fills from the JSON keys langCode and name; both may be
 * null.
 */
package com.galvara.core.model.home

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Name(
    @SerializedName("langCode")
    val langCode: String?,
    @SerializedName("name")
    val name: String?
) : Parcelable
