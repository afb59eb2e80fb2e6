/*
 * Parcelable localized specialty description that Gson maps from the langCode and name keys, both
 * nullable.
 */
package com.galvara.core.model.home

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SpecialtyDesc(
    @SerializedName("langCode")
    val langCode: String?,
    @SerializedName("name")
    val name: String?
):Parcelable
