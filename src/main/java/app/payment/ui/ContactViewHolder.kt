/*
 * Draws one contact row: the name, the contact line, the address and an optional note, with a
 * highlighted border when the contact is selected. Binding also attaches the click listener, so a
 * tap passes the bound Contact to onSelectItem. VIEW_TYPE_CONTACT is the type that ContactAdapter
 * returns for every row except the last.
 */
package app.payment.ui

import com.galvara.payment.R

import android.view.View
import androidx.core.content.ContextCompat
import app.payment.ui.ItemContactBinding
import app.core.ItemViewHolder

class ContactViewHolder(val binding: ItemContactBinding, val onSelectItem: (Contact) -> Unit) : ItemViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE_CONTACT = 0
    }

    /** The row's select callback, as ActionClickListener reads it. */
    val onContactClick: (Contact) -> Unit get() = onSelectItem

    override fun onBind(data: Any?, position: Int) {
        val item = data as Contact
        with(binding) {
            // The background is set in both cases because holders are reused, and a border left
            // over from an earlier contact has to be removed.
            if (item.isSelected) root.background = ContextCompat.getDrawable(root.context, R.drawable.default_border_primary)
            else root.background = null
            nameView.text = item.name
            // The contact name and the telephone number are formatted into one string resource.
            contactInfoView.text = root.context.getString(R.string.payment_contact_info, item.contactName, item.telephoneNumber)
            addressView.text = item.address
            val note = item.note
            // A note equal to the empty string hides noteView, so no blank line appears.
            if (note != "") {
                noteView.visibility = View.VISIBLE
                noteView.text = note
            } else {
                noteView.visibility = View.GONE
            }

            // The listener captures this item, so a tap reports the contact bound most recently.
            root.setOnClickListener {
                onSelectItem.invoke(item)
            }
        }
    }
}
