/*
 * A dialog fragment that shows one paid order's detail, taken from its navigation arguments. The
 * view model is built with args.activityDetail, and setupViews reads only that object. From it,
 * setupViews fills the reference, the purchase date and the item count, then one row per ordered
 * item, the courier and receiver details, a delivery-status view and a price summary. The back
 * button dismisses the dialog.
 */
@file:OptIn(KoinInternalApi::class)

package com.weldalia.elrotra.core.activity.ui



import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import activity.detail.ui.PaidOrderActivityFragmentArgs
import activity.detail.ui.PaidOrderParams
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import com.galvara.core.model.delivery.DeliveryUIStatus
import com.galvara.core.model.order.DeliveryStatus
import com.galvara.core.model.order.OrderItemUIModel
import com.galvara.core.model.payment.SummaryItemUIModel
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentPaidOrderActivityBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.order.item.OrderItemView
import app.order.item.SummaryItemView
import app.ui.components.SummaryRowView
import util.DateFormatUtil
import viewbinding.ViewBindingDelegates

class PaidOrderActivityFragment : BaseDialogFragment(R.layout.paid_order, true) {

    /**
     * The delegate binds the generated binding class to this fragment's inflated view.
     */
    val binding by ViewBindingDelegates.viewBinding(this, FragmentPaidOrderActivityBinding::bind)

    /**
     * Arguments are parsed on first access, which happens when the view model is first built.
     */
    private val args by navArgs<PaidOrderActivityFragmentArgs>()

    // The view model factory is resolved from the fragment's dependency scope.
    // Kept in this fragment's own store, built from the paid order in the arguments.
    override val viewModel: PaidOrderParams by viewModel { parametersOf(args.activityDetail) }

    /**
     * The expression body returns the value of the with block's last statement.
     */
    override fun setupViews() = with(binding) {
        buttonBack.setOnClickListener {
            dismiss()
        }

        textOrderRef.text = getString(R.string.paid_order_ref, viewModel.activityDetail.orderRefCode)
        textPurchasedAt.text = DateFormatUtil.formatDate(viewModel.activityDetail.purchasedAt)
        textItemCount.text = getString(R.string.paid_orders_items, viewModel.activityDetail.orderItems.size)
        // Clearing first keeps rows from doubling if setupViews runs again, so an order of 3 items
        // always yields exactly 3 children.
        layoutOrderItems.removeAllViews()
        viewModel.activityDetail.orderItems.forEach { orderItem ->
            val orderItemView = OrderItemView(context = requireContext())
            with(orderItem) {
                orderItemView.bind(
                    OrderItemUIModel(
                        id = itemNo,
                        itemName = itemName,
                        itemImage = itemImageUrl.orEmpty(),
                        itemQuantity = itemQuantity,
                        itemPrice = itemUnitPrice,
                    )
                )
                layoutOrderItems.addView(orderItemView)
            }
        }
        // Visibility is set in both branches, so an empty courier name hides the whole courier
        // section.
        if (viewModel.activityDetail.deliveryInfo.courierName.isEmpty()) {
            layoutCourier.visibility = View.GONE
        } else {
            layoutCourier.visibility = View.VISIBLE
            textCourierName.text = viewModel.activityDetail.deliveryInfo.courierName
        }
        textReceiverName.text = viewModel.activityDetail.deliveryInfo.receiverName
        textReceiverPhone.text = viewModel.activityDetail.deliveryInfo.receiverPhone
        textReceiverAddress.text = viewModel.activityDetail.deliveryInfo.receiverAddress

        // Domain statuses map to UI statuses here: DELIVERY shows as SHIPPING and CANCELED shows
        // as FAILED.
        when (viewModel.activityDetail.deliveryStatus) {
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
                        cost = viewModel.activityDetail.orderTotalPrice,
                    )
                )
            }
        )
        layoutSummary.addView(
            SummaryItemView(context = requireContext()).apply {
                bind(
                    SummaryItemUIModel.CommonItem(
                        title = getString(R.string.shipping_fee),
                        cost = viewModel.activityDetail.deliveryFee,
                    )
                )
            }
        )
        // Exact comparison: a discount of 0.0 omits the row, while any other value, such as
        // 5000.0, adds it.
        if (viewModel.activityDetail.discount != 0.0) {
            layoutSummary.addView(
                SummaryItemView(context = requireContext(), textColor = R.color.onSecondary).apply {
                    bind(
                        SummaryItemUIModel.CommonItem(
                            title = getString(R.string.shipping_discount),
                            cost = viewModel.activityDetail.discount,
                        )
                    )
                }
            )
        }
        // The grand total comes as given from grandTotalPrice and is not summed from the rows
        // above; it uses SummaryRowView and bindData instead of an item view.
        layoutSummary.addView(
            SummaryRowView(context = requireContext()).apply {
                bindData(
                    SummaryItemUIModel.CommonItem(
                        title = getString(R.string.order_total_price),
                        cost = viewModel.activityDetail.grandTotalPrice,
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
