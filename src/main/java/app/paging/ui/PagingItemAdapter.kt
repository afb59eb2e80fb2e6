/*
 * Feeds paged ListItem rows into a RecyclerView and chooses one holder kind per item class. For a
 * position, getItemViewType maps the item's class to a companion constant. onCreateViewHolder
 * turns that constant into a holder when no recycled one fits, and onBindViewHolder then passes
 * the item to the holder. The constants are the only link between those two methods, so each item
 * class maps to exactly one constant and each constant to one holder. UnpaidOrderDiffCallback
 * compares items when pages update.
 */
package app.paging.ui

import app.activity.ui.CanceledOrderUiModel
import app.activity.ui.ConsultationSummarizingUiModel
import app.activity.ui.ConsultationUiModel
import app.activity.ui.ExpiredUnpaidOrderUiModel
import app.activity.ui.ListItem
import app.activity.ui.PaidOrderUiModel
import app.activity.ui.PendingApprovalOrderUiModel
import app.activity.ui.RejectedOrderUiModel
import app.activity.ui.UnpaidOrder
import app.activity.ui.UnpaidOrderDiffCallback
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding3.OtpLayoutBinding
import app.common.EmptyHolderFactory
import app.ui.components.MultiTypeViewHolder
import app.core.ItemViewHolder
import activity.detail.ui.ActivityDetailListObserver
import app.documents.ActivityItemViewHolder
import app.documents.ConsultationItemViewHolder
import app.documents.ReservationDetailHolder
import app.documents.ReservationHeaderHolder
import app.documents.ReservationPriceHolder
import app.documents.ReservationStatusHolder
import com.weldalia.elrotra.databinding.ItemActivityOrderBinding

/**
 * The observer goes to every created holder except the empty one, and the adapter itself never
 * calls it.
 */
class PagingItemAdapter(
    val observer: ActivityDetailListObserver
) : PagingDataAdapter<ListItem, RecyclerView.ViewHolder>(UnpaidOrderDiffCallback) {

    /**
     * These values are identifiers, not an order: expired-pending is 5 while completed is 3. They
     * must stay distinct, or rows of different kinds would be recycled into each other's holders.
     */
    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_SUMMARY = 1
        const val VIEW_TYPE_PENDING = 2
        const val VIEW_TYPE_EXPIRED_PENDING = 5
        const val VIEW_TYPE_COMPLETED = 3
        const val VIEW_TYPE_CANCELED = 4
        const val VIEW_TYPE_REJECTED = 6
        const val VIEW_TYPE_PENDING_APPROVAL = 7
        const val VIEW_TYPE_EMPTY = 99
    }

    override fun getItemViewType(position: Int): Int {
        // The checks run top to bottom, so if one model class extended another, the earlier branch
        // would win. For example, a PaidOrderUiModel yields 3, which becomes a
        // ReservationStatusHolder.
        return when (getItem(position)) {
            is ConsultationUiModel -> VIEW_TYPE_HEADER
            is ConsultationSummarizingUiModel -> VIEW_TYPE_SUMMARY
            is UnpaidOrder -> VIEW_TYPE_PENDING
            is ExpiredUnpaidOrderUiModel -> VIEW_TYPE_EXPIRED_PENDING
            is PaidOrderUiModel -> VIEW_TYPE_COMPLETED
            is CanceledOrderUiModel -> VIEW_TYPE_CANCELED
            is RejectedOrderUiModel -> VIEW_TYPE_REJECTED
            is PendingApprovalOrderUiModel -> VIEW_TYPE_PENDING_APPROVAL
            // getItem returns null for a placeholder that has not loaded yet, and such rows use
            // the empty holder, as does any other row type.
            else -> VIEW_TYPE_EMPTY
        }
    }

    /**
     * Placeholder rows get the empty holder, which binds nothing; every other holder takes the
     * item, and a null item hides its row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ItemViewHolder)?.bind(position, getItem(position))
    }

    /**
     * The two consultation rows share the consultation layout with different holders; every order
     * row shares the order layout, and its holder picks what it shows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the parent's context, so inflated rows pick up that context's
        // theme.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // A new row kind must be added both here and in getItemViewType, or its rows fall
            // through to the empty holder.
            VIEW_TYPE_HEADER -> ConsultationRowHolder(OtpLayoutBinding.inflate(inflater, parent), observer)
            VIEW_TYPE_SUMMARY -> MultiTypeViewHolder(OtpLayoutBinding.inflate(inflater, parent), observer)
            // Passing false leaves attaching to RecyclerView, while the parent still supplies the
            // layout params for the row XML.
            VIEW_TYPE_PENDING -> ActivityItemViewHolder(ItemActivityOrderBinding.inflate(inflater, parent, false), observer)
            VIEW_TYPE_EXPIRED_PENDING -> ReservationDetailHolder(ItemActivityOrderBinding.inflate(inflater, parent, false), observer)
            VIEW_TYPE_COMPLETED -> ReservationStatusHolder(ItemActivityOrderBinding.inflate(inflater, parent, false), observer)
            VIEW_TYPE_CANCELED -> ReservationHeaderHolder(ItemActivityOrderBinding.inflate(inflater, parent, false), observer)
            VIEW_TYPE_REJECTED -> ConsultationItemViewHolder(ItemActivityOrderBinding.inflate(inflater, parent, false), observer)
            VIEW_TYPE_PENDING_APPROVAL -> ReservationPriceHolder(ItemActivityOrderBinding.inflate(inflater, parent, false), observer)
            else -> EmptyHolderFactory.create(parent)
        }
    }
}
