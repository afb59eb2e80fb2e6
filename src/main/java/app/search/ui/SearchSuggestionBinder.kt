/*
 * Hands callers FragmentSearchSuggestionBinding::bind to wrap an inflated suggestion view.
 */
package app.search.ui

import com.galvara.search.databinding.FragmentSearchSuggestionBinding
import com.galvara.search.ui.SearchSuggestionFragment

val SearchSuggestionFragment.searchSuggestionBinder get() =
    FragmentSearchSuggestionBinding::bind
