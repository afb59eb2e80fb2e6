/*
 * Pairs a row binding with its EhrMenuAdapter and binds constraint-layout menu rows: name, title,
 * raw subtitle, and a tap reporting the entry.
 */
package ehr

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.ConstraintItemBinding
import util.ViewUtils
import com.weldalia.elrotra.model.ehr.EhrMenuItemData

class EhrMenuViewHolder(
    val adapter: EhrMenuAdapter,
    val binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(ehrMenuItem: EhrMenuItemData) {
        // Valid only for holders built with ConstraintItemBinding; other bindings throw
        // ClassCastException.
        with(binding as ConstraintItemBinding) {
            textThree.text = ehrMenuItem.menuName
            textOne.text = ehrMenuItem.item?.title ?: ""
            textTwo.text = ehrMenuItem.item?.subtitle ?: ""
            ViewUtils.setEnsuredClickListener({
                adapter.clickListener?.onClickMenuItem(ehrMenuItem)
            }, rootView)
        }
    }
}
