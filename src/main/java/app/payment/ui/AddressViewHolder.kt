/*
 * Renders one address row from an AddressModel. It swaps the root background for a bordered
 * drawable when the address is selected and restores the original otherwise. It then fills the
 * name, contact and address texts, shows the note only when present, and reports taps through
 * onSelectItem.
 */
package app.payment.ui

import com.galvara.payment.R

import android.view.View
import androidx.core.content.ContextCompat
import app.core.ItemViewHolder
import com.galvara.core.model.payment.AddressModel

class AddressViewHolder(
    private val binding: ItemContactBinding,
    private val onSelectItem: (address: AddressModel) -> Unit
) :
    ItemViewHolder(binding.root) {

    companion object {
        const val TYPE_ITEM = 0
    }

    /** The row's select callback, as ActionClickListener reads it. */
    val onAddressClick: (address: AddressModel) -> Unit get() = onSelectItem

    /**
     * Captured once at construction, so a recycled row that was showing the selected border can be
     * reset to its original background.
     */
    private val defaultBackground = binding.root.background

    override fun onBind(data: Any?, position: Int) {
        // The cast throws if data is null or is not an AddressModel.
        val addressItem = data as AddressModel
        if (addressItem.isSelected) {
            binding.root.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.address_boder
            )
        } else {
            binding.root.background = defaultBackground
        }

        binding.nameView.text = addressItem.name
        binding.contactInfoView.text = requireContext().getString(
            R.string.medicine_check_out_select_address_phone_number,
            addressItem.contactName, addressItem.telephoneNumber
        )
        binding.addressView.text = addressItem.address
        // Any note other than the exact empty string counts as present.
        val isAddressNotEmpty: Boolean = addressItem.note != ""
        binding.noteView.visibility =
            if (isAddressNotEmpty) View.VISIBLE else View.GONE
        if (isAddressNotEmpty) {
            binding.noteView.text = addressItem.note
        }

        // The listener is replaced on every bind, so a recycled view reports the address it
        // currently shows.
        binding.root.setOnClickListener {
            onSelectItem(addressItem)
        }
    }
}
