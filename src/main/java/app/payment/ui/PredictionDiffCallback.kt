package app.payment.ui

import androidx.recyclerview.widget.DiffUtil
import com.google.android.libraries.places.api.model.AutocompletePrediction

/**
 * Tells ListAdapter how to match predictions across lists: two count as the same item when they
 * are equal by ==, and as having the same contents when their placeId values match.
 */
object PredictionDiffCallback : DiffUtil.ItemCallback<AutocompletePrediction>() {
    override fun areItemsTheSame(
        oldItem: AutocompletePrediction, newItem: AutocompletePrediction
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: AutocompletePrediction, newItem: AutocompletePrediction
    ): Boolean {
        return oldItem.placeId == newItem.placeId
    }
}
