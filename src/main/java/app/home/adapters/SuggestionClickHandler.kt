/*
 * Forwards a suggestion click to the adapter's onSuggestionClick, adding adapter.currentList as it
 * stands when the click happens. Every type value reaches the same call, and as a function type an
 * instance can be passed wherever a suggestion callback is expected.
 */
package app.home.adapters

import com.galvara.core.model.view.SearchSuggestionItemUI

//Custom listener for sending back events
class SuggestionClickHandler(
    private val adapter: SuggestionAdapter,
    private val type: Int
) : (SearchSuggestionItemUI) -> Unit {
    override fun invoke(suggestion: SearchSuggestionItemUI) {
        when (type) {
            0 -> adapter.onSuggestionClick.invoke(suggestion, adapter.currentList)
            1 -> adapter.onSuggestionClick.invoke(suggestion, adapter.currentList)
            2 -> adapter.onSuggestionClick.invoke(suggestion, adapter.currentList)
            else -> adapter.onSuggestionClick.invoke(suggestion, adapter.currentList)
        }
    }
}
