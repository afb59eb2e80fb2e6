/*
 * Shows a pharmacy order that expired unpaid; it also carries an approver and can mix plain goods
 * with pharmacy items. The detail from the navigation arguments becomes the view model's
 * parameter. setupViews reads it back as viewModel.expiredUnpaidPharmaOrder and fills the header,
 * the approver, the item rows and the totals, in that order. Each item kind gets its own row view,
 * and both open the tapped image through openImageGallery. Closing pops the back stack or finishes
 * the host activity.
 */
package com.weldalia.elrotra.core.activity.ui

import activity.detail.ui.ExpiredUnpaidPharmaFragmentArgs
import activity.detail.ui.ExpiredUnpaidPharmaOrderItem
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import com.galvara.core.model.activities.OrderItem
import com.galvara.core.model.order.OrderItemUIModel
import com.galvara.core.model.order.PharmaOrderItemUIModel
import com.galvara.core.model.payment.SummaryItemUIModel
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentOrderExpiredUnpaidPharmaActivityBinding
import app.order.item.OrderItemView
import app.order.item.PharmaOrderItemView
import app.order.item.SummaryItemView
import datetime.formatTimestamp
import image.loadImage
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.bindViewBinding

class ExpiredUnpaidPharmaOrderActivityFragment :
    BaseDialogFragment(
        R.layout.frag_expired_unpaid_pharma_activity,
        true
    ) {

    val binding: FragmentOrderExpiredUnpaidPharmaActivityBinding
            by bindViewBinding(FragmentOrderExpiredUnpaidPharmaActivityBinding::bind)
    private val navArgs: ExpiredUnpaidPharmaFragmentArgs by navArgs<ExpiredUnpaidPharmaFragmentArgs>()

    override val viewModel: ExpiredUnpaidPharmaOrderItem by viewModel<ExpiredUnpaidPharmaOrderItem> {
        // The view model is built from the cart detail in the arguments.
        parametersOf(navArgs.activityDetail)
    }

    override fun onViewReady() {
    }

    // Leaves this screen, finishing the host activity when there is nothing to pop.
    override fun onPostCreate() {
        // popBackStack returns false when there is nothing to pop, for instance when this dialog
        // is the first destination of its graph.
        if (findNavController().popBackStack().not()) {
            requireActivity().finish()
        }
    }

    override fun setupViews() {
        binding.close.setOnClickListener {
            onPostCreate()
        }

        binding.orderNumber.text =
            getString(R.string.order_number_template, viewModel.expiredUnpaidPharmaOrder.orderRefCode)
        binding.orderCreate.text =
            getString(R.string.order_created_template, viewModel.expiredUnpaidPharmaOrder.createdAt.formatTimestamp())

        binding.orderExpire.text = getString(
            R.string.order_expire_template,
            viewModel.expiredUnpaidPharmaOrder.expiredAt.formatTimestamp()
        )

        // This counts lines of either kind, not units, so a common line with quantity 3 and a
        // pharma line with quantity 1 give 2.
        binding.listCount.text =
            getString(R.string.item_in_order_template, viewModel.expiredUnpaidPharmaOrder.orderItems.size)

        // The approver's picture and name come straight from the order's approver object.
        binding.approverImage.loadImage(viewModel.expiredUnpaidPharmaOrder.approver.displayImage)
        binding.approverName.text = viewModel.expiredUnpaidPharmaOrder.approver.displayName

        // The when picks the row view by item type. A common item gets the plain OrderItemView,
        // while a pharma item uses PharmaOrderItemView, which also receives its instruction and
        // whether it requires approval.
        viewModel.expiredUnpaidPharmaOrder.orderItems.forEach { item ->
            when (item) {
                is OrderItem.CommonItem -> {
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
                    binding.itemContainer.addView(itemView)
                }
                is OrderItem.PharmaItem -> {
                    // For both item kinds, a null image URL is mapped to an empty string before
                    // binding.
                    val itemView = PharmaOrderItemView(requireContext(), callback = { openImageGallery(it.itemImage) })
                    itemView.bind(
                        PharmaOrderItemUIModel(
                            item.itemNo,
                            item.itemName,
                            item.itemImageUrl.orEmpty(),
                            item.itemQuantity,
                            item.itemUnitPrice,
                            item.instruction,
                            item.isRequiredApproval
                        )
                    )
                    binding.itemContainer.addView(itemView)
                }
            }
        }

        // The subtotal sums quantity times unit price over every line, whatever its kind, since
        // both kinds expose these fields through OrderItem; for example 2 × 10.0 + 3 × 2.5 = 27.5.
        val subtotalView = SummaryItemView(requireContext())
        subtotalView.bind(
            SummaryItemUIModel.CommonItem(
                getString(R.string.subtotal),
                viewModel.expiredUnpaidPharmaOrder.orderItems.sumOf {
                    it.itemQuantity.toDouble() * it.itemUnitPrice
                }
            )
        )
        binding.summaryContainer.addView(subtotalView)

        // The grand total is read from orderTotalPrice rather than computed from the lines, so it
        // can differ from the subtotal. It is drawn in the accent colour.
        val grandTotalView = SummaryItemView(
            requireContext(),
            textColor = R.color.colorAccent
        )
        grandTotalView.bind(
            SummaryItemUIModel.CommonItem(
                getString(R.string.grand_total),
                viewModel.expiredUnpaidPharmaOrder.orderTotalPrice
            )
        )
        binding.summaryContainer.addView(grandTotalView)
    }
}
