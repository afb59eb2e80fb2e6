/*
 * Carries the keyword to delete. toString prints it under the generic name Param.
 */
package search

data class KeywordInputParam(val keyword: String) {
  override fun toString(): String = "Param(keyword=$keyword)"
}
