/*
 * Holds one selected filter (group reference, operator and value), which is later mapped
 * one-to-one into a FilterRequest.
 */
package search

data class SearchFilterParam(
  val filterGroupRef: String,
  val operator: String,
  val value: String,
) {
  override fun toString(): String =
    "FilterParam(filterGroupRef=$filterGroupRef, operator=$operator, value=$value)"
}
