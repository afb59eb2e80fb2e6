/*
 * Binds the more-results cell of a category grid. For a CategorySearchMore entry it formats the
 * more_results string with the remaining count and sends taps on the row to onMoreClickListener;
 * other entries are ignored.
 */
package app.legal

import android.view.View
import android.widget.TextView
import app.binding.generic.LayoutBinding
import app.core.ItemViewHolder
import com.galvara.search.model.CategorySearchViewHolderUI

class CategoryMoreViewHolder(
    private val binding: LayoutBinding,
    val onMoreClickListener: () -> Any?
) : ItemViewHolder(binding.root) {
    override fun onBind(data: Any?, position: Int) {
        with(data as CategorySearchViewHolderUI) {
            when (this) {
                is CategorySearchViewHolderUI.CategorySearchMore -> {
                    // moreItemCount is passed to the more_results format as a String, so a count
                    // of 7 is supplied as "7".
                    with(binding) {
                        (second as TextView).text =
                            requireContext().getString(
                                com.galvara.core.R.string.more_results,
                                moreItemCount.toString()
                            )

                        (first as View).setOnClickListener {
                            // The whole row is the "more" button; the listener opens the full list.
                            onMoreClickListener()
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }

}
