/*
 * Tells ListAdapter how to diff QuestionUIModel items: areItemsTheSame uses full equality, and
 * areContentsTheSame compares only questionId.
 */
package consultation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.galvara.core.model.consultation.QuestionUIModel

internal object QuestionDiffCallback : DiffUtil.ItemCallback<QuestionUIModel>() {
    public override fun areContentsTheSame(oldItem: QuestionUIModel, newItem: QuestionUIModel): Boolean {
        return oldItem.questionId == newItem.questionId
    }
    public override fun areItemsTheSame(oldItem: QuestionUIModel, newItem: QuestionUIModel): Boolean {
        return oldItem == newItem
    }
}
