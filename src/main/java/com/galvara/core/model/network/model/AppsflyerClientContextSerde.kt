/*
 * Converts AppsflyerClientContext to and from JSON text through one Moshi adapter with reflective
 * Kotlin support, shared by both directions.
 */
package com.galvara.core.model.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.IOException

import org.json.JSONException

object AppsflyerClientContextSerde {
  /**
   * Built once when the object is first used and reused by every call; constructor parameters are
   * matched to JSON keys by name.
   */
  private val adapter: JsonAdapter<AppsflyerClientContext> =
    Moshi.Builder()
      .add(KotlinJsonAdapterFactory())
      .build()
      .adapter(AppsflyerClientContext::class.java)

  @Throws(IOException::class, JSONException::class)
  fun convertFrom(json: String?): AppsflyerClientContext {
    if (json == null || json.isEmpty()) {
      throw JSONException("can not parse AppsflyerClientContext object")
    }
    // fromJson yields null for the literal input "null", which gets the same JSONException as
    // empty input; malformed text surfaces as an IOException from Moshi.
    return adapter.fromJson(json) ?: throw JSONException("can not parse AppsflyerClientContext object")
  }

  fun convertToRaw(appsflyerClientContext: AppsflyerClientContext): String {
    return adapter.toJson(appsflyerClientContext)
  }
}
