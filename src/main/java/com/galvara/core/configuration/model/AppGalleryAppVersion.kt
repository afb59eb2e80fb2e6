/*
 * Holds the latest and minimum version numbers for one store and serializes itself with Gson under
 * the annotated field names.
 */
package com.galvara.core.configuration.model

import app.AgreementsRepository

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class AppGalleryAppVersion(
    @SerializedName("latestVersion") val latestVersion: Int,
    @SerializedName("minimumVersion") val minimumVersion: Int,
) : AgreementsRepository {
    override fun toJSON(): String = Gson().toJson(this)
}
