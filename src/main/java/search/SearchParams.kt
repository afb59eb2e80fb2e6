/*
 * Holds the paging and filter input for a product search. offset and requestPageSize pass
 * unchanged to the repository's doctor search.
 */
package search

data class SearchParams(
  val keyword: String,
  val offset: Int,
  val requestPageSize: Int,
  val selectedFilter: ArrayList<SearchFilterParam>,
) {
  override fun toString(): String =
    "Params(keyword=$keyword, offset=$offset, requestPageSize=$requestPageSize, selectedFilter=$selectedFilter)"
}
