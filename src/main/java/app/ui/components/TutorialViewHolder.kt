/*
 * Keeps the view type given at construction. For type 2, onBind casts the data to
 * TutorialsUIModel, which throws ClassCastException if it is anything else, and it binds nothing
 * for any type.
 */
package app.ui.components

import android.view.View
import app.core.ItemViewHolder
import com.galvara.core.model.tutorials.TutorialsUIModel

class TutorialViewHolder constructor(itemView: View, viewType: Int) :
        ItemViewHolder(itemView) {

    val viewType: Int

    companion object {
        const val defaultType = 0
    }

    init {
        this.viewType = viewType
    }

    override fun onBind(data: Any?, position: Int) {
        when (viewType) {
            2 -> {
                data as TutorialsUIModel
            }
        }
    }
}
