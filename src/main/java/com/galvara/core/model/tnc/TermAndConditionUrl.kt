/*
 * Pairs a terms-and-conditions link with the integer version it belongs to.
 */
package com.galvara.core.model.tnc

import androidx.annotation.Keep

@Keep
data class TermAndConditionUrl(
  val version: Int,
  val termsUrl: String,
)
