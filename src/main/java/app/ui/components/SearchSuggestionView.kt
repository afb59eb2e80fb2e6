/*
 * Holds a suggestion list binding, a PopupWindow and a SuggestionAdapter. The adapter's click
 * callback passes the tapped item and the whole list to onSuggestionSelected, then dismisses the
 * popup.
 */
package app.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.PopupWindow
import app.binding.generic.SuggestionListBinding
import app.home.adapters.SuggestionAdapter
import com.galvara.core.model.view.SearchSuggestionItemUI

class SearchSuggestionView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    // When this is null, a click only dismisses the popup.
    var onSuggestionSelected: ((SearchSuggestionItemUI, List<SearchSuggestionItemUI>) -> Unit)? = null
    // The list goes into the popup as its content, so it is inflated without a parent.
    val binding = SuggestionListBinding.inflate(LayoutInflater.from(context))
    val popup = PopupWindow()
    // The lambda reads onSuggestionSelected at click time, so a callback set after construction
    // still applies.
    val presenter = SuggestionAdapter(onSuggestionClick = { selectedItem: SearchSuggestionItemUI, items: List<SearchSuggestionItemUI> ->
        onSuggestionSelected?.invoke(
            selectedItem,
            items
        )
        popup.dismiss()
    })
}
