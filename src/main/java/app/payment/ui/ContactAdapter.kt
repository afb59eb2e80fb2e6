/*
 * Shows a list of contacts followed by one extra "add" row at the end. Contacts come from the
 * ListAdapter's current list, which ContactDiffCallback diffs, and the position of a row decides
 * which of the two holder types draws it. Row clicks go back to the caller through onSelectItem
 * for a contact and onClick for the add row.
 */
package app.payment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.payment.checkout.AddAddressBinding
import app.binding.generic.AddressItemBinding
import app.core.ItemViewHolder
import app.ui.components.TutorialViewHolder

class ContactAdapter(
    val onSelectItem: (Contact) -> Unit,
    val onClick: () -> Unit
) : ListAdapter<Contact, ItemViewHolder>(ContactDiffCallback) {
    // One extra row for the trailing "add" button
    override fun getItemCount(): Int = currentList.size + 1

    /**
     * The last slot is always the footer. With three contacts, itemCount is 4, so positions 0 to 2
     * are contacts and position 3 is the footer. With no contacts, position 0 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            AddButtonViewHolder.VIEW_TYPE_FOOTER
        } else {
            ContactViewHolder.VIEW_TYPE_CONTACT
        }
    }

    /**
     * The footer has no Contact behind it, so it is bound with null. getItem is reached only for
     * contact holders, whose positions lie inside currentList.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        when (holder) {
            is ContactViewHolder -> holder.bind(position, getItem(position))
            is AddButtonViewHolder -> holder.bind(position, null)
        }
    }

    /**
     * Any view type other than the two known ones gets a holder wrapping a plain, empty View.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            ContactViewHolder.VIEW_TYPE_CONTACT -> ContactViewHolder(ItemContactBinding.inflate(LayoutInflater.from(parent.context), parent)) {
                onSelectItem.invoke(it)
            }
            AddButtonViewHolder.VIEW_TYPE_FOOTER -> AddButtonViewHolder(AddAddressBinding.inflate(LayoutInflater.from(parent.context), parent)) {
                onClick.invoke()
            }
            else -> object : ItemViewHolder(android.view.View(parent.context)) {}
        }
    }
}
