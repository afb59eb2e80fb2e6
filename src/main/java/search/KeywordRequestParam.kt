/*
 * Carries the keyword for suggestions. toString prints it under the generic name Param.
 */
package search

data class KeywordRequestParam(val keyword: String) {
  override fun toString(): String = "Param(keyword=$keyword)"
}
