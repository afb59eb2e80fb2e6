/*
 * SearchEvent subclass carrying one keyword string, compared by value.
 */
package app.search.ui

data class DisplayInvalidSearchKeywordException(val keyword: String) : SearchEvent()
