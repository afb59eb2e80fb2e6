/*
 * Pairs a privacy policy link with the integer version it belongs to.
 */
package com.galvara.core.model.tnc

import androidx.annotation.Keep

@Keep
data class PrivacyPolicyUrl(
  val version: Int,
  val policyUrl: String,
)
