/*
 * A frame holding a suggestion list and a popup window. When the adapter reports a chosen
 * suggestion, selectSuggestion passes it and the full list to onSelect, then dismisses the popup.
 */
package app.order.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.PopupWindow
import app.home.adapter.SearchSuggestionAdapter
import app.ui.binding.ChartListBinding
import com.galvara.core.model.view.SearchSuggestionItemUI

class SuggestionPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onSelect: ((SearchSuggestionItemUI, List<SearchSuggestionItemUI>) -> Unit)? = null
    /**
     * The adapter calls selectSuggestion whenever an item is chosen.
     */
    private val adapter = SearchSuggestionAdapter(::selectSuggestion)
    private val popup = PopupWindow()

    /**
     * The list layout is inflated directly into this frame.
     */
    private val binding = ChartListBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Even when onSelect is null, the popup is still dismissed.
     */
    private fun selectSuggestion(selectedItem: SearchSuggestionItemUI, items: List<SearchSuggestionItemUI>) {
        onSelect?.invoke(selectedItem, items)
        popup.dismiss()
    }

}
