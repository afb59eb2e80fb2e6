/*
 * A function object given to each suggestion holder. Invoking it forwards the tapped suggestion
 * and the adapter's currentList, read at click time, to onSuggestionClick.
 */
package app.home.adapter

import com.galvara.core.model.view.SearchSuggestionItemUI

class SuggestionClickHandler(val adapter: SearchSuggestionAdapter,val index :Int) : (SearchSuggestionItemUI) -> Unit {
    override fun invoke(data: SearchSuggestionItemUI) {
        // Every branch, including else, makes the identical call, so the index has no effect on
        // the outcome.
        when (index ) {
            0->{
                adapter.onSuggestionClick(
                    data,
                    adapter.currentList
                )
            }

            1->{
                adapter.onSuggestionClick(
                    data,
                    adapter.currentList
                )
            }

            2->{
                adapter.onSuggestionClick(
                    data,
                    adapter.currentList
                )
            }


            else -> {
                adapter.onSuggestionClick(
                    data,
                    adapter.currentList
                )
            }
        }

    }
}
