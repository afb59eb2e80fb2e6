/*
 * Moshi adapter that maps Gender to and from its one-letter value; an unmatched string makes first
 * throw NoSuchElementException.
 */
package com.galvara.core.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object GenderAdapter {
  @FromJson
  fun fromJson(name: String): Gender {
    return Gender.values().first { it.value == name }
  }

  @ToJson
  fun toJson(type: Gender): String {
    return type.value
  }
}
