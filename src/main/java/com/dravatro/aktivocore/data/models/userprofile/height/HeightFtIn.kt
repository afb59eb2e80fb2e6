/*
 * Parcelable feet-and-inches height; Gson reads and writes its fields as heightFt and heightInch.
 */
package com.dravatro.aktivocore.data.models.userprofile.height

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HeightFtIn
constructor(
    @SerializedName("heightFt")
    val heightInFt: Int,
    @SerializedName("heightInch")
    val heightInInch: Int
) : Parcelable
