/*
 * Shows an unpaid order in a dialog and starts payment for it. The order comes from the navigation
 * arguments and reaches the view model through Koin. setupViews then reads it back from the view
 * model and fills the header, the approver, one row per order item and two summary rows. The pay
 * button starts the payment activity through a launcher registered when the fragment is
 * constructed, and an OK result dismisses the dialog.
 */
package com.weldalia.elrotra.core.activity.ui

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import com.galvara.core.model.activities.OrderItem
import com.galvara.core.model.order.OrderItemUIModel
import com.galvara.core.model.order.PharmaOrderItemUIModel
import com.galvara.core.model.payment.SummaryItemUIModel
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentOrderUnpaidPharmaActivityBinding
import app.ui.components.OrderItemRowView
import app.order.item.PharmaOrderItemView
import activity.detail.ui.ImageViewerClickHandler
import android.content.Intent
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.model.payment.ProductType
import com.galvara.core.model.payment.RequestCheckOutType
import com.galvara.payment.ui.PaymentActivity
import app.ui.components.SummaryItemView
import util.DateFormatUtil
import viewbinding.bindViewBinding
import image.ImageLoader
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.actions.UnpaidPharmaOrderActivityFragmentArgs
import activity.detail.ui.UnpaidPharmaOrderHolder

class UnpaidPharmaOrderActivityFragment : BaseDialogFragment(R.layout.fragment_order_unpaid_pharma_activity, true) {

    private val binding by bindViewBinding(FragmentOrderUnpaidPharmaActivityBinding::bind)

    private val navArgs by navArgs<UnpaidPharmaOrderActivityFragmentArgs>()

    /**
     * Created lazily with the order from the navigation arguments as its parameter, so those
     * arguments must be present the first time the view model is read.
     */
    override val viewModel: UnpaidPharmaOrderHolder by viewModel { parametersOf(navArgs.activityDetail) }

    /**
     * This is a property initializer because result launchers have to be registered before the
     * fragment is created. Any result code other than RESULT_OK, such as a cancelled payment,
     * leaves the dialog open.
     */
    private val activityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    dismiss()
                }
            }

    override fun onPostCreate() {
        // popBackStack returns false when there is no destination to pop, and in that case the
        // whole host activity is finished instead.
        if (findNavController().popBackStack().not())
            requireActivity().finish()
    }

    override fun onViewReady() {
    }

    override fun setupViews() {
        // The close icon only dismisses the dialog and starts no payment.
        binding.imgClose.setOnClickListener { dismiss() }

        with(viewModel) {
            val order = activityDetail
            with(binding) {
                textOrderId.text = getString(R.string.elroTra_active_upPhar_orderId, order.orderRefCode)
                textCreateDate.text = getString(R.string.elroTra_active_upPhar_createdAt, DateFormatUtil.formatDate(order.createdAt))
                textExpireDate.text = getString(R.string.elroTra_active_upPhar_expiredAt, DateFormatUtil.formatDate(order.expiredAt))
                // The count is the number of item entries, not the sum of their quantities: two
                // lines with 3 and 1 units show 2.
                textOrderCount.text = getString(R.string.elroTra_active_upPhar_totalCount, order.orderItems.size)

                ImageLoader.load(imgApprover, order.approver.displayImage)
                textApproverName.text = order.approver.displayName

                // Setup order items
                order.orderItems.forEach { orderItem ->
                    when (orderItem) {
                        is OrderItem.CommonItem -> {
                            // Tapping an item opens its image in the image viewer; an empty URL
                            // opens nothing.
                            val itemView = OrderItemRowView(requireContext(), factory = { item ->
                                ImageViewerClickHandler(this@UnpaidPharmaOrderActivityFragment, 0).invoke(item.itemImage)
                            })
                            // A null image URL is turned into an empty string before the row is
                            // bound.
                            itemView.bindData(
                                OrderItemUIModel(
                                    id = orderItem.itemNo,
                                    itemName = orderItem.itemName,
                                    itemImage = orderItem.itemImageUrl.orEmpty(),
                                    itemQuantity = orderItem.itemQuantity,
                                    itemPrice = orderItem.itemUnitPrice,
                                )
                            )
                            // Rows are appended in the same order as orderItems.
                            layoutItems.addView(itemView)
                        }

                        is OrderItem.PharmaItem -> {
                            val itemView = PharmaOrderItemView(requireContext(), callback = {
                                // Pharma items open their image the same way.
                                ImageViewerClickHandler(this@UnpaidPharmaOrderActivityFragment, 1).invoke(it.itemImage)
                            })
                            // Besides the common fields, a pharma row also carries the instruction
                            // text and the approval flag.
                            itemView.bind(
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
                            layoutItems.addView(itemView)
                        }
                    }
                }

                // Setup summary
                val subTotal = order.orderItems.sumOf { it.itemQuantity.toDouble() * it.itemUnitPrice }
                // The subtotal above is quantity times unit price summed over the items. For
                // example, 2 × 50.0 plus 1 × 30.0 gives 130.0. It is computed here, while the
                // total below is read from the order, so the two rows can show different amounts.
                val subTotalItem = SummaryItemView(requireContext())
                subTotalItem.bindData(
                    SummaryItemUIModel.CommonItem(
                        title = getString(R.string.elroTra_active_upPhar_subTotal),
                        cost = subTotal
                    )
                )
                layoutSummary.addView(subTotalItem)

                // The total row is tinted with the yellow key color and added after the subtotal,
                // so it appears below it in the summary.
                val totalItem = SummaryItemView(requireContext(), colorRes = R.color.key_color_yellow)
                totalItem.bindData(
                    SummaryItemUIModel.CommonItem(
                        title = getString(R.string.elroTra_active_upPhar_total),
                        cost = order.orderTotalPrice
                    )
                )
                layoutSummary.addView(totalItem)

                primaryButton.setOnClickListener {
                    // Pays for this order; a RESULT_OK from the payment closes the dialog.
                    val request = CheckOutPayload.Order(
                        checkOutType = RequestCheckOutType.ORDER,
                        orderId = order.orderRefCode,
                        productType = ProductType.PHYSICAL,
                    )
                    val intent = Intent(requireContext(), PaymentActivity::class.java)
                    // The payload travels as an extra under this key, and the screen is started
                    // through the launcher so that its result comes back to the callback
                    // registered above.
                    intent.putExtra("checkout-payload-extra", request)
                    activityLauncher.launch(intent)
                }
            }
        }
    }
}
