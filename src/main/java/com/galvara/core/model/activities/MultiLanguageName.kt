/*
 * Pairs one name with the language code it is written in.
 */
package com.galvara.core.model.activities

data class MultiLanguageName(
  val langCode: String,
  val name: String
)
