/*
 * Shows a mixed list of body-analyzer and lab-result records in a RecyclerView, with a single
 * not-found row when the list is empty. getItemCount, getItemViewType and onBindViewHolder each
 * test emptiness, so the placeholder takes position 0 and the empty list is never indexed. The
 * view type chosen for an item is also the key onCreateViewHolder uses to pick a binding, and
 * onBindViewHolder casts the holder's binding back to the class that matches the item. Taps go to
 * the optional clickListener.
 */
package ehr

import com.weldalia.elrotra.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ehr.view.EhrFragmentCallback
import app.login.pin.AppointmentListViewModel
import app.ui.binding.ConstraintItemBinding
import app.ui.binding.ConstraintTextItemBinding
import com.weldalia.elrotra.databinding.ViewholderEhrNotFoundBinding
import app.util2.AppUtils
import util.ViewUtils

class EhrListAdapter(
    private val items: List<EhrListItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read when a row is tapped, not when it is bound, so setting it after binding still takes
     * effect; null means taps do nothing.
     */
    var clickListener: EhrFragmentCallback? = null

    override fun getItemCount(): Int {
        // Reports one row for an empty list so the not-found placeholder can appear; e.g. 0 items
        // gives 1, 3 items gives 3.
        return if (items.size < 1) 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items.isNotEmpty()) {
            // Layout IDs serve as view types, so these values must match the branches in
            // onCreateViewHolder exactly.
            when (items[position]) {
                is LabResultListItem -> R.layout.item_constraint_text
                is GarraNorListItem -> R.layout.constraint_item
            }
        } else {
            // Numeric view type for the empty case; onCreateViewHolder maps the same number to the
            // not-found binding.
            2131559079
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.constraint_item -> EhrListViewHolder(this, ConstraintItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            R.layout.item_constraint_text -> EhrListViewHolder(this, ConstraintTextItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            2131559079 -> EhrListViewHolder(this, ViewholderEhrNotFoundBinding.inflate(LayoutInflater.from(parent.context), parent))
            else -> EhrListViewHolder(this, ViewholderEhrNotFoundBinding.inflate(LayoutInflater.from(parent.context), parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every branch of onCreateViewHolder builds an EhrListViewHolder, so this cast holds.
        val currentHolder = holder as EhrListViewHolder
        if (items.isEmpty()) {
            with(currentHolder.binding as ViewholderEhrNotFoundBinding) {
                // For an empty list the not-found view is shown.
                notFoundView.visibility = View.VISIBLE
            }
        } else {
            val listItem = items[position]
            when (listItem) {
                is GarraNorListItem -> {
                    // Relies on getItemViewType having picked constraint_item for this item class;
                    // a mismatch would throw ClassCastException.
                    with(currentHolder.binding as ConstraintItemBinding) {
                        val data = listItem.data
                        textThree.setText(R.string.ehr_record_body_analyzer)
                        // A null body mass index shows as an empty string.
                        textOne.text = data.bodyMassIndex?.toString() ?: ""
                        // obesityType is looked up in a table of string resource IDs; a missing
                        // entry leaves the text empty.
                        textTwo.text = AppointmentListViewModel.obesityTypeResIds.get(data.obesityType)?.let {
                            rootView.context.getString(it)
                        } ?: ""
                    }
                }
                is LabResultListItem -> {
                    with(currentHolder.binding as ConstraintTextItemBinding) {
                        val data = listItem.data
                        textThree.setText(R.string.ehr_record_lab_result)
                        textTwo.text = data.title ?: ""
                        // A missing testDate is passed to formatIsoDateShort as an empty string.
                        textOne.text = AppUtils.formatIsoDateShort(data.testDate ?: "")
                    }
                }
            }
            // Registered only for real rows, so the placeholder row gets no click action here.
            ViewUtils.setEnsuredClickListener({
                currentHolder.adapter.clickListener?.onClickListItem(listItem)
            }, currentHolder.binding.root)
        }
    }
}
