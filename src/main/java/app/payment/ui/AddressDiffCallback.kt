/*
 * Tells DiffUtil how to compare address rows: two entries count as the same item only when fully
 * equal, and as having the same contents when their uuid values match.
 */
package app.payment.ui

import androidx.recyclerview.widget.DiffUtil
import com.galvara.core.model.payment.AddressModel

object AddressDiffCallback : DiffUtil.ItemCallback<AddressModel>() {
    override fun areItemsTheSame(
        oldItem: AddressModel,
        newItem: AddressModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: AddressModel,
        newItem: AddressModel
    ): Boolean {
        return oldItem.uuid == newItem.uuid
    }
}
