/*
 * Shows a pending-approval order as a dialog. setupViews fills the reference and item-count texts
 * from the view model's activityDetail, adds one row view per order item to orderItemList, then
 * appends a subtotal row and a grand-total row to paymentSummary. Koin builds the view model from
 * the navigation arguments, so those arguments must be present when viewModel is first read.
 * Tapping the dialog root pops the back stack. onPostCreate pops too, and finishes the host
 * activity when nothing could be popped. Order data is only read here and never changed.
 */
package com.weldalia.elrotra.core.activity.ui

import android.content.Intent
import android.net.Uri

import activity.detail.ui.PendingApprovalOrderFragmentArgs
import activity.detail.ui.PendingApprovalOrderState
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import com.galvara.core.model.activities.OrderItem
import com.galvara.core.model.order.OrderItemUIModel
import com.galvara.core.model.order.PharmaOrderItemUIModel
import com.galvara.core.model.payment.SummaryItemUIModel
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentOrderPendingApprovalActivityBinding
import app.order.item.OrderItemView
import app.order.item.PharmaOrderItemView
import app.ui.components.SummaryItemView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.bindViewBinding

class PendingApprovalOrderActivityFragment : BaseDialogFragment(
    layoutId = R.layout.fragment_order_pending_approval_activity,
    backHandled = true
) {
    /**
     * Binds the view already inflated from the layout given to the base class; it does not inflate
     * a second copy.
     */
    val binding: FragmentOrderPendingApprovalActivityBinding by bindViewBinding(
        FragmentOrderPendingApprovalActivityBinding::bind
    )
    private val args: PendingApprovalOrderFragmentArgs by navArgs()
    /**
     * The whole args object goes to the Koin definition, and navArgs reads it lazily on first
     * access.
     */
    override val viewModel: PendingApprovalOrderState by viewModel { parametersOf(args) }

    override fun setupViews() {
        // A tap anywhere on the dialog root closes it by popping the navigation back stack.
        binding.pendingApprovalDialog.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.approvalReferenceNumber.text =
            getString(R.string.order_reference_format, viewModel.activityDetail.orderRefCode)
        binding.approvalOrderList.text =
            getString(R.string.order_list_format, viewModel.activityDetail.orderItems.size)

        // Each item picks its row by subtype. A CommonItem gets an OrderItemView, and a PharmaItem
        // gets a PharmaOrderItemView that also carries its instruction. An item matching neither
        // branch adds no row. Rows appear in list order.
        viewModel.activityDetail.orderItems.forEach {
            when (it) {
                is OrderItem.CommonItem -> {
                    // Tapping the row opens an image preview of the tapped item's itemImage. A
                    // missing image URL is bound as an empty string.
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
                            // The last constructor argument is always passed as null here.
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
                // The subtotal is recomputed from the items: each quantity is multiplied by its
                // unit price, converted to Double and summed. For example, 2 × 150 plus 1 × 40
                // gives 340.0, and an empty list gives 0.0.
                val subTotal = viewModel.activityDetail
                    .orderItems.sumOf { (it.itemQuantity * it.itemUnitPrice).toDouble() }
                bindData(
                    SummaryItemUIModel.CommonItem(
                        getString(R.string.pending_approval_sub_total),
                        subTotal,
                    )
                )
            }
        )
        // The grand total comes straight from orderTotalPrice and is not derived from subTotal, so
        // the two rows can show different amounts. colorPurple sets this row apart.
        binding.paymentSummary.addView(
            SummaryItemView(
                context = requireContext(),
                colorRes = R.color.colorPurple,
            ).apply {
                bindData(
                    SummaryItemUIModel.CommonItem(
                        getString(R.string.pending_approval_grand_total),
                        viewModel.activityDetail.orderTotalPrice,
                    )
                )
            }
        )

        // The button opens the contact link (the pharmacist's chat); with no host activity it is
        // not opened.
        binding.submitOrderButton.setOnClickListener {
            activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://contact.example/line")))
        }
    }

    /**
     * Nothing further happens once the view is ready.
     */
    override fun onViewReady() {

    }

    override fun onPostCreate() {
        // popBackStack returns false when there is nothing to pop. Finishing the activity in that
        // case keeps the screen from staying open with no way back.
        if (findNavController().popBackStack().not()) {
            requireActivity().finish()
        }
    }
}
