/*
 * Describes a user profile as Gson reads or writes it, mapping snake_case and camelCase JSON keys
 * onto nullable properties. Height and weight each have a unit string beside values in both unit
 * systems, and nothing here picks which one applies.
 */
package com.dravatro.aktivocore.data.models.userprofile.schemas

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so absent keys stay null and the class can be built with no
 * arguments; _id has no annotation, so Gson uses its own field name.
 */
data class UserProfileSchema(

    private var _id: String? = null,

    @SerializedName("firstname") val firstName: String? = null,
    @SerializedName("lastname") val lastName: String? = null,
    @SerializedName("nickname") val nickName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phoneNum: String? = null,
    @SerializedName("photo") val photoUrl: String? = null,
    @SerializedName("date_of_birth") val dateOfBirth: String? = null,
    @SerializedName("bedtime") val bedTime: String? = null,
    @SerializedName("wakeup") val wakeup: String? = null,
    @SerializedName("sex") val sex: String? = null,

    @SerializedName("height_unit") val heightUnit: String? = null,
    @SerializedName("height_ftin") val heightFtIn: UserHeightFtInSchema? = null,
    @SerializedName("height_cm") val heightCm: Int? = null,

    @SerializedName("weight_unit") val weightUnit: String? = null,
    @SerializedName("weight_kg") val weightKg: Float? = null,
    @SerializedName("weight_lbs") val weightLbs: Float? = null,

    @SerializedName("drinks") val drinks: String? = null,
    @SerializedName("smokes") val smokes: String? = null,

    @SerializedName("memberLevel") val memberLevel: String? = null,

    @SerializedName("countryCode") val countryCode: String? = null,


    )
