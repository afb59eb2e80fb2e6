package app.payment.ui

import app.payment.checkout.AddAddressBinding
import app.core.ItemViewHolder

/**
 * This is the trailing footer row; a click on it runs onClick.
 */
class AddButtonViewHolder(binding: AddAddressBinding, val onClick: () -> Unit) :
    ItemViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE_FOOTER = 1
    }

    init {
        hideWhenNull = false
    }

    override fun prepare(data: Any?) {
        val contact = data as Contact?
        itemView.setOnClickListener { onClick.invoke() }
    }
}
