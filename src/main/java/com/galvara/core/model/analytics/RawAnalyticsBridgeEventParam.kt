/*
 * Holds one raw bridge event parameter: its key, its type name and its value as unparsed JSON
 * bytes.
 */
package com.galvara.core.model.analytics

import com.galvara.core.util.RawJson
import okio.ByteString

data class RawAnalyticsBridgeEventParam(
  val key: String,
  val type: String,
  @RawJson val value: ByteString,
)
