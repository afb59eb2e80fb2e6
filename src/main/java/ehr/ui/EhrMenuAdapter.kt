/*
 * Lists menu entries in a RecyclerView, or one placeholder row when the list is empty.
 * getItemViewType maps each entry's menuCode to a view-type value, onCreateViewHolder inflates the
 * matching binding into an EhrMenuViewHolder, and onBindViewHolder casts that binding back by the
 * same menuCode, so the three mappings must change together. Row clicks and the placeholder's
 * button go to the shared listener.
 */
package ehr.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.ConstraintThreeTextBinding
import com.weldalia.elrotra.databinding.ItemLabResultBinding
import com.weldalia.elrotra.databinding.ViewholderEhrNotFoundBinding
import com.weldalia.elrotra.model.ehr.EhrMenuItemData
import ehr.EhrEventHandler
import app.util2.AppUtils
import util.ViewUtils

internal class EhrMenuAdapter(
    private val items: ArrayList<EhrMenuItemData>
) : RecyclerView.Adapter<EhrMenuViewHolder>() {

    /**
     * Read when a click happens rather than at bind time, so it may be set after rows are bound;
     * while it is null, clicks do nothing.
     */
    var listener: EhrEventHandler? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EhrMenuViewHolder {
        return when (viewType) {
            2131558756 -> EhrMenuViewHolder(
                this@EhrMenuAdapter,
                ConstraintThreeTextBinding.inflate(LayoutInflater.from(parent.context), parent)
            )

            2131558763 -> EhrMenuViewHolder(
                this@EhrMenuAdapter,
                ItemLabResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            2131559090 -> EhrMenuViewHolder(
                this@EhrMenuAdapter,
                ViewholderEhrNotFoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else -> EhrMenuViewHolder(
                this@EhrMenuAdapter,
                ConstraintThreeTextBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
        }
    }

    override fun onBindViewHolder(holder: EhrMenuViewHolder, position: Int) {
        holder.apply {
            // With an empty list, position 0 is the placeholder row, whose holder was built with
            // ViewholderEhrNotFoundBinding.
            if (items.size > 0) {
                when (items[position].menuCode) {
                    "BODY_ANALYZER" -> bind(items[position])
                    "LAB_RESULT" -> {
                        val ehrMenuItem = items[position]
                        // The cast smart-casts binding for the following lines; it throws
                        // ClassCastException if the holder was created for another view type.
                        binding as ItemLabResultBinding

                        binding.menuNameText.text = ehrMenuItem.menuName
                        binding.titleText.text = ehrMenuItem.item?.title.orEmpty()
                        binding.dateText.text = AppUtils.formatIsoDateShort(ehrMenuItem.item?.subtitle.orEmpty())

                        ViewUtils.setClickListener(
                            { adapter.listener?.onMenuClick(ehrMenuItem) },
                            binding.root
                        )
                    }

                    else -> bind(items[position])
                }
            } else {
                binding as ViewholderEhrNotFoundBinding

                binding.actionButton.setOnClickListener { adapter.listener?.onEmptyActionClick() }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (items.isNotEmpty()) {
            return when (items[position].menuCode) {
                "BODY_ANALYZER" -> 2131558756
                "LAB_RESULT" -> 2131558763
                else -> 2131558756
            }
        } else {
            2131559090
        }
    }

    /**
     * Returns 1 for an empty list so the placeholder row still appears: 0 items give 1 row, while
     * 3 items give 3 rows.
     */
    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) items.size else 1
    }
}
