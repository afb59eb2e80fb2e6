/*
 * A dialog fragment that shows a paid pharmacy order from its navigation arguments. It builds its
 * view model with args.activityDetail and renders the view model's pharmaOrder. Along with the
 * reference, the date and the item count, it shows the approver's image and name. Ordered items
 * are split by type between a plain item view and a pharmacy item view that also carries the
 * instruction and an approval flag. Then it fills the courier and receiver details, maps the
 * delivery status and builds the price summary. The back button dismisses the dialog.
 */
@file:OptIn(KoinInternalApi::class)

package com.weldalia.elrotra.core.activity.ui



import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import activity.detail.ui.PaidPharmaOrderFragmentArgs
import activity.detail.ui.PaidPharmaOrderHolder
import image.ImageLoader
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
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
import app.order.item.OrderItemView
import app.order.item.PharmaOrderItemView
import app.order.item.SummaryItemView
import app.ui.components.SummaryRowView
import util.DateFormatUtil
import viewbinding.ViewBindingDelegates

class PaidPharmaOrderActivityFragment : BaseDialogFragment(R.layout.paid_pharma_order, true) {

    val binding by ViewBindingDelegates.viewBinding(this, FragmentPaidPharmaOrderActivityBinding::bind)

    // Built from the paid pharma order in the arguments, in this fragment's own store.
    override val viewModel: PaidPharmaOrderHolder by viewModel { parametersOf(args.activityDetail) }

    private val args by navArgs<PaidPharmaOrderFragmentArgs>()

    /**
     * Every value shown comes from viewModel.pharmaOrder; nothing is fetched here.
     */
    override fun setupViews() = with(binding) {
        buttonBack.setOnClickListener {
            dismiss()
        }

        textOrderRef.text = getString(R.string.paid_order_ref, viewModel.pharmaOrder.orderRefCode)
        textPurchasedAt.text = DateFormatUtil.formatDate(viewModel.pharmaOrder.purchasedAt)
        textItemCount.text = getString(R.string.paid_orders_items, viewModel.pharmaOrder.orderItems.size)

        // The approver's picture is loaded into its image view through ImageLoader.
        ImageLoader.loadImage(imageApprover, viewModel.pharmaOrder.approver.displayImage)
        textApproverName.text = viewModel.pharmaOrder.approver.displayName

        // Clearing first keeps rows from doubling if setupViews runs again.
        layoutOrderItems.removeAllViews()
        // Each item picks its own row type: CommonItem gets OrderItemView, and PharmaItem gets
        // PharmaOrderItemView. Any other type adds no row, so the row count can be lower than the
        // item count shown above.
        viewModel.pharmaOrder.orderItems.forEach { orderItem ->
            when (orderItem) {
                is OrderItem.CommonItem -> {
                    val orderItemView =
                        OrderItemView(context = requireContext())
                    orderItemView.bind(
                        OrderItemUIModel(
                            id = orderItem.itemNo,
                            itemName = orderItem.itemName,
                            itemImage = orderItem.itemImageUrl.orEmpty(),
                            itemQuantity = orderItem.itemQuantity,
                            itemPrice = orderItem.itemUnitPrice,
                        )
                    )
                    layoutOrderItems.addView(orderItemView)
                }
                is OrderItem.PharmaItem -> {
                    // Unlike a plain row, this one also gets the instruction and the
                    // isRequiredApproval value as isApproved.
                    val orderItemView =
                        PharmaOrderItemView(context = requireContext())
                    orderItemView.bind(
                        PharmaOrderItemUIModel(
                            id = orderItem.itemNo,
                            itemName = orderItem.itemName,
                            itemImage = orderItem.itemImageUrl.orEmpty(),
                            itemQuantity = orderItem.itemQuantity,
                            itemPrice = orderItem.itemUnitPrice,
                            instruction = orderItem.instruction,
                            isApproved = orderItem.isRequiredApproval,
                        )
                    )
                    layoutOrderItems.addView(orderItemView)
                }
            }
        }

        // An empty courier name hides the whole courier section; visibility is set in both
        // branches.
        if (viewModel.pharmaOrder.deliveryInfo.courierName.isEmpty()) {
            layoutCourier.visibility = View.GONE
        } else {
            layoutCourier.visibility = View.VISIBLE
            textCourierName.text = viewModel.pharmaOrder.deliveryInfo.courierName
        }

        textReceiverName.text = viewModel.pharmaOrder.deliveryInfo.receiverName
        textReceiverPhone.text = viewModel.pharmaOrder.deliveryInfo.receiverPhone
        textReceiverAddress.text = viewModel.pharmaOrder.deliveryInfo.receiverAddress

        // DELIVERY shows as SHIPPING and CANCELED shows as FAILED; the other two statuses keep
        // their names.
        when (viewModel.pharmaOrder.deliveryStatus) {
            DeliveryStatus.PACKING -> viewDeliveryStatus.bindData(DeliveryUIStatus.PACKING)
            DeliveryStatus.DELIVERY -> viewDeliveryStatus.bindData(DeliveryUIStatus.SHIPPING)
            DeliveryStatus.DELIVERED -> viewDeliveryStatus.bindData(DeliveryUIStatus.DELIVERED)
            DeliveryStatus.CANCELED -> viewDeliveryStatus.bindData(DeliveryUIStatus.FAILED)
        }

        // Rows are added in a fixed order: the items total, the shipping fee, an optional
        // discount, then the grand total.
        layoutSummary.removeAllViews()
        layoutSummary.addView(
            SummaryItemView(context = requireContext()).apply {
                bind(
                    SummaryItemUIModel.CommonItem(
                        title = getString(R.string.all_items_prices),
                        cost = viewModel.pharmaOrder.orderTotalPrice,
                    )
                )
            }
        )
        layoutSummary.addView(
            SummaryItemView(context = requireContext()).apply {
                bind(
                    SummaryItemUIModel.CommonItem(
                        title = getString(R.string.shipping_fee),
                        cost = viewModel.pharmaOrder.deliveryFee,
                    )
                )
            }
        )
        // The comparison is exact: 0.0 omits the discount row, and any other value adds it in
        // onSecondary text color.
        if (viewModel.pharmaOrder.discount != 0.0) {
            layoutSummary.addView(
                SummaryItemView(context = requireContext(), textColor = R.color.onSecondary).apply {
                    bind(
                        SummaryItemUIModel.CommonItem(
                            title = getString(R.string.shipping_discount),
                            cost = viewModel.pharmaOrder.discount,
                        )
                    )
                }
            )
        }
        // The grand total is taken as given from grandTotalPrice, not summed from the rows above.
        layoutSummary.addView(
            SummaryRowView(context = requireContext()).apply {
                bindData(
                    SummaryItemUIModel.CommonItem(
                        title = getString(R.string.order_total_price),
                        cost = viewModel.pharmaOrder.grandTotalPrice,
                    )
                )
            }
        )
    }

    override fun onPostCreate() {
        // If the navigation controller has no entry to pop, the host activity is finished instead.
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }
}
