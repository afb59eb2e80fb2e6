/*
 * Parcelable specialty with an id, a language code and a name read from JSON, plus a factory that
 * builds a one-entry fallback list.
 */
package com.galvara.core.model.home

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
data class Specialty(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("langCode")
    val langCode: String?,
    @SerializedName("name")
    val name: String?
) : Parcelable {

    companion object {
        /*
        * onSpecialtyDefault() -> () -> return list holding a single placeholder specialty
        * */
        fun onSpecialtyDefault(): ArrayList<Specialty> {
            // Builds a fresh mutable list on each call, so callers can change it without affecting
            // other copies.
            return arrayListOf(
                Specialty(0, "en-US", "N/A")
            )
        }
    }
}
