package app.tutorials2

import android.view.View
import android.widget.TextView
import app.core.ItemViewHolder
import com.galvara.core.model.tutorials.TutorialsUIModel

/** One tutorial of the tutorials list: its name; a tap hands the tutorial to [onTutorialClick]. */
class TutorialItemViewHolder(
    root: View,
    private val titleView: TextView,
    private val onTutorialClick: (TutorialsUIModel) -> Unit,
) : ItemViewHolder(root) {

    override fun onBind(item: Any?, position: Int) {
        val tutorial = item as TutorialsUIModel
        titleView.text = tutorial.name
        itemView.setOnClickListener { onTutorialClick(tutorial) }
    }
}
