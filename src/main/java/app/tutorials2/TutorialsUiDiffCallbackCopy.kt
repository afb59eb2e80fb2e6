/*
 * Makes the same comparisons as TutorialsUiDiffCallback, equality for items and name for contents;
 * TutorialsUiAdapter uses this object.
 */
package app.tutorials2

import androidx.recyclerview.widget.DiffUtil

import com.galvara.core.model.tutorials.TutorialsUIModel

object TutorialsUiDiffCallbackCopy : DiffUtil.ItemCallback<TutorialsUIModel>() {
    override fun areContentsTheSame(oldItem: TutorialsUIModel, newItem: TutorialsUIModel): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areItemsTheSame(oldItem: TutorialsUIModel, newItem: TutorialsUIModel): Boolean {
        return oldItem == newItem
    }
}
