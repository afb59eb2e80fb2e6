/*
 * Shows the more row of a category search list with the count of remaining items, and calls
 * moreClickListener when it is tapped.
 */
package app.search.ui2

import app.ui.base.BaseViewHolder
import app.ui.cell.MoreItemBinding
import com.galvara.search.model.CategorySearchViewHolderUI

class MoreItemViewHolder(
    private val binding: MoreItemBinding,
    internal val moreClickListener: () -> Unit,
) : BaseViewHolder(binding.root) {
    override fun bind(data: Any, position: Int) {
        val groupUI = data as CategorySearchViewHolderUI
        if (groupUI is CategorySearchViewHolderUI.CategorySearchMore) {
            binding.moreText.text =
                context.getString(2132018752, groupUI.moreItemCount.toString())
            binding.moreView.setOnClickListener(ClickDispatcher(this, 0))
        }
    }
}
