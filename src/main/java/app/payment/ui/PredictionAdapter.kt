/*
 * Lists place autocomplete predictions in a RecyclerView and diffs submitted lists with
 * PredictionDiffCallback. Each row is inflated from item_place_prediction and wrapped in a
 * LayoutBinding. That binding goes to a HeaderViewHolder together with onSelectItem, the callback
 * for a chosen prediction.
 */
package app.payment.ui

import com.weldalia.elrotra.R
import util.inflateLayout

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.core.ItemViewHolder
import app.binding.generic.LayoutBinding
import com.google.android.libraries.places.api.model.AutocompletePrediction


class PredictionAdapter(val onSelectItem: (AutocompletePrediction) -> Unit) :
    ListAdapter<AutocompletePrediction, RecyclerView.ViewHolder>(PredictionDiffCallback) {

    /**
     * Casts every holder to ItemViewHolder and passes it the position and the prediction at that
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(position, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflateLayout(parent, R.layout.item_place_prediction, parent, false)
        var id = R.id.view_0385
        // The image view is only checked for presence; it is not passed into the binding.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
            id = R.id.view_0750
            val firstTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
            if (firstTextView != null) {
                id = R.id.view_0752
                val secondTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (secondTextView != null) {
                    val layout = view as ConstraintLayout
                    val binding = LayoutBinding(layout, firstTextView, secondTextView, 20)
                    // Every holder gets the same onSelectItem that was passed to the adapter's
                    // constructor.
                    return HeaderViewHolder(binding, onSelectItem)
                }
            }
        }
        // The id holds the first child view that could not be found
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
