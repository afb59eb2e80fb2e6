/*
 * Carries the keyword to record. toString prints it under the generic name Param.
 */
package search

data class KeywordParam(val keyword: String) {
  override fun toString(): String = "Param(keyword=$keyword)"
}
