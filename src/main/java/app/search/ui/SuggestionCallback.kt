/*
 * Suggestion fragment callbacks: received suggestions go straight to the adapter's submitList.
 * Picking one sets it on the shared view model as a PRE_DEFINED keyword and then searches that
 * same text right away.
 */
package app.search.ui

import com.galvara.search.model.Keyword
import com.galvara.search.model.SearchSuggestionItemUI
import com.galvara.search.model.Source
import com.galvara.search.ui.SearchSuggestionFragment

fun SearchSuggestionFragment.onSuggestionsReceived(suggestions: List<SearchSuggestionItemUI>) {
    suggestionAdapter.submitList(suggestions)
}

fun SearchSuggestionFragment.onKeywordSelected(keyword: SearchSuggestionItemUI) {
    sharedViewModel.setKeyword(
        Keyword(
            value = keyword.suggestionKeyword,
            source = Source.PRE_DEFINED
        )
    )
    sharedViewModel.search(keyword.suggestionKeyword)
}
