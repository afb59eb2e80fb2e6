@file:OptIn(KoinInternalApi::class)

package com.weldalia.elrotra.core.activity.ui



import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import activities.PaidPharmaOrderActivityFragmentArgs
import activities.PaidPharmaOrderActivityViewModel
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import com.galvara.core.model.activities.OrderItem
import com.galvara.core.model.delivery.DeliveryUIStatus
import com.galvara.core.model.order.DeliveryStatus
import com.galvara.core.model.order.OrderItemUIModel
import com.galvara.core.model.order.PharmaOrderItemUIModel
import com.galvara.core.model.payment.SummaryItemUIModel
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentPaidPharmaOrderActivityBinding
import common.CommonExtensions
import app.ui.components.OrderItemRowView
import app.ui.components.PharmaItemView
import app.ui.components.SummaryItemView
import app.ui.components.SummaryRowView
import util.DateFormatUtil
import viewbinding.ViewBindingDelegates

/**
 * Dialog for a paid pharmacy order. It shows the approving pharmacist, mixed common and pharma
 * items, delivery details and a price summary from viewModel.pharmaOrder.
 */
class PaidPharmaOrderActivityFragment : BaseDialogFragment(R.layout.paid_pharma_order, true) {

    val binding by ViewBindingDelegates.viewBinding(this, FragmentPaidPharmaOrderActivityBinding::bind)

    // The view model factory is resolved from the fragment's dependency scope.
    override val viewModel: PaidPharmaOrderActivityViewModel by run {
        val parameters = { args }
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val scope = this.getKoinScope()
        createViewModelLazy(
            PaidPharmaOrderActivityViewModel::class,
            storeProducer = { ownerProducer().viewModelStore },
            factoryProducer = {
                CommonExtensions.viewModelFactory(
                    PaidPharmaOrderActivityViewModel::class,
                    ownerProducer(),
                    scope,
                    parameters
                )
            }
        )
    }

    private val args by navArgs<PaidPharmaOrderActivityFragmentArgs>()

    override fun setupViews() = with(binding) {
        buttonBack.setOnClickListener {
            dismiss()
        }

        textOrderRef.text = getString(R.string.paid_order_ref, viewModel.pharmaOrder.orderRefCode)
        textPurchasedAt.text = DateFormatUtil.formatDate(viewModel.pharmaOrder.purchasedAt)
        textItemCount.text = getString(R.string.paid_orders_items, viewModel.pharmaOrder.orderItems.size)

        // Approver image and name come from pharmaOrder.approver.
        CommonExtensions.loadImage(imageApprover, viewModel.pharmaOrder.approver.displayImage)
        textApproverName.text = viewModel.pharmaOrder.approver.displayName

        // Old rows are cleared first so a repeated setupViews does not duplicate them.
        layoutOrderItems.removeAllViews()
        viewModel.pharmaOrder.orderItems.forEach { orderItem ->
            when (orderItem) {
                is OrderItem.CommonItem -> {
                    val orderItemView =
                        OrderItemRowView(context = requireContext(), onItemClick = {})
                    orderItemView.bindData(
                        model = OrderItemUIModel(
                            itemNo = orderItem.itemNo,
                            itemName = orderItem.itemName,
                            itemImageUrl = orderItem.itemImageUrl.orEmpty(),
                            itemQuantity = orderItem.itemQuantity,
                            itemUnitPrice = orderItem.itemUnitPrice,
                        )
                    )
                    layoutOrderItems.addView(orderItemView)
                }
                is OrderItem.PharmaItem -> {
                    val orderItemView =
                        PharmaItemView(context = requireContext(), onItemClick = {})
                    orderItemView.bindData(
                        model = PharmaOrderItemUIModel(
                            itemNo = orderItem.itemNo,
                            itemName = orderItem.itemName,
                            itemImageUrl = orderItem.itemImageUrl.orEmpty(),
                            itemQuantity = orderItem.itemQuantity,
                            itemUnitPrice = orderItem.itemUnitPrice,
                            instruction = orderItem.instruction,
                            isRequiredApproval = orderItem.isRequiredApproval,
                        )
                    )
                    layoutOrderItems.addView(orderItemView)
                }
            }
        }

        // An empty courier name hides the whole courier section.
        if (viewModel.pharmaOrder.deliveryInfo.courierName.isEmpty()) {
            layoutCourier.visibility = View.GONE
        } else {
            layoutCourier.visibility = View.VISIBLE
            textCourierName.text = viewModel.pharmaOrder.deliveryInfo.courierName
        }

        textReceiverName.text = viewModel.pharmaOrder.deliveryInfo.receiverName
        textReceiverPhone.text = viewModel.pharmaOrder.deliveryInfo.receiverPhone
        textReceiverAddress.text = viewModel.pharmaOrder.deliveryInfo.receiverAddress

        // CANCELED is shown as FAILED and DELIVERY as SHIPPING.
        when (viewModel.pharmaOrder.deliveryStatus) {
            DeliveryStatus.PACKING -> viewDeliveryStatus.bind(DeliveryUIStatus.PACKING)
            DeliveryStatus.DELIVERY -> viewDeliveryStatus.bind(DeliveryUIStatus.SHIPPING)
            DeliveryStatus.DELIVERED -> viewDeliveryStatus.bind(DeliveryUIStatus.DELIVERED)
            DeliveryStatus.CANCELED -> viewDeliveryStatus.bind(DeliveryUIStatus.FAILED)
        }

        // Summary order: items total, shipping fee, optional discount, then grand total.
        layoutSummary.removeAllViews()
        layoutSummary.addView(
            SummaryItemView(context = requireContext()).apply {
                bindData(
                    SummaryItemUIModel.CommonItem(
                        title = getString(R.string.all_items_prices),
                        value = viewModel.pharmaOrder.orderTotalPrice,
                    )
                )
            }
        )
        layoutSummary.addView(
            SummaryItemView(context = requireContext()).apply {
                bindData(
                    SummaryItemUIModel.CommonItem(
                        title = getString(R.string.shipping_fee),
                        value = viewModel.pharmaOrder.deliveryFee,
                    )
                )
            }
        )
        // The discount row appears only when the discount is not exactly 0.0, so any non-zero
        // value is shown, including a negative one.
        if (viewModel.pharmaOrder.discount != 0.0) {
            layoutSummary.addView(
                SummaryItemView(context = requireContext(), textColor = R.color.onSecondary).apply {
                    bindData(
                        SummaryItemUIModel.CommonItem(
                            title = getString(R.string.shipping_discount),
                            value = viewModel.pharmaOrder.discount,
                        )
                    )
                }
            )
        }
        layoutSummary.addView(
            SummaryRowView(context = requireContext()).apply {
                bindData(
                    SummaryItemUIModel.CommonItem(
                        title = getString(R.string.order_total_price),
                        value = viewModel.pharmaOrder.grandTotalPrice,
                    )
                )
            }
        )
    }

    override fun onPostCreate() {
        // If the nav back stack has nothing to pop, the host activity is finished instead.
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }
}
