/*
 * Shows a paged list of order items in a RecyclerView, choosing a row layout and holder for each
 * item subtype. getItemViewType maps each item's runtime type, or a null placeholder, to an
 * integer code. onCreateViewHolder turns that code back into an inflated layout and a holder that
 * shares one click listener, and onBindViewHolder hands the position and item to that holder. The
 * codes in both when blocks must agree, because a code with no matching branch gets the empty
 * placeholder holder. Layouts with no generated inflate call are bound by hand, and binding stops
 * through missingView as soon as a required child is missing.
 */
package app.paging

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
import app.ui.actions.ItemClickListener
import app.ui.adapters.BindingViewHolder
import app.ui.adapters.DetailViewHolder
import app.ui.adapters.ExpandableListViewHolder
import app.ui.adapters.ItemViewHolder
import app.ui.adapters.MixedViewHolder
import app.ui.adapters.NestedListViewHolder
import app.ui.adapters.StatusViewHolder
import app.ui.adapters.SummaryViewHolder
import app.ui.layout.FragmentPasscodeBinding
import app.ui.layout.SelectorViewBinding
import app.viewbinding.DoctorViewBinding
import app.viewbinding.FlexibleLayoutBinding
import app.viewbinding.OrderPanelBinding
import holder.BaseViewHolder
import order.DetailOrder
import order.IxteBex
import order.ItemOrder
import order.MixedOrder
import order.NestedListOrder
import order.OrderBase
import order.StatusOrder
import order.SummaryOrder
import order.UnpaidOrder
import order.UnpaidOrderDiffCallback
import placeholder.EmptyViewHolders
import util.inflateLayout

/**
 * PagingDataAdapter compares successive page data with UnpaidOrderDiffCallback for every OrderBase
 * subtype, and the single itemClickListener goes to each holder created below.
 */
class PagingItemAdapter(private val itemClickListener: ItemClickListener) : PagingDataAdapter<OrderBase, RecyclerView.ViewHolder>(UnpaidOrderDiffCallback) {

    override fun getItemViewType(position: Int): Int {
        // getItem also reports the access to Paging, which may start loading more pages, and it
        // returns null for a position whose data has not loaded yet.
        val item = getItem(position)
        
        // Branches are tried from top to bottom, so the codes are only labels and not a ranking;
        // for example, a StatusOrder yields 3 and later reaches the 3 branch in
        // onCreateViewHolder. This when has no else branch, so it compiles only while its cases
        // cover every possible item: a new OrderBase subtype needs a code here and a branch below.
        return when (item) {
            is order.IxteBex -> 0
            is order.MixedOrder -> 1
            is order.UnpaidOrder -> 2
            is order.NestedListOrder -> 5
            is order.StatusOrder -> 3
            is order.ItemOrder -> 4
            is order.DetailOrder -> 6
            is order.SummaryOrder -> 7
            // paging placeholder
            null -> 99
        }
    }
    /**
     * Each holder returned by onCreateViewHolder, including the placeholder one, must be a
     * BaseViewHolder or this cast throws, and the item passed on is null while its page is still
     * loading.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(position, getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder  = when (viewType) {
        // Codes 0 and 1 build the same generated binding and differ only in the holder class;
        // codes 2 and 5 pair up the same way.
        0 -> {
            val inflater = LayoutInflater.from(parent.context)
            BindingViewHolder(DoctorViewBinding.inflate(inflater, parent), itemClickListener)
        }
        1 -> {
            val inflater = LayoutInflater.from(parent.context)
            MixedViewHolder(DoctorViewBinding.inflate(inflater, parent), itemClickListener)
        }
        2 -> {
            val inflater = LayoutInflater.from(parent.context)
            ExpandableListViewHolder(OrderPanelBinding.inflate(inflater, parent), itemClickListener)
        }
        5 -> {
            val inflater = LayoutInflater.from(parent.context)
            NestedListViewHolder(OrderPanelBinding.inflate(inflater, parent), itemClickListener)
        }
        3 -> {
            // Each child is looked up by id, and a null result ends in missingView's exception
            // instead of a null access later.
            val view = inflateLayout(parent, 2131558737, parent, false)
            val image = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362700) ?: missingView(view, 2131362700)
            val container = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362871) ?: missingView(view, 2131362871)
            // The result is not kept, so this lookup only makes sure the child exists.
            ViewBindings.findChildViewById<View>(view, 2131362929) ?: missingView(view, 2131362929)
            val list = ViewBindings.findChildViewById<RecyclerView>(view, 2131363374) ?: missingView(view, 2131363374)
            val firstText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363767) ?: missingView(view, 2131363767)
            val secondText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363884) ?: missingView(view, 2131363884)
            ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363889) ?: missingView(view, 2131363889)
            val thirdText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363890) ?: missingView(view, 2131363890)
            val fourthText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363908) ?: missingView(view, 2131363908)
            val fifthText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363997) ?: missingView(view, 2131363997)
            ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364076) ?: missingView(view, 2131364076)
            // The root must be a ConstraintLayout or the cast throws, and the image, container,
            // list and five texts must be passed in the order the constructor declares.
            val binding = FragmentPasscodeBinding(
                view as ConstraintLayout, image, container, list,
                firstText, secondText, thirdText, fourthText, fifthText, 1,
            )
            StatusViewHolder(binding, itemClickListener)
        }
        4 -> {
            // The checks are like those for code 3 but on another layout and without the image and
            // container lookups; only the list and three text views are kept.
            val view = inflateLayout(parent, 2131558732, parent, false)
            ViewBindings.findChildViewById<View>(view, 2131362929) ?: missingView(view, 2131362929)
            val list = ViewBindings.findChildViewById<RecyclerView>(view, 2131363374) ?: missingView(view, 2131363374)
            val firstText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363767) ?: missingView(view, 2131363767)
            val secondText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363884) ?: missingView(view, 2131363884)
            ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363889) ?: missingView(view, 2131363889)
            // Here the child looked up on this line becomes thirdText, while code 3 stores it as
            // fifthText.
            val thirdText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363997) ?: missingView(view, 2131363997)
            ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364076) ?: missingView(view, 2131364076)
            val binding = SelectorViewBinding(view as ConstraintLayout, list, firstText, secondText, thirdText, 3)
            ItemViewHolder(binding, itemClickListener)
        }
        6 -> {
            // Codes 6 and 7 share bindFlexibleLayout and differ only in the layout inflated and
            // the variant passed, which is 1 here and 0 for code 7.
            val view = inflateLayout(parent, 2131558739, parent, false)
            DetailViewHolder(bindFlexibleLayout(view, 1), itemClickListener)
        }
        7 -> {
            val view = inflateLayout(parent, 2131558738, parent, false)
            SummaryViewHolder(bindFlexibleLayout(view, 0), itemClickListener)
        }
        else -> {
            // Code 99 from a null placeholder ends up here, as does any code that no branch above
            // handles.
            EmptyViewHolders.create(parent)
        }}

    /**
     * Checks eleven children of the inflated view, keeps the list and four text views, and wraps
     * them with the root; the variant is passed through unchanged.
     */
    private fun bindFlexibleLayout(view: View, variant: Int): FlexibleLayoutBinding {
        ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362700) ?: missingView(view, 2131362700)
        ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362871) ?: missingView(view, 2131362871)
        ViewBindings.findChildViewById<View>(view, 2131362929) ?: missingView(view, 2131362929)
        val list = ViewBindings.findChildViewById<RecyclerView>(view, 2131363374) ?: missingView(view, 2131363374)
        val firstText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363767) ?: missingView(view, 2131363767)
        val secondText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363884) ?: missingView(view, 2131363884)
        ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363889) ?: missingView(view, 2131363889)
        // Code 3 keeps this child as its thirdText, but here it is only checked, so the kept
        // thirdText comes from the next line.
        ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363890) ?: missingView(view, 2131363890)
        val thirdText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363908) ?: missingView(view, 2131363908)
        val fourthText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363997) ?: missingView(view, 2131363997)
        ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364076) ?: missingView(view, 2131364076)
        // As in code 3, the root must be a ConstraintLayout or this cast throws.
        return FlexibleLayoutBinding(view as ConstraintLayout, list, firstText, secondText, thirdText, fourthText, variant)
    }

    // Reports the first required child view that the inflated layout lacks.
    private fun missingView(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
