/*
 * Each gender carries a one-letter code, used as its value and its Gson serialized name.
 */
package com.galvara.core.model

import com.google.gson.annotations.SerializedName

enum class Gender(val value: String) {
  @SerializedName("F")
  FEMALE("F"),
  @SerializedName("M")
  MALE("M"),
  @SerializedName("U")
  NO_SPECIFIC("U")
}
