/*
 * Holds one menu row's binding and fills a three-text layout from an item, passing row clicks to
 * the owning adapter's listener.
 */
package ehr.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.viewbinding.ConstraintThreeTextBinding
import com.weldalia.elrotra.model.ehr.EhrMenuItemData
import util.ViewUtils

internal class EhrMenuViewHolder(
    val adapter: EhrMenuAdapter,
    val binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(ehrMenuItem: EhrMenuItemData) {
        // Only rows created with ConstraintThreeTextBinding may be bound here; any other binding
        // makes this cast throw.
        binding as ConstraintThreeTextBinding

        binding.thirdText
            .text = ehrMenuItem.menuName
        binding.firstText
            .text = ehrMenuItem.item?.title.orEmpty()
        binding.secondText
            .text = ehrMenuItem.item?.subtitle.orEmpty()

        ViewUtils.setClickListener(
            { adapter.listener?.onMenuClick(ehrMenuItem) },
            binding.root
        )
    }
}
