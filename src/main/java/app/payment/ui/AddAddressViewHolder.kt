package app.payment.ui

import app.core.ItemViewHolder
import app.payment.checkout.AddAddressBinding
import com.galvara.core.model.payment.AddressModel

class AddAddressViewHolder(
    binding: AddAddressBinding,
    val onClickAddAddressItem: () -> Unit
) :
    ItemViewHolder(binding.root) {

    companion object {

        const val VIEW_TYPE = 0
    }

    init {
        hideWhenNull = false
    }

    /**
     * The item must be an AddressModel or null, or the cast throws. The click listener is set again on
     * every bind.
     */
    override fun prepare(item: Any?) {
        (item as AddressModel?).run {
            itemView.setOnClickListener { onClickAddAddressItem.invoke() }
        }
    }

}
