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
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.ConsultationItemBinding
import binding.UnpaidOrderItemBinding
import com.google.i18n.phonenumbers.a_2
import app.common.EmptyHolderFactory
import app.ui.components.MultiTypeViewHolder
import app.core.ItemViewHolder
import activity.detail.ui.ActivityDetailListObserver
import detailbinding.OrderDetailBinding
import app.documents.ActivityItemViewHolder
import app.documents.ConsultationItemViewHolder
import app.documents.ReservationDetailHolder
import app.documents.ReservationHeaderHolder
import app.documents.ReservationPriceHolder
import app.documents.ReservationStatusHolder
import itembinding.PaidOrderItemBinding
import app.ui.binding.RecyclerTextsBinding
import app.payment.ui.HeaderViewHolder

/**
 * UnpaidOrderDiffCallback compares every ListItem type here, not only unpaid orders, so it has to
 * handle all of them.
 */
class PagingItemAdapter(
    val observer: ActivityDetailListObserver
) : PagingDataAdapter<ListItem, RecyclerView.ViewHolder>(UnpaidOrderDiffCallback) {

    /**
     * These values are the only link between getItemViewType and onCreateViewHolder, so each must
     * stay unique. A value with no branch in onCreateViewHolder, such as VIEW_TYPE_EMPTY, gets the
     * empty holder.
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
        // With no else branch, this when must cover every ListItem subtype. Adding a subtype fails
        // to compile until it is given a view type here.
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
            // the empty holder.
            null -> VIEW_TYPE_EMPTY
        }
    }

    /**
     * The cast holds only if every holder from onCreateViewHolder implements
     * ItemViewHolder<ListItem>, the empty holder included. bind must also accept null, because
     * placeholders pass no item.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder<ListItem>).bind(position, getItem(position))
    }

    /**
     * Header and summary use the same binding type with different holders. Pending and expired
     * pending do the same.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val inflater = LayoutInflater.from(parent.context)
                HeaderViewHolder(ConsultationItemBinding.inflate(inflater, parent), observer)
            }
            VIEW_TYPE_SUMMARY -> {
                val inflater = LayoutInflater.from(parent.context)
                MultiTypeViewHolder(ConsultationItemBinding.inflate(inflater, parent), observer)
            }
            VIEW_TYPE_PENDING -> {
                val inflater = LayoutInflater.from(parent.context)
                ActivityItemViewHolder(UnpaidOrderItemBinding.inflate(inflater, parent), observer)
            }
            VIEW_TYPE_EXPIRED_PENDING -> {
                val inflater = LayoutInflater.from(parent.context)
                ReservationDetailHolder(UnpaidOrderItemBinding.inflate(inflater, parent), observer)
            }
            VIEW_TYPE_COMPLETED -> {
                // Each lookup throws as soon as a child is absent, so the first missing id in this
                // order is the one named in the error.
                val view = a_2.c(parent, 2131558730, parent, false)
                val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362699)
                    ?: throw missingView(view, 2131362699)
                val container = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362868)
                    ?: throw missingView(view, 2131362868)
                // This result is not kept, but the lookup still makes creation fail if the layout
                // lacks this child. A broken layout shows up here instead of during bind.
                ViewBindings.findChildViewById<View>(view, 2131362925)
                    ?: throw missingView(view, 2131362925)
                val list = ViewBindings.findChildViewById<RecyclerView>(view, 2131363356)
                    ?: throw missingView(view, 2131363356)
                val firstText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363745)
                    ?: throw missingView(view, 2131363745)
                val secondText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363863)
                    ?: throw missingView(view, 2131363863)
                ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363868)
                    ?: throw missingView(view, 2131363868)
                val thirdText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363869)
                    ?: throw missingView(view, 2131363869)
                val fourthText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363886)
                    ?: throw missingView(view, 2131363886)
                val fifthText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363969)
                    ?: throw missingView(view, 2131363969)
                ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364052)
                    ?: throw missingView(view, 2131364052)
                // The root view must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                val binding = PaidOrderItemBinding(
                    view as ConstraintLayout, icon, container, list,
                    firstText, secondText, thirdText, fourthText, fifthText
                )
                ReservationStatusHolder(binding, observer)
            }
            VIEW_TYPE_CANCELED -> {
                val view = a_2.c(parent, 2131558725, parent, false)
                // The unkept lookups in this branch only check that the children exist, as in the
                // completed branch.
                ViewBindings.findChildViewById<View>(view, 2131362925)
                    ?: throw missingView(view, 2131362925)
                val list = ViewBindings.findChildViewById<RecyclerView>(view, 2131363356)
                    ?: throw missingView(view, 2131363356)
                val firstText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363745)
                    ?: throw missingView(view, 2131363745)
                val secondText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363863)
                    ?: throw missingView(view, 2131363863)
                ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363868)
                    ?: throw missingView(view, 2131363868)
                val thirdText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363969)
                    ?: throw missingView(view, 2131363969)
                ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364052)
                    ?: throw missingView(view, 2131364052)
                val binding = RecyclerTextsBinding(
                    view as ConstraintLayout, list, firstText, secondText, thirdText, 13
                )
                ReservationHeaderHolder(binding, observer)
            }
            VIEW_TYPE_REJECTED -> {
                val view = a_2.c(parent, 2131558732, parent, false)
                // Rejected and pending approval differ only in layout and variant. Rejected passes
                // 1 and pending approval passes 0.
                ConsultationItemViewHolder(bindOrderDetail(view, 1), observer)
            }
            VIEW_TYPE_PENDING_APPROVAL -> {
                val view = a_2.c(parent, 2131558731, parent, false)
                ReservationPriceHolder(bindOrderDetail(view, 0), observer)
            }
            else -> EmptyHolderFactory.create(parent)
        }
    }

    // Binds the order detail layout shared by rejected and pending-approval items.
    private fun bindOrderDetail(view: View, variant: Int): OrderDetailBinding {
        // Only the list and four of the text views reach the binding. The other lookups just check
        // that the layout contains them.
        ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362699)
            ?: throw missingView(view, 2131362699)
        ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362868)
            ?: throw missingView(view, 2131362868)
        ViewBindings.findChildViewById<View>(view, 2131362925)
            ?: throw missingView(view, 2131362925)
        val list = ViewBindings.findChildViewById<RecyclerView>(view, 2131363356)
            ?: throw missingView(view, 2131363356)
        val firstText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363745)
            ?: throw missingView(view, 2131363745)
        val secondText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363863)
            ?: throw missingView(view, 2131363863)
        ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363868)
            ?: throw missingView(view, 2131363868)
        ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363869)
            ?: throw missingView(view, 2131363869)
        val thirdText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363886)
            ?: throw missingView(view, 2131363886)
        val fourthText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363969)
            ?: throw missingView(view, 2131363969)
        ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364052)
            ?: throw missingView(view, 2131364052)
        // The root must be a ConstraintLayout for both layouts that use this function, or the cast
        // throws.
        return OrderDetailBinding(
            view as ConstraintLayout, list, firstText, secondText, thirdText, fourthText, variant
        )
    }

    // Error raised when an inflated layout lacks a required child view.
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
