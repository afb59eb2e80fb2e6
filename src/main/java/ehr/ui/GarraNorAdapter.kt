/*
 * Lists GarraNor entries as two-text rows showing the body mass index and a short creation date,
 * or one message row when the list is empty. getItemViewType picks the data or empty type from
 * whether the list has items, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts to that binding by the same test.
 */
package ehr.ui

import com.weldalia.elrotra.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.LinearTextBinding
import app.viewbinding.RelativeTextPairBinding
import com.weldalia.elrotra.model.ehr.GarraNorItemData
import app.util2.AppUtils
import util.ViewUtils

internal class GarraNorAdapter(private val items: ArrayList<GarraNorItemData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the tapped GarraNorItemData as Any?; it is read when the tap happens, and while it
     * is null, taps are ignored.
     */
    var listener: ((Any?) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        return if (items.isNotEmpty()) VIEW_TYPE_DATA else VIEW_TYPE_EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_DATA -> {
                val binding = RelativeTextPairBinding
                    .inflate(LayoutInflater.from(parent.context), parent)
                GarraNorViewHolder(this@GarraNorAdapter, binding)
            }

            VIEW_TYPE_EMPTY -> {
                val binding = LinearTextBinding
                    .inflate(LayoutInflater.from(parent.context), parent)
                GarraNorViewHolder(this@GarraNorAdapter, binding)
            }

            else -> {
                // Unknown view types fall back to the empty-message layout.
                val binding = LinearTextBinding
                    .inflate(LayoutInflater.from(parent.context), parent)
                GarraNorViewHolder(this@GarraNorAdapter, binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GarraNorViewHolder).apply {
            if (items.size > 0) {
                val garraNor = items[position]
                binding as RelativeTextPairBinding

                binding.firstText.text = garraNor.bodyMassIndex.toString()
                // A null createdAt sets null text, which TextView shows as empty.
                binding.secondText.text = garraNor.createdAt?.let { AppUtils.formatIsoDateShort(it) }

                ViewUtils.setClickListener({ adapter.listener?.invoke(garraNor) }, binding.root)
            } else {
                binding as LinearTextBinding

                binding.textView.text = binding.root.context.getString(R.string.ehr_garranor_empty)
            }
        }
    }

    override fun getItemCount(): Int {
        // Returns one row when the list is empty so the empty message is shown.
        return if (items.isNotEmpty()) items.size else 1
    }

    companion object {
        private const val VIEW_TYPE_DATA: Int = 0
        private const val VIEW_TYPE_EMPTY: Int = 1
    }
}
