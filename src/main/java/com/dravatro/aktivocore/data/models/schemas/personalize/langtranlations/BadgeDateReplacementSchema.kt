/*
 * Gson model holding three badge date strings read from the yesterday, otherDayFormat and
 * otherDayPrefix JSON keys, each of which may be null.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.langtranlations

import com.google.gson.annotations.SerializedName

data class BadgeDateReplacementSchema(

  @SerializedName("yesterday")
  val yesterday:String?,

  @SerializedName("otherDayFormat")
  val otherDayFormat:String?,

  @SerializedName("otherDayPrefix")
  val otherDayPrefix:String?,
)
