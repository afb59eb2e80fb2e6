/*
 * The same two lambdas for SearchSuggestionFragment: the fragment itself and its activity.
 */
package app.search.ui

import com.galvara.search.ui.SearchSuggestionFragment

val SearchSuggestionFragment.fragmentContextProvider get() = { this }

val SearchSuggestionFragment.contextProvider get() = { requireActivity() }
