/*
 * Lists body-analyzer measurements as rows with body mass index and a short creation date, or one
 * message row when the list is empty. View type 0 marks a measurement row and 1 the empty row;
 * onCreateViewHolder pairs them with RelativeItemBinding and LinearTextBinding, and
 * onBindViewHolder casts back using the same emptiness test. Tapping a row hands its item to
 * clickListener.
 */
package ehr

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.garranor.ui.GarraNorEventHandler
import app.ui.binding.LinearTextBinding
import app.ui.binding.RelativeItemBinding
import app.util2.AppUtils
import util.ViewUtils
import com.weldalia.elrotra.model.ehr.GarraNorItemData

class GarraNorAdapter(
    private val items: ArrayList<GarraNorItemData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var clickListener: GarraNorEventHandler? = null

    override fun getItemCount(): Int {
        // One row stands in for an empty list so the message can be shown.
        return if (items.isNotEmpty()) items.size else 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (items.isNotEmpty()) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> GarraNorViewHolder(this, RelativeItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            1 -> GarraNorViewHolder(this, LinearTextBinding.inflate(LayoutInflater.from(parent.context), parent))
            else -> GarraNorViewHolder(this, LinearTextBinding.inflate(LayoutInflater.from(parent.context), parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentHolder = holder as GarraNorViewHolder
        when {
            items.isNotEmpty() -> {
                val garraNor = items[position]
                with(currentHolder.binding as RelativeItemBinding) {
                    textOne.text = garraNor.bodyMassIndex.toString()
                    // With a null createdAt the text is set to null, which a TextView shows as
                    // empty.
                    textTwo.text = garraNor.createdAt?.let { AppUtils.formatIsoDateShort(it) }
                    ViewUtils.setEnsuredClickListener({
                        currentHolder.adapter.clickListener?.onClickItem(garraNor)
                    }, rootView)
                }
            }
            else -> {
                currentHolder.apply {
                    with(binding as LinearTextBinding) {
                        // The message comes from a fixed numeric string resource ID read through
                        // the row's context.
                        textView.text = rootView.context.getString(2132017361)
                    }
                }
            }
        }
    }
}
