package com.weldalia.elrotra.core.activity.ui

import activity.detail.ui.UnpaidOrderArgs
import activity.detail.ui.UnpaidOrderEvent
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import com.galvara.core.model.order.OrderItemUIModel
import com.galvara.core.model.payment.SummaryItemUIModel
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentOrderUnpaidOrderActivityBinding
import app.ui.components.OrderItemRowView
import app.ui.components.SummaryItemView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import util.DateFormatUtil
import viewbinding.bindViewBinding

/**
 * Dialog for an order awaiting payment, showing the order and expiry dates, the item rows, the
 * totals and a pay button.
 */
class UnpaidOrderActivityFragment : BaseDialogFragment(
    layoutId = R.layout.fragment_order_unpaid_order_activity,
    backHandled = true,
) {
    val binding: FragmentOrderUnpaidOrderActivityBinding by bindViewBinding(
        FragmentOrderUnpaidOrderActivityBinding::bind
    )
    private val args: UnpaidOrderArgs by navArgs()
    override val viewModel: UnpaidOrderEvent by viewModel { parametersOf(args) }

    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // This dialog closes when the launched activity returns, whatever result it gives.
            onPostCreate()
        }

    override fun setupViews() {
        binding.unpaidOrderDialog.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.orderReference.text =
            getString(R.string.order_reference_format, viewModel.activityDetail.orderRefCode)
        // The created and expiry dates go through the same DateFormatUtil call, so both read in
        // the same format.
        binding.orderDate.text = getString(
            R.string.order_date_format,
            DateFormatUtil.formatDate(viewModel.activityDetail.createdAt)
        )
        binding.orderExpiredDate.text = getString(
            R.string.order_expired_date_format,
            DateFormatUtil.formatDate(viewModel.activityDetail.expiredAt)
        )
        binding.orderList.text =
            getString(R.string.order_list_format, viewModel.activityDetail.orderItems.size)

        // Every item is drawn as a plain order row, in list order, with no split by item type.
        viewModel.activityDetail.orderItems.forEach {
            binding.orderItemList.addView(
                OrderItemRowView(
                    requireContext(),
                    onImageClick = { imageUrl -> openImagePreview(imageUrl) },
                ).apply {
                    bindData(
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
        binding.paymentSummary.addView(
            SummaryItemView(
                context = requireContext()
            ).apply {
                // The subtotal is quantity times unit price summed over all items. Two units at
                // 100 give 200.0, and an empty list gives 0.0.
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
        binding.paymentSummary.addView(
            SummaryItemView(
                context = requireContext(),
                colorRes = R.color.colorPurple,
            ).apply {
                // The grand total comes from the view model and may differ from the subtotal
                // above.
                bindData(
                    SummaryItemUIModel.CommonItem(
                        getString(R.string.pending_approval_grand_total),
                        viewModel.activityDetail.orderTotalPrice,
                    )
                )
            }
        )

        // Payment itself is left to the view model; this only forwards the tap.
        binding.payNowButton.setOnClickListener {
            viewModel.onPayNowClick()
        }
    }

    override fun onViewReady() {

    }

    /**
     * Pops this destination, and finishes the activity when the back stack is empty.
     */
    override fun onPostCreate() {
        if (findNavController().popBackStack().not()) {
            requireActivity().finish()
        }
    }
}
