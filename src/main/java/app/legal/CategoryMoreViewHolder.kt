package app.legal

import app.binding.generic.CategorySearchMoreBinding
import app.core.ItemViewHolder
import com.galvara.search.model.CategorySearchViewHolderUI

class CategoryMoreViewHolder(
    private val binding: CategorySearchMoreBinding,
    private val onItemClickListener: (Any) -> Unit
) : ItemViewHolder(binding.root) {
    override fun onBind(data: Any?, position: Int) {
        with(data as CategorySearchViewHolderUI) {
            when (this) {
                is CategorySearchViewHolderUI.CategorySearchMore -> {
                    with(binding) {
                        // The count is passed as a string argument to the more_results format, so
                        // 12 is formatted as "12".
                        moreCountText.text =
                            requireContext().getString(
                                com.galvara.core.R.string.more_results,
                                moreItemCount.toString()
                            )

                        moreButton.setOnClickListener {
                            // this@with is the bound CategorySearchMore, not the binding, so the
                            // click reports the data item.
                            onItemClickListener(this@with)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }

}
