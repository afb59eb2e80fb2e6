/*
 * Shows a list of rating questions, each drawn from consultation_rating_item with a rating view
 * and a title. RatingAdapter builds one kind of row and diffs updates with QuestionDiffCallback.
 * On bind, RatingViewHolder sets the title and wires the rating picker so that a chosen score
 * calls onItemClick with the question's title, id, that score and the question type.
 */
package consultation.adapter

import com.weldalia.elrotra.R
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import util.inflateLayout
import com.galvara.consultation.view.RatingAppReviewView
import com.galvara.core.model.consultation.QuestionUIModel
import app.core.ItemViewHolder
import app.chat.RatingSelectionListener

class RatingAdapter(
    private val onItemClick: (title: Int, questionId: Int, rate: Int, questionType: String) -> Unit
) : ListAdapter<QuestionUIModel, RecyclerView.ViewHolder>(QuestionDiffCallback) {
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(position, this.getItem(position))
        return Unit
    }
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored because every row uses the same layout.
        val view: View = inflateLayout(parent, R.layout.consultation_rating_item, parent, false)
        var missingId = R.id.rating
        val rating = ViewBindings.findChildViewById<RatingAppReviewView>(view, R.id.rating)
        if (rating != null) {
            // missingId advances to the title before the title lookup, so a missing title is named
            // instead of the rating view.
            missingId = R.id.title_0838
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.title_0838)
            if (title != null) {
                // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
                return RatingViewHolder(view as LinearLayoutCompat, rating, title, this.onItemClick)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}

/** One rating question: its title, and stars whose pick reports the question and the score. */
class RatingViewHolder(
    root: LinearLayoutCompat,
    private val ratingView: RatingAppReviewView,
    private val titleView: TextView,
    private val onRate: (title: Int, questionId: Int, rate: Int, questionType: String) -> Unit,
) : ItemViewHolder(root) {
    override fun onBind(item: Any?, position: Int) {
        val question = item as QuestionUIModel
        titleView.setText(question.title)
        // Each bind replaces the listener, so a recycled row reports only for the question it is
        // showing now.
        ratingView.ratingListener = RatingSelectionListener { rate ->
            onRate(question.title, question.questionId, rate, question.questionType)
        }
    }
}
