/*
 * A tutorial list holder whose bind sets nothing for any view type.
 */
package app.order.item

import android.view.View
import com.galvara.core.model.tutorials.TutorialsUIModel
import base.BaseViewHolder

class TutorialViewHolder(
    itemView: View,
    private val viewType: Int
) : BaseViewHolder<TutorialsUIModel>(itemView) {

    /**
     * View type 2 is an explicit no-op, and other types match no branch, so every call leaves the
     * item view untouched.
     */
    override fun bind(data: TutorialsUIModel, position: Int) {
        when (viewType) {
            // nothing to bind for this view type
            2 -> Unit
        }
    }

    companion object {
        const val defaultType = 0
    }
}
