/*
 * Lists EHR menu entries, choosing each row's layout from the entry's menuCode, and shows a single
 * not-found row that calls the refresh callback when the list is empty. getItemViewType and
 * onBindViewHolder test menuCode in the same order, so a LAB_RESULT entry gets the text layout and
 * is bound inline, while BODY_ANALYZER and any other code share the constraint layout bound
 * through EhrMenuViewHolder.bind. Clicks go through clickListener, which is read at tap time.
 */
package ehr

import com.weldalia.elrotra.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ehr.view.EhrFragmentCallback
import app.ui.binding.ConstraintItemBinding
import app.ui.binding.ConstraintTextItemBinding
import com.weldalia.elrotra.databinding.ViewholderEhrNotFoundBinding
import app.util2.AppUtils
import util.ViewUtils
import com.weldalia.elrotra.model.ehr.EhrMenuItemData

class EhrMenuAdapter(
    private val items: ArrayList<EhrMenuItemData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Target for menu-row taps and the empty-row refresh tap; null means taps do nothing.
     */
    var clickListener: EhrFragmentCallback? = null

    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) items.size else 1
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            items.isNotEmpty() -> when {
                // Checks run in order; a code matching neither literal, such as "X", gets the
                // constraint layout.
                items[position].menuCode.equals("BODY_ANALYZER") -> R.layout.constraint_item
                items[position].menuCode.equals("LAB_RESULT") -> R.layout.item_constraint_text
                else -> R.layout.constraint_item
            }
            else -> 2131559079
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.constraint_item -> EhrMenuViewHolder(this, ConstraintItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            R.layout.item_constraint_text -> EhrMenuViewHolder(this, ConstraintTextItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            2131559079 -> EhrMenuViewHolder(this, ViewholderEhrNotFoundBinding.inflate(LayoutInflater.from(parent.context), parent))
            else -> EhrMenuViewHolder(this, ConstraintItemBinding.inflate(LayoutInflater.from(parent.context), parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentHolder = holder as EhrMenuViewHolder
        when {
            items.isNotEmpty() -> {
                when {
                    // Both BODY_ANALYZER and the else branch delegate to bind, which casts to
                    // ConstraintItemBinding as getItemViewType arranged.
                    items[position].menuCode.equals("BODY_ANALYZER") -> currentHolder.bind(items[position])
                    items[position].menuCode.equals("LAB_RESULT") -> {
                        val menuItem = items[position]
                        with(currentHolder.binding as ConstraintTextItemBinding) {
                            textThree.text = menuItem.menuName
                            textTwo.text = menuItem.item?.title ?: ""
                            // The subtitle is formatted as a date here, whereas bind shows it
                            // unformatted.
                            textOne.text = AppUtils.formatIsoDateShort(menuItem.item?.subtitle ?: "")
                            ViewUtils.setEnsuredClickListener({
                                currentHolder.adapter.clickListener?.onClickMenuItem(menuItem)
                            }, rootView)
                        }
                    }
                    else -> currentHolder.bind(items[position])
                }
            }
            else -> {
                with(currentHolder.binding as ViewholderEhrNotFoundBinding) {
                    // The empty-state row acts as the refresh control by calling
                    // onClickRefreshButton on the current listener.
                    notFoundView.setOnClickListener {
                        currentHolder.adapter.clickListener?.onClickRefreshButton()
                    }
                }
            }
        }
    }
}
