/*
 * Diffs TutorialsUIModel lists: equal objects count as the same item, and an equal name counts as
 * unchanged contents.
 */
package app.tutorials2

import androidx.recyclerview.widget.DiffUtil

import com.galvara.core.model.tutorials.TutorialsUIModel

object TutorialsUiDiffCallback : DiffUtil.ItemCallback<TutorialsUIModel>() {
    override fun areContentsTheSame(oldItem: TutorialsUIModel, newItem: TutorialsUIModel): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areItemsTheSame(oldItem: TutorialsUIModel, newItem: TutorialsUIModel): Boolean {
        return oldItem == newItem
    }
}
