/*
 * Groups the two per-store version records and serializes the whole tree with Gson, nesting each
 * store's object under the playStore and appGallery keys.
 */
package com.galvara.core.configuration.model

import app.AgreementsRepository

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class AppVersionConfiguration(
    @SerializedName("playStore") val playStore: PlayStoreAppVersion,
    @SerializedName("appGallery") val appGallery: AppGalleryAppVersion
) : AgreementsRepository {
    override fun toJSON(): String = Gson().toJson(this)
}
