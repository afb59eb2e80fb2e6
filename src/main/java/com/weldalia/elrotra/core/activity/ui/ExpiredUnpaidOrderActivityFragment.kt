/*
 * Shows an order that expired before it was paid: its reference code, created and expiry times,
 * line count, one row per item, then subtotal and grand total rows. The order detail from the
 * navigation arguments is handed to the view model. setupViews reads it back as
 * viewModel.expiredUnpaidOrder and fills each view in turn. Tapping an item's image opens it
 * through openImageGallery, and closing pops the back stack or finishes the host activity.
 */
package com.weldalia.elrotra.core.activity.ui

import activity.detail.ui.ExpiredUnpaidOrderFragmentArgs
import activity.detail.ui.ExpiredUnpaidOrderItem
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import com.galvara.core.model.order.OrderItemUIModel
import com.galvara.core.model.payment.SummaryItemUIModel
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentOrderExpiredUnpaidOrderActivityBinding
import app.order.item.OrderItemView
import app.order.item.SummaryItemView
import datetime.formatTimestamp
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.bindViewBinding

class ExpiredUnpaidOrderActivityFragment :
    BaseDialogFragment(
        R.layout.frag_expired_unpaid_order_activity,
        true
    ) {

    val binding: FragmentOrderExpiredUnpaidOrderActivityBinding
            by bindViewBinding(FragmentOrderExpiredUnpaidOrderActivityBinding::bind)
    private val navArgs: ExpiredUnpaidOrderFragmentArgs by navArgs<ExpiredUnpaidOrderFragmentArgs>()

    override val viewModel: ExpiredUnpaidOrderItem by viewModel<ExpiredUnpaidOrderItem> {
        // The view model is built from the order detail in the arguments.
        parametersOf(navArgs.activityDetail)
    }

    override fun onViewReady() {
    }

    // Leaves this screen, finishing the host activity when there is nothing to pop.
    override fun onPostCreate() {
        if (findNavController().popBackStack().not()) {
            requireActivity().finish()
        }
    }

    override fun setupViews() {
        binding.close.setOnClickListener {
            onPostCreate()
        }

        // Both timestamps go through formatTimestamp before they are placed in their string
        // templates.
        binding.orderNumber.text =
            getString(R.string.order_number_template, viewModel.expiredUnpaidOrder.orderRefCode)
        binding.orderCreate.text =
            getString(R.string.order_created_template, viewModel.expiredUnpaidOrder.createdAt.formatTimestamp())

        binding.orderExpire.text = getString(
            R.string.order_expire_template,
            viewModel.expiredUnpaidOrder.expiredAt.formatTimestamp()
        )

        // The count is the number of order lines, not units: lines with quantities 3 and 1 give 2.
        binding.listCount.text =
            getString(R.string.item_in_order_template, viewModel.expiredUnpaidOrder.orderItems.size)

        viewModel.expiredUnpaidOrder.orderItems.forEach { item ->
            val itemView = OrderItemView(requireContext(), callback = { openImageGallery(it.itemImage) })
            itemView.bind(
                OrderItemUIModel(
                    item.itemNo,
                    item.itemName,
                    item.itemImageUrl.orEmpty(),
                    item.itemQuantity,
                    item.itemUnitPrice
                )
            )
            // Rows are appended in list order, so the on-screen order follows orderItems.
            binding.itemContainer.addView(itemView)
        }

        // The subtotal is computed here as quantity times unit price, summed over the lines, with
        // the quantity widened to Double first; for example 2 × 15.5 + 1 × 4.0 = 35.0.
        val subtotalView = SummaryItemView(requireContext())
        subtotalView.bind(
            SummaryItemUIModel.CommonItem(
                getString(R.string.subtotal),
                viewModel.expiredUnpaidOrder.orderItems.sumOf { it.itemQuantity.toDouble() * it.itemUnitPrice }
            )
        )
        binding.summaryContainer.addView(subtotalView)

        // The grand total is taken from orderTotalPrice rather than derived from the subtotal, so
        // the two rows can show different amounts. The accent text colour sets this row apart.
        val grandTotalView = SummaryItemView(
            requireContext(),
            textColor = R.color.colorAccent
        )
        grandTotalView.bind(
            SummaryItemUIModel.CommonItem(
                getString(R.string.grand_total),
                viewModel.expiredUnpaidOrder.orderTotalPrice
            )
        )
        binding.summaryContainer.addView(grandTotalView)
    }
}
