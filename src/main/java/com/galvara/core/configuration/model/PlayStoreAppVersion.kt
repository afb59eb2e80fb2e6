/*
 * Carries the latest and minimum app version numbers and turns them into JSON to meet the
 * AgreementsRepository contract.
 */
package com.galvara.core.configuration.model

import app.AgreementsRepository
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class PlayStoreAppVersion(
        @SerializedName("latestVersion")
        val latestVersion : Int,

        @SerializedName("minimumVersion")
        val minimumVersion : Int

): AgreementsRepository {

    /**
     * Gson writes each field under its SerializedName key, so versions 12 and 10 give
     * {"latestVersion":12,"minimumVersion":10}.
     */
    override fun toJSON(): String {
        return Gson().toJson(this)
    }

}
