/*
 * Shows an unpaid order as a dialog and lets the user start payment. setupViews writes the
 * reference, the creation and expiry dates and the item count from activityDetail, adds an
 * OrderItemView per item and two summary rows, and wires the pay button. Pay now builds a
 * CheckOutPayload.Order and launches PaymentActivity through activityLauncher. Whatever
 * PaymentActivity returns, the launcher callback runs onPostCreate, which pops this dialog or
 * finishes the host activity.
 */
package com.weldalia.elrotra.core.activity.ui

import activity.detail.ui.UnpaidOrderActivityFragmentArgs
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.model.payment.ProductType
import com.galvara.core.model.payment.RequestCheckOutType
import com.galvara.payment.ui.PaymentActivity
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
import app.order.item.OrderItemView
import app.ui.components.SummaryItemView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import util.DateFormatUtil
import viewbinding.bindViewBinding

class UnpaidOrderActivityFragment : BaseDialogFragment(
    layoutId = R.layout.fragment_order_unpaid_order_activity,
    backHandled = true,
) {
    /**
     * Binds the already inflated layout view supplied through the base class.
     */
    val binding: FragmentOrderUnpaidOrderActivityBinding by bindViewBinding(
        FragmentOrderUnpaidOrderActivityBinding::bind
    )
    private val args: UnpaidOrderActivityFragmentArgs by navArgs()
    /**
     * Only activityDetail from the arguments is handed to Koin, not the whole args object.
     */
    override val viewModel: UnpaidOrderEvent by viewModel { parametersOf(args.activityDetail) }

    /**
     * Registered during construction, before the fragment is created, as result launchers require.
     * The returned result is not inspected, so any return from payment closes this dialog.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPostCreate()
        }

    override fun setupViews() {
        binding.unpaidOrderDialog.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.orderReference.text =
            getString(R.string.order_reference_format, viewModel.activityDetail.orderRefCode)
        // createdAt and expiredAt are both formatted by DateFormatUtil.formatDate before they are
        // inserted into their format strings.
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

        // Every item gets a plain OrderItemView. This screen has no per-type branch, so no item
        // shows an instruction. Tapping a row previews its image, and a missing URL is bound as
        // empty.
        viewModel.activityDetail.orderItems.forEach {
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
        binding.paymentSummary.addView(
            SummaryItemView(
                context = requireContext()
            ).apply {
                // The subtotal is the sum of quantity × unit price per item as Double. For
                // example, 4 × 25 gives 100.0, and an empty list gives 0.0.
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
        // The grand total is read directly from orderTotalPrice rather than computed from the
        // subtotal.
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

        // Pay now opens the checkout for this order; its result comes back through activityLauncher.
        binding.payNowButton.setOnClickListener {
            // The order's reference code is sent as the checkout orderId, always as an ORDER
            // checkout for a PHYSICAL product.
            val order = CheckOutPayload.Order(
                checkOutType = RequestCheckOutType.ORDER,
                orderId = viewModel.activityDetail.orderRefCode,
                productType = ProductType.PHYSICAL,
            )
            val intent = Intent(requireContext(), PaymentActivity::class.java)
            intent.putExtra("checkout-payload-extra", order)
            // PaymentActivity receives the payload under this literal extra key. Its return
            // arrives at activityLauncher's callback.
            activityLauncher.launch(intent)
        }
    }

    override fun onViewReady() {

    }

    override fun onPostCreate() {
        // Reached both from the launcher callback and from the base class. When nothing can be
        // popped, the host activity is finished.
        if (findNavController().popBackStack().not()) {
            requireActivity().finish()
        }
    }
}
