package app.payment.ui

import android.view.View
import android.widget.TextView
import app.binding.generic.LayoutBinding
import app.callback.DisplayUtils
import app.core.ItemViewHolder
import com.google.android.libraries.places.api.model.AutocompletePrediction

/**
 * One row of a pick-one list: a place prediction of PredictionAdapter (primary text = place name,
 * secondary text = its area) or an option of SelectableListAdapter (name, description, price).
 * A tap hands the row's item to the adapter's callback.
 */
class HeaderViewHolder private constructor(
    root: View,
    private val predictionBinding: LayoutBinding?,
    private val onSelectPrediction: ((AutocompletePrediction) -> Unit)?,
    private val selectableBinding: ItemSelectableListBinding?,
    private val onSelectItem: ((SelectableItem) -> Unit)?,
) : ItemViewHolder(root) {

    constructor(binding: LayoutBinding, onSelectItem: (AutocompletePrediction) -> Unit) :
        this(binding.root, binding, onSelectItem, null, null)

    constructor(binding: ItemSelectableListBinding, onSelectItem: (SelectableItem) -> Unit) :
        this(binding.root, null, null, binding, onSelectItem)

    override fun onBind(item: Any?, position: Int) {
        if (predictionBinding != null) {
            val prediction = item as AutocompletePrediction
            (predictionBinding.first as TextView).text = prediction.getPrimaryText(null)
            (predictionBinding.second as TextView).text = prediction.getSecondaryText(null)
            itemView.setOnClickListener { onSelectPrediction?.invoke(prediction) }
        } else if (selectableBinding != null) {
            val option = item as SelectableItem
            selectableBinding.firstTextView.text = option.name
            selectableBinding.secondTextView.text = option.description
            selectableBinding.thirdTextView.text = DisplayUtils.formatCurrency(option.price)
            itemView.isSelected = option.isSelected
            itemView.setOnClickListener { onSelectItem?.invoke(option) }
        }
    }
}
