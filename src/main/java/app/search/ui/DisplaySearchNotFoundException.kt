/*
 * SearchEvent subclass holding one keyword string, with data-class value equality.
 */
package app.search.ui

data class DisplaySearchNotFoundException(val keyword: String) : SearchEvent()
