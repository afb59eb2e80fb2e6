/*
 * Workplace name with its language code, deserialized by Gson and passable in Bundles through
 * Parcelable.
 */
package com.galvara.core.model.home

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkPlace(
    @SerializedName("langCode")
    val langCode: String?,
    @SerializedName("name")
    val name: String?
) : Parcelable
