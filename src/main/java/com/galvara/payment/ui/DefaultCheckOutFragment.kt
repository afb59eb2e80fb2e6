package com.galvara.payment.ui

import app.coroutines2.BaseDialogFragment
import app.payment.checkout.CheckOutFragmentArgs
import app.payment.checkout.CheckOutViewModel
import checkout.ErrorDialogAction
import app.payment.checkout.PaymentFailureDirections
import app.payment.checkout.PaymentSuccessDirections
import core.Action
import util.StringChecks
import viewbinding.viewBinding
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.model.payment.DoctorAppointmentUIModel
import com.galvara.core.model.payment.DoctorPrescriptionUIModel
import com.galvara.core.model.payment.OrderCheckOutHeaderUIModel
import com.galvara.core.model.payment.ProductType
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentCheckoutDefaultBinding
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Checkout dialog. Which header, delivery and coupon sections are shown depends on the
 * CheckOutPayload subtype. Final outcomes either go to the success or failure screens or finish
 * the host activity with a result.
 */
class DefaultCheckOutFragment : BaseDialogFragment(R.layout.fragment_checkout_default, false) {
    val binding by viewBinding(FragmentCheckoutDefaultBinding::bind)

    val navArgs: CheckOutFragmentArgs by navArgs()

    /**
     * The nav args are passed to the view model as a Koin parameter, so they are read on first
     * access to viewModel, not at construction.
     */
    override val viewModel: CheckOutViewModel by viewModel(parameters = { parametersOf(navArgs) })

    override fun observeViewModel() {
        with(viewModel) {
            appointmentInfo.observe(viewLifecycleOwner) { binding.doctorAppointmentView.bind(it) }
            selectedChannelGroup.observe(
                viewLifecycleOwner
            ) { binding.paymentSectionView.setPaymentChannel(it) }
            selectedSummary.observe(
                viewLifecycleOwner
            ) { binding.checkOutView.setSummary(it) }
            // The coupon section is hidden whenever a coverage channel is selected, since a coupon
            // cannot be combined with coverage.
            isCoverageChannel.observe(
                viewLifecycleOwner
            ) { binding.couponView.isVisible = !it }
            address.observe(
                viewLifecycleOwner
            ) { binding.deliveryAddressSectionView.setAddress(it) }
            deliveryService.observe(
                viewLifecycleOwner
            ) { binding.deliveryServiceSectionView.setDeliveryService(it) }
            zeroCostState.observe(
                viewLifecycleOwner
            ) { binding.checkOutView.setZeroCost(it) }

            couponState.observe(viewLifecycleOwner) { binding.couponView.setCouponState(it) }

            errorEvent.observe(viewLifecycleOwner) { showError(it) }

            // dismissAllowingStateLoss still dismisses if the instance state has already been
            // saved, where dismiss() would throw.
            dismissEvent.observe(viewLifecycleOwner) { dismissAllowingStateLoss() }

            // Confirming goes through the same fallback path as the coverage error dialog's OK
            // button.
            confirmEvent.observe(viewLifecycleOwner) { handleFallback() }

            successEvent.observe(viewLifecycleOwner) {
                handleCallback(it.paymentRef, it.paymentSummaryToken, it.paidToken)
            }

            navigationEvent.observe(viewLifecycleOwner) { findNavController().navigate(it) }

            messageEvent.observe(viewLifecycleOwner) { showMessage(it) }
        }
    }

    override fun onAction(action: Action) {
        when(action) {
            is ErrorDialogAction.CanNotUseCouponWithCoverageError -> {
                showErrorDialog(
                    resId = R.string.can_not_use_coupon_with_coverage_error_title,
                    messageResId = R.string.can_not_use_coupon_with_coverage_error_message,
                    tag = "CanNotUseCouponWithCoverageError",
                    buttonNameResId = R.string.ok,
                    onButtonClick = { handleFallback() }
                )
            }
        }
    }

    override fun setupViews() {
        // Each request key must match the key the child screen passes to setFragmentResult.
        // "request-select-address" is sent by DeliveryAddressFragment.
        setFragmentResultListener(
            "request-select-payment-channel"
        ) { _, bundle ->
            viewModel.switchPaymentChannel(bundle)
        }

        setFragmentResultListener(
            "payment-channel-back-button"
        ) {  _, _ ->
            viewModel.dismissDialog()
        }

        setFragmentResultListener(
            "request-select-address"
        ) {  _, bundle ->
            kotlin.runCatching {
                bundle.getString("data_address")
            }.getOrNull()?.also(viewModel::processSelectAddressResult)
        }

        setFragmentResultListener(
            "request-select-delivery-service"
        ) {  _, bundle ->
            viewModel.processSelectDeliveryResult(bundle)
        }

        setFragmentResultListener(
            "request-pay-with-prompt-pay"
        ) {  _, bundle ->
            viewModel.processPayWithPromptPay(bundle)
        }

        setFragmentResultListener(
            "request-pay-with-true-money"
        ) {  _, bundle ->
            viewModel.processPayWithTrueMoney(bundle)
        }

        setFragmentResultListener(
            "request-pay-require-3ds"
        ) {  _, bundle ->
            viewModel.processPayWith3ds(bundle)
        }

        with(binding) {
            paymentSectionView.setOnSelectableSectionViewListener(
                onAcknowledge = { this@DefaultCheckOutFragment.viewModel.acknowledge() },
                onChoose = { viewModel.chooseCouponCode() },
                onSelect = { this@DefaultCheckOutFragment.viewModel.toggleCouponSectionState() },
                onSearch = { viewModel.doNothingCase() }
            )

            // Every branch sets all three header views, so at most one is visible. The address
            // section is shown only for prescriptions and physical orders.
            when (val it = viewModel.payload) {
                is CheckOutPayload.Appointment -> {
                    doctorAppointmentView.isVisible = true
                    doctorPrescriptionView.isVisible = false
                    orderHeaderView.isVisible = false

                    // Empty placeholder until appointmentInfo emits the real appointment through
                    // the observer.
                    doctorAppointmentView.bind(DoctorAppointmentUIModel("", "", "", "", 0, "", "", ""))

                    deliveryAddressSectionView.isVisible = false
                }
                is CheckOutPayload.Prescription -> {
                    doctorAppointmentView.isVisible = false
                    doctorPrescriptionView.isVisible = true
                    orderHeaderView.isVisible = false

                    doctorPrescriptionView.bind(DoctorPrescriptionUIModel(
                        doctorName = it.doctorName,
                        doctorProfilePicture = it.doctorPhoto
                    ))

                    deliveryAddressSectionView.isVisible = true
                }
                is CheckOutPayload.Order -> {
                    doctorAppointmentView.isVisible = false
                    doctorPrescriptionView.isVisible = false
                    orderHeaderView.isVisible = true

                    orderHeaderView.bind(OrderCheckOutHeaderUIModel(orderRef = it.orderRef))

                    when (it.productType) {
                        ProductType.DIGITAL -> { deliveryAddressSectionView.isVisible = false }
                        ProductType.PHYSICAL -> { deliveryAddressSectionView.isVisible = true }
                    }
                }
                is CheckOutPayload.QuickOrder -> {
                    doctorAppointmentView.isVisible = false
                    doctorPrescriptionView.isVisible = false
                    orderHeaderView.isVisible = true

                    orderHeaderView.bind(OrderCheckOutHeaderUIModel(orderRef = it.orderRef))

                    when (it.productType) {
                        ProductType.DIGITAL -> { deliveryAddressSectionView.isVisible = false }
                        ProductType.PHYSICAL -> { deliveryAddressSectionView.isVisible = true }
                    }

                    // A quick order may arrive with a coupon already chosen, so it is prefilled
                    // here.
                    couponView.setCouponCode(it.couponCode)
                }
                is CheckOutPayload.Program -> {
                    doctorAppointmentView.isVisible = false
                    doctorPrescriptionView.isVisible = false
                    orderHeaderView.isVisible = false

                    deliveryAddressSectionView.isVisible = false
                    // Programs have no delivery at all, so the whole delivery group is hidden, not
                    // just the address.
                    deliverySectionGroup.isVisible = false
                }
                is CheckOutPayload.FollowUp -> {
                    doctorAppointmentView.isVisible = true
                    doctorPrescriptionView.isVisible = false
                    orderHeaderView.isVisible = false

                    doctorAppointmentView.bind(DoctorAppointmentUIModel("", "", "", "", 0, "", "", ""))

                    deliveryAddressSectionView.isVisible = false
                }
            }

            checkOutView.setOnCheckOutListener { this@DefaultCheckOutFragment.viewModel.startFromZeroCost() }

            // Only a full Order is checked here. A QuickOrder always gets the close icon.
            val externalPayload = viewModel.payload as? CheckOutPayload.Order

            // In this mode the toolbar shows a back arrow, and a tap reopens channel selection
            // with the current summary instead of leaving checkout.
            if (externalPayload?.isUnfallbackable() == true) {
                val drawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.base_ic_hardware_keyboard_arrow_left
                )

                // If the drawable cannot be loaded, the toolbar keeps its existing icon.
                drawable?.let(toolbarView::setIcon)

                toolbarView.setOnClickListener {
                    this@DefaultCheckOutFragment.viewModel.selectPaymentChannel(
                        selectedSummary = viewModel.selectedSummary.value
                    )
                }
            } else {
                val drawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.base_ic_navigation_close
                )

                drawable?.let(toolbarView::setIcon)

                toolbarView.setOnClickListener {
                    this@DefaultCheckOutFragment.viewModel.requestBackButton()
                }
            }

            deliveryAddressSectionView.setOnSelectableSectionViewListener(
                { this@DefaultCheckOutFragment.viewModel.chooseAddress() },
                { }
            )

            deliveryServiceSectionView.setOnSelectableSectionViewListener { this@DefaultCheckOutFragment.viewModel.setDeliveryService() }

            prescriptionView.setOnPrescriptionImageClickListener { this@DefaultCheckOutFragment.viewModel.openPrescriptionImage() }

            couponView.setOnCouponListener { this@DefaultCheckOutFragment.viewModel.useCouponCode() }

            couponView.onClearCoupon { this@DefaultCheckOutFragment.viewModel.clearCoupon() }
        }

    }

    /**
     * Priority is fallback first, then fallbackFail, then the in-app failure screen. Either URL is
     * returned under result code 102 before the activity finishes. If the fragment is detached,
     * activity is null and nothing is set or finished.
     */
    fun handleFallback() {
        when(val payload = viewModel.payload) {
            is CheckOutPayload.Order -> {
                when {
                    StringChecks.isNotEmpty(payload.fallback) -> {
                        activity?.setResult(
                            102,
                            Intent().putExtra("external-payload-fallback", payload.fallback)
                        )
                        activity?.finish()
                    }
                    StringChecks.isNotEmpty(payload.fallbackFail) -> {
                        activity?.setResult(
                            102,
                            Intent().putExtra("external-payload-fallback", payload.fallbackFail)
                        )
                        activity?.finish()
                    }
                    else -> {
                        findNavController().navigate(
                            directions = PaymentFailureDirections(
                                paymentRef = viewModel.paymentRef
                            )
                        )
                    }
                }
            }
            is CheckOutPayload.QuickOrder -> {
                when {
                    StringChecks.isNotEmpty(payload.fallback) -> {
                        activity?.setResult(
                            102,
                            Intent().putExtra("external-payload-fallback", payload.fallback)
                        )
                        activity?.finish()
                    }
                    StringChecks.isNotEmpty(payload.fallbackFail) -> {
                        activity?.setResult(
                            102,
                            Intent().putExtra("external-payload-fallback", payload.fallbackFail)
                        )
                        activity?.finish()
                    }
                    else -> {
                        findNavController().navigate(
                            directions = PaymentFailureDirections(
                                paymentRef = viewModel.paymentRef
                            )
                        )
                    }
                }
            }
            else -> {
                findNavController().navigate(
                    directions  = PaymentFailureDirections(
                        paymentRef = viewModel.paymentRef
                    )
                )
            }
        }
    }

    /**
     * External orders with a callback get result code 103. The callback carries order-ref and the
     * paid token goes in a separate extra. Everything else goes to the success screen with the
     * full payload.
     */
    fun handleCallback(
        paymentReference: String,
        paymentSummaryToken: String,
        paidToken: String
    ) = when (val payload = viewModel.payload) {
        is CheckOutPayload.Order -> {
            when {
                StringChecks.isNotEmpty(payload.callback) -> {
                    activity?.setResult(
                        103,
                        Intent().apply {
                            putExtra("external-payload-callback", "${payload.callback}${if (payload.callback!!.contains("?")) "&" else "?"}order-ref=${payload.orderRef}")
                            putExtra("external-payload-paid-token", paidToken)
                        }
                    )

                    activity?.finish()
                }
                else -> {
                    findNavController().navigate(
                        directions = PaymentSuccessDirections(
                            paymentRef = paymentReference,
                            paymentSummaryToken = paymentSummaryToken,
                            paidToken= paidToken,
                            payload = viewModel.payload,
                        )
                    )
                }
            }
        }
        is CheckOutPayload.QuickOrder -> {
            when {
                StringChecks.isNotEmpty(payload.callback) -> {
                    activity?.setResult(
                        103,
                        Intent().apply {
                            putExtra("external-payload-callback", "${payload.callback}${if (payload.callback!!.contains("?")) "&" else "?"}order-ref=${payload.orderRef}")
                            putExtra("external-payload-paid-token", paidToken)
                        }
                    )

                    activity?.finish()
                }
                else -> {
                    findNavController().navigate(
                        directions = PaymentSuccessDirections(
                            paymentRef = paymentReference,
                            paymentSummaryToken = paymentSummaryToken,
                            paidToken= paidToken,
                            payload = viewModel.payload,
                        )
                    )
                }
            }
        }
        else -> {
            findNavController().navigate(
                directions = PaymentSuccessDirections(
                    paymentRef = paymentReference,
                    paymentSummaryToken = paymentSummaryToken,
                    paidToken= paidToken,
                    payload = viewModel.payload,
                )
            )
        }
    }
}
