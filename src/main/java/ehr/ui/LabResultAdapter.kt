/*
 * Lists lab results as two-text rows with a title and a short test date, or one message row when
 * the list is empty. The data-or-empty view type, the binding inflated in onCreateViewHolder and
 * the cast in onBindViewHolder all follow the same emptiness test. Taps pass the tapped item to
 * the listener.
 */
package ehr.ui

import com.weldalia.elrotra.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.events.LabResultCallback
import app.viewbinding.LinearTextBinding
import app.viewbinding.RelativeTextPairBinding
import com.weldalia.elrotra.model.ehr.LabResultItemData
import app.util2.AppUtils
import util.ViewUtils

internal class LabResultAdapter(
    private val items: ArrayList<LabResultItemData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Invoked with the tapped LabResultItemData and read when the tap happens; while it is null,
     * taps do nothing.
     */
    var listener: LabResultCallback? = null

    override fun getItemViewType(position: Int): Int {
        return if (items.isNotEmpty()) VIEW_TYPE_DATA else VIEW_TYPE_EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_DATA -> {
                val binding = RelativeTextPairBinding
                    .inflate(LayoutInflater.from(parent.context), parent)

                LabResultViewHolder(this@LabResultAdapter, binding)
            }

            VIEW_TYPE_EMPTY -> {
                val binding = LinearTextBinding
                    .inflate(LayoutInflater.from(parent.context), parent)

                LabResultViewHolder(this@LabResultAdapter, binding)
            }

            else -> {
                val binding = LinearTextBinding
                    .inflate(LayoutInflater.from(parent.context), parent)

                LabResultViewHolder(this@LabResultAdapter, binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LabResultViewHolder).apply {
            // The placeholder row at position 0 is bound only when items is empty, matching the
            // view type chosen in getItemViewType.
            if (items.size > 0) {
                val labResult = items[position]
                binding as RelativeTextPairBinding

                binding.firstText.text = labResult.title
                // A null testDate sets null text, which is shown as empty.
                binding.secondText.text = labResult.testDate?.let { AppUtils.formatIsoDateShort(it) }

                ViewUtils.setClickListener({ adapter.listener?.invoke(labResult) }, binding.root)
            } else {
                binding as LinearTextBinding

                binding.textView.text = binding.root.context.getString(R.string.ehr_lab_result_empty)
            }
        }
    }

    override fun getItemCount(): Int {
        // One row for an empty list keeps the empty message visible.
        return if (items.isNotEmpty()) items.size else 1
    }

    companion object {
        private const val VIEW_TYPE_DATA: Int = 0
        private const val VIEW_TYPE_EMPTY: Int = 1
    }
}
