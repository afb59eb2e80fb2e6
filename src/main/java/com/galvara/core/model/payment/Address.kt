/*
 * Holds an address record read from or written to JSON through one Moshi adapter built once in the
 * companion, with the JSON keys addressId and addressInfo mapped onto id and info. toAddressModel
 * copies the fields into the mutable AddressModel.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(
    @SerializedName("addressId")
    @Json(name = "addressId")
    val id: Int,
    val name: String,
    val contactName: String,
    @SerializedName("addressInfo")
    @Json(name = "addressInfo")
    val info: String,
    val latitude: Double,
    val longitude: Double,
    val telephoneNumber: String,
    val note: String,
    val token: String
) : Parcelable {

    companion object {
        private val adapter: JsonAdapter<Address> = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(Address::class.java)

        /**
         * Returns null only when the JSON is the literal null; malformed JSON or a missing
         * non-null field makes Moshi throw instead.
         */
        fun from(json: String): Address? = adapter.fromJson(json)
    }

    /**
     * The numeric id becomes the uuid text, so 42 becomes "42"; token is not carried over and
     * isSelected starts false.
     */
    fun toAddressModel() = AddressModel(
        uuid = id.toString(),
        name = name,
        contactName = contactName,
        telephoneNumber = telephoneNumber,
        address = info,
        note = note,
        latitude = latitude,
        longitude = longitude,
        isSelected = false
    )

    fun toJson(): String = adapter.toJson(this)
}
