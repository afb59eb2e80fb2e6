/*
 * Shows a rejected order as a dialog. setupViews writes the reference code, the item count and the
 * rejection reason from the view model's rejectedOrder, adds one row per order item chosen by item
 * subtype, then adds a subtotal row and a grand-total row to paymentSummary. The view model comes
 * from Koin with the navigation arguments as its parameter. The screen has no action button: a tap
 * on the dialog root pops the back stack, and onPostCreate pops or finishes the host activity when
 * the stack is empty.
 */
package com.weldalia.elrotra.core.activity.ui

import activity.detail.ui.RejectedOrderFragmentArgs
import activity.detail.ui.RejectedOrderItem
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import com.galvara.core.model.activities.OrderItem
import com.galvara.core.model.order.OrderItemUIModel
import com.galvara.core.model.order.PharmaOrderItemUIModel
import com.galvara.core.model.payment.SummaryItemUIModel
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentOrderRejectedActivityBinding
import app.order.item.OrderItemView
import app.order.item.PharmaOrderItemView
import app.ui.components.SummaryItemView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.bindViewBinding

class RejectedOrderActivityFragment : BaseDialogFragment(
    layoutId = R.layout.fragment_order_rejected_activity,
    backHandled = true,
) {
    /**
     * Binds the view already inflated from the layout given to the base class.
     */
    val binding: FragmentOrderRejectedActivityBinding by bindViewBinding(
        FragmentOrderRejectedActivityBinding::bind
    )
    private val args: RejectedOrderFragmentArgs by navArgs()
    /**
     * Koin receives the whole args object, which navArgs resolves on first access.
     */
    override val viewModel: RejectedOrderItem by viewModel { parametersOf(args) }

    override fun setupViews() {
        binding.rejectedOrderDialog.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.rejectedOrderReferenceNumber.text =
            getString(R.string.order_reference_format, viewModel.rejectedOrder.orderRefCode)

        binding.rejectedOrderItemNumber.text =
            getString(R.string.order_list_format, viewModel.rejectedOrder.orderItems.size)

        // The reason text is shown exactly as received, with no formatting string around it.
        binding.rejectedOrderReason.text = viewModel.rejectedOrder.rejectionReason

        viewModel.rejectedOrder.orderItems.forEach {
            // A CommonItem becomes an OrderItemView and a PharmaItem becomes a PharmaOrderItemView
            // with its instruction. Anything else adds nothing, and list order is kept.
            when (it) {
                is OrderItem.CommonItem -> {
                    // Tapping a row previews that item's image. A null image URL is bound as an
                    // empty string.
                    binding.orderItemList.addView(
                        OrderItemView(
                            requireContext(),
                            callback = { item -> openImagePreview(item.itemImage) },
                        ).apply {
                            bind(
                                OrderItemUIModel(
                                    it.itemNo,
                                    it.itemName,
                                    it.itemImageUrl.orEmpty(),
                                    it.itemQuantity,
                                    it.itemUnitPrice,
                                )
                            )
                        }
                    )
                }
                is OrderItem.PharmaItem -> {
                    binding.orderItemList.addView(
                        PharmaOrderItemView(
                            requireContext(),
                            callback = { item -> openImagePreview(item.itemImage) },
                        ).apply {
                            // The final argument is always passed as null.
                            bind(
                                PharmaOrderItemUIModel(
                                    it.itemNo,
                                    it.itemName,
                                    it.itemImageUrl.orEmpty(),
                                    it.itemQuantity,
                                    it.itemUnitPrice,
                                    it.instruction,
                                    null,
                                )
                            )
                        }
                    )
                }
            }
        }

        binding.paymentSummary.addView(
            SummaryItemView(
                context = requireContext()
            ).apply {
                // The subtotal is summed from the items as quantity × unit price, each converted
                // to Double. For example, 3 × 20 plus 1 × 55 gives 115.0. With no items it is 0.0.
                val subTotal = viewModel.rejectedOrder
                    .orderItems.sumOf { (it.itemQuantity * it.itemUnitPrice).toDouble() }
                bindData(
                    SummaryItemUIModel.CommonItem(
                        getString(R.string.pending_approval_sub_total),
                        subTotal,
                    )
                )
            }
        )
        // The grand total is orderTotalPrice as stored, independent of the subtotal above, and
        // shown in colorPurple.
        binding.paymentSummary.addView(
            SummaryItemView(
                context = requireContext(),
                colorRes = R.color.colorPurple,
            ).apply {
                bindData(
                    SummaryItemUIModel.CommonItem(
                        getString(R.string.pending_approval_grand_total),
                        viewModel.rejectedOrder.orderTotalPrice,
                    )
                )
            }
        )
    }

    /**
     * No work is done after the view is ready.
     */
    override fun onViewReady() {

    }

    override fun onPostCreate() {
        // When the back stack cannot be popped, the host activity is finished instead.
        if (findNavController().popBackStack().not()) {
            requireActivity().finish()
        }
    }
}
