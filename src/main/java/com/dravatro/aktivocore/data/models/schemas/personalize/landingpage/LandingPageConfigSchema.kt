/*
 * Holds one landing page configuration record as read by Gson: level, status, code, version, name,
 * timestamps and id, plus a nested data block carrying the page codes.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.landingpage

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle any key missing from the JSON.
 */
data class LandingPageConfigSchema(

    @SerializedName("level")
    val level:Int?,

    @SerializedName("status")
    val status:String?,

    @SerializedName("code")
    val code:String?,

    @SerializedName("version")
    val version:String?,

    @SerializedName("name")
    val name:String?,

    @SerializedName("data")
    val data:LandingPageConfigDataSchema?,

    @SerializedName("createdAt")
    val createdAt:String?,

    @SerializedName("updatedAt")
    val updatedAt:String?,

    @SerializedName("id")
    val id:String?,
)
