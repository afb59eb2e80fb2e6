/*
 * Lists lab results as rows with title and short test date, or a single message row when the list
 * is empty. Type 0 pairs with RelativeItemBinding and type 1 with LinearTextBinding, and
 * onBindViewHolder casts back using the same emptiness test. Tapping a row passes its
 * LabResultItemData to the current clickListener.
 */
package ehr

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearTextBinding
import app.ui.binding.RelativeItemBinding
import app.util2.AppUtils
import util.ViewUtils
import labresult.LabResultCallback
import com.weldalia.elrotra.model.ehr.LabResultItemData

class LabResultAdapter(
    private val items: ArrayList<LabResultItemData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read at tap time; while null, tapping a row does nothing.
     */
    var clickListener: LabResultCallback? = null

    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) items.size else 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (items.isNotEmpty()) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> LabResultViewHolder(this, RelativeItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            1 -> LabResultViewHolder(this, LinearTextBinding.inflate(LayoutInflater.from(parent.context), parent))
            else -> LabResultViewHolder(this, LinearTextBinding.inflate(LayoutInflater.from(parent.context), parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentHolder = holder as LabResultViewHolder
        when {
            items.isNotEmpty() -> {
                val labResult = items[position]
                with(currentHolder.binding as RelativeItemBinding) {
                    textOne.text = labResult.title
                    // A null testDate sets null text, which a TextView shows as empty.
                    textTwo.text = labResult.testDate?.let { AppUtils.formatIsoDateShort(it) }
                    ViewUtils.setEnsuredClickListener({
                        currentHolder.adapter.clickListener?.onClickItem(labResult)
                    }, rootView)
                }
            }
            else -> {
                currentHolder.apply {
                    with(binding as LinearTextBinding) {
                        // The message comes from a fixed numeric string resource ID.
                        textView.text = rootView.context.getString(2132018111)
                    }
                }
            }
        }
    }
}
