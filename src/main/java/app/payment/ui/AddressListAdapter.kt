/*
 * Shows the address list in a RecyclerView with one extra row after the last address, which opens
 * the add-address flow. getItemCount reports one row more than currentList holds, and
 * getItemViewType marks the final position with type 1. onCreateViewHolder builds the matching
 * holder for each type. onBindViewHolder gives each address row its model and gives the add row
 * null. Changes to the list are diffed with AddressDiffCallback.
 */
package app.payment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.payment.checkout.AddAddressBinding
import app.common.EmptyHolderFactory
import com.galvara.core.model.payment.AddressModel

class AddressListAdapter(
    private val onSelectItem: (address: AddressModel) -> Unit,
    private val onClickAddAddressItem: () -> Unit
) : ListAdapter<AddressModel, RecyclerView.ViewHolder>(AddressDiffCallback) {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // getItem is only called for address rows, because the add row's position equals
        // currentList.size and lies past the list's end.
        when (holder) {
            is AddressViewHolder -> holder.bind(
                position = position,
                item = getItem(position)
            )
            is AddAddressViewHolder -> holder.bind(
                position = position,
                item = null
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            AddressViewHolder.TYPE_ITEM -> AddressViewHolder(
                ItemContactBinding.inflate(LayoutInflater.from(parent.context), parent),
                onSelectItem
            )
            // Type 1 matches what getItemViewType returns for the last row, and any other type
            // falls through to EmptyHolderFactory.
            1 -> AddAddressViewHolder(
                AddAddressBinding.inflate(LayoutInflater.from(parent.context), parent),
                onClickAddAddressItem
            )
            else -> EmptyHolderFactory.create(parent)
        }
    }

    /**
     * With three addresses this returns 4, and with an empty list it still returns 1, so the add
     * row always shows.
     */
    override fun getItemCount(): Int = currentList.size + 1

    // The extra last row is the add-address item (view type 1).
    override fun getItemViewType(position: Int): Int {
        // For three addresses itemCount is 4, so position 3 gets type 1 and positions 0 to 2 get
        // TYPE_ITEM.
        return when (position) {
            itemCount - 1 -> 1
            else -> AddressViewHolder.TYPE_ITEM
        }
    }
}
