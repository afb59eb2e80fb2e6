/*
 * Work experience text paired with its language code; both are nullable, filled by Gson, and the
 * class is Parcelable.
 */
package com.galvara.core.model.home

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkExperience(
    @SerializedName("langCode")
    val langCode: String?,
    @SerializedName("name")
    val name: String?
) : Parcelable
