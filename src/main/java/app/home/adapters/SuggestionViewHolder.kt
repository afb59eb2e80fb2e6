package app.home.adapters

import android.widget.TextView
import app.core.ItemViewHolder
import com.galvara.core.model.view.SearchSuggestionItemUI

/**
 * One suggestion row: the suggestion's text, and a tap hands the suggestion to [onSuggestionClick].
 */
class SuggestionViewHolder(
    private val textView: TextView,
    private val onSuggestionClick: (SearchSuggestionItemUI) -> Unit
) : ItemViewHolder(textView) {

    override fun onBind(item: Any?, position: Int) {
        val suggestion = item as SearchSuggestionItemUI
        textView.text = suggestion.itemText
        textView.setOnClickListener { onSuggestionClick(suggestion) }
    }
}
