/*
 * Handles suggestion-screen callbacks. Id 0 takes a tapped item, sets its keyword as predefined
 * and then searches that same text. Any other id replaces the adapter's list with the given
 * suggestions, and the argument is cast unchecked.
 */
package app.search

import com.galvara.search.model.Keyword
import com.galvara.search.model.SearchSuggestionItemUI
import com.galvara.search.model.Source
import com.galvara.search.ui.SearchSuggestionFragment

class SearchSuggestionLambda(
    private val fragment: SearchSuggestionFragment,
    private val functionId: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (functionId) {
            0 -> {
                val item = arg as SearchSuggestionItemUI
                (fragment).viewModel.setKeyword(Keyword(item.suggestionKeyword, Source.PRE_DEFINED))
                (fragment).viewModel.search(item.suggestionKeyword)
            }
            else -> {
                val list = arg as List<SearchSuggestionItemUI>
                (fragment).adapter.submitList(list)
            }
        }
    }
}
