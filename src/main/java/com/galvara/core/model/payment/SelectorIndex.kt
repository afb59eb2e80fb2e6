/*
 * Enumerates the two selector positions, a primary and a secondary one.
 */
package com.galvara.core.model.payment

enum class SelectorIndex {
  PRIMARY,
  SECONDARY,
}
