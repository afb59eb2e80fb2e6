/*
 * Runs the checkout screen as a dialog fragment whose view model is built from the navigation
 * arguments. setupViews lays out the sections according to the kind of CheckOutPayload. It also
 * forwards clicks and fragment results from the pickers to view model calls. onViewReady binds the
 * view model's LiveData into the section views and routes its events. showError either marks the
 * section that is missing a choice or opens a dialog. A failed or abandoned payment ends in
 * handleFallback and a successful one in handleCallback; for Order and QuickOrder payloads that
 * carry a fallback or callback string, these finish the host activity with a result code, and
 * otherwise they navigate to the failure or success screen.
 */
package com.galvara.payment.ui

import app.coroutines2.BaseDialogFragment
import app.payment.checkout.CheckOutFragmentArgs
import app.payment.checkout.CheckOutViewModel
import app.checkout.ErrorDialogAction
import app.checkout.coupon.CheckoutDetailException
import app.checkout.coupon.CouponExpiredException
import app.checkout.coupon.CouponReachLimitException
import app.checkout.coupon.DeliveryOptionNotExist
import app.payment.ui.CouponState
import app.payment.checkout.PaymentFailureDirections
import app.payment.checkout.PaymentSuccessDirections
import app.core.NavigationAction as Action
import viewbinding.viewBinding
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.model.payment.DoctorAppointmentUIModel
import com.galvara.core.model.payment.DoctorPrescriptionUIModel
import com.galvara.core.model.payment.OrderCheckOutHeaderUIModel
import com.galvara.core.model.payment.OrderItemUI
import com.galvara.core.model.payment.ProductType
import com.galvara.core.model.payment.SelectedPaymentChannelGroupToSelectableSectionUIModelMapper
import com.galvara.core.model.payment.SelectorIndex
import com.galvara.core.model.coupon.exception.CouponException
import com.galvara.core.model.consultation.exception.FollowUpException
import com.galvara.core.model.payment.exception.PaidException
import com.galvara.core.model.payment.exception.PaymentSummaryException
import com.galvara.foundation.ui.ImageViewerActivity
import com.galvara.payment.view.SelectableAddressSectionView
import com.galvara.payment.view.SelectableSectionView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentCheckoutDefaultBinding
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DefaultCheckOutFragment : BaseDialogFragment(R.layout.fragment_checkout_default, false) {
    val binding by viewBinding(FragmentCheckoutDefaultBinding::bind)

    val navArgs: CheckOutFragmentArgs by navArgs()

    /**
     * The view model receives navArgs through Koin parameters, so its payload and paymentRef come
     * from the arguments this fragment was opened with.
     */
    override val viewModel: CheckOutViewModel by viewModel(parameters = { parametersOf(navArgs) })

    override fun onViewReady() {
        with(viewModel) {
            // A null appointment is ignored, so the header keeps whatever it last showed.
            appointmentInfo.observe(viewLifecycleOwner) { it?.let { appointment -> binding.doctorAppointmentView.bindData(appointmentUIModel(appointment)) } }
            selectedChannelGroup.observe(
                viewLifecycleOwner
            ) { binding.paymentSectionView.bindData(SelectedPaymentChannelGroupToSelectableSectionUIModelMapper.map(it)) }
            // One summary feeds both the item list and the total shown on the checkout button.
            selectedSummary.observe(
                viewLifecycleOwner
            ) {
                binding.prescriptionView.bindData(it)
                binding.checkOutView.bindData(it.totalCost)
            }
            // Coupons are hidden while a coverage channel is selected and shown again when the
            // value turns false.
            isCoverageChannel.observe(
                viewLifecycleOwner
            ) { binding.couponView.isVisible = !it }
            address.observe(
                viewLifecycleOwner
            ) {
                binding.deliveryAddressSectionView.bindData(it.toAddressModel())
                // A new address needs its delivery service chosen again.
                binding.deliveryServiceSectionView.isVisible = true
                binding.deliveryServiceSectionView.resetSelection()
            }
            deliveryService.observe(
                viewLifecycleOwner
            ) { it?.let { service -> binding.deliveryServiceSectionView.bindData(service.toShippingOptionUIModel()) } }
            // The payment section is visible exactly when this value is true.
            zeroCostState.observe(
                viewLifecycleOwner
            ) { binding.paymentSectionView.isVisible = it }

            couponState.observe(viewLifecycleOwner) {
                // A null coupon state shows the empty field; any non-null value shows it as
                // entered.
                binding.couponView.setState(if (it == null) CouponState.CouponStateEmpty else CouponState.CouponStateEntered)
            }

            errorEvent.observe(viewLifecycleOwner) { showError(it) }

            dismissEvent.observe(viewLifecycleOwner) { dismiss() }

            // A confirm event is handled like a failed payment: finish with the fallback, or open
            // the failure screen.
            confirmEvent.observe(viewLifecycleOwner) { handleFallback() }

            successEvent.observe(viewLifecycleOwner) {
                // The three fields of the success event are passed in order as reference, summary
                // token and paid token.
                handleCallback(it.paymentRef, it.paymentSummaryToken, it.paidToken)
            }

            // Only NavDirections are navigated; any other value on this event is dropped.
            navigationEvent.observe(viewLifecycleOwner) { (it as? NavDirections)?.let(findNavController()::navigate) }

            messageEvent.observe(viewLifecycleOwner) { showMessage(it) }
        }
    }

    /**
     * Only the coupon-with-coverage error is handled here; every other action falls through the
     * when with no effect.
     */
    override fun onAction(action: Action) {
        when(action) {
            is ErrorDialogAction.CanNotUseCouponWithCoverageError -> {
                showErrorDialog(
                    title = R.string.can_not_use_coupon_with_coverage_error_title,
                    description = R.string.can_not_use_coupon_with_coverage_error_message,
                    tag = "CanNotUseCouponWithCoverageError",
                    buttonText = R.string.ok,
                    retryCallback = { handleFallback() }
                )
            }
        }
    }

    override fun setupViews() {
        // Each request key below must match the key the picker fragment passes to
        // setFragmentResult. For example, DeliveryAddressFragment sends "request-select-address"
        // with the address JSON under "data_address".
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
            // The primary and secondary lines map to SelectorIndex.PRIMARY and SECONDARY; each
            // remove button clears only its own channel.
            paymentSectionView.setOnSelectableSectionViewListener(
                onPrimarySelectorClick = { this@DefaultCheckOutFragment.viewModel.selectPaymentChannel(SelectorIndex.PRIMARY) },
                onPrimaryRemoveButtonClick = { viewModel.clearPrimaryChannel() },
                onSecondarySelectorClick = { this@DefaultCheckOutFragment.viewModel.selectPaymentChannel(SelectorIndex.SECONDARY) },
                onSecondaryRemoveButtonClick = { viewModel.clearSecondaryChannel() }
            )

            // The payload kind decides which header is visible (appointment, prescription or
            // order) and whether a delivery address is asked for.
            when (val payload = viewModel.payload) {
                is CheckOutPayload.Appointment -> {
                    doctorAppointmentView.isVisible = true
                    doctorPrescriptionView.isVisible = false
                    orderHeaderView.isVisible = false

                    // The appointment view starts with empty texts and icon 0; the real values
                    // arrive through the appointmentInfo observer.
                    doctorAppointmentView.bindData(DoctorAppointmentUIModel("", "", "", "", 0, "", "", ""))

                    deliveryAddressSectionView.isVisible = false
                }
                is CheckOutPayload.Prescription -> {
                    doctorAppointmentView.isVisible = false
                    doctorPrescriptionView.isVisible = true
                    orderHeaderView.isVisible = false

                    doctorPrescriptionView.bindData(DoctorPrescriptionUIModel(
                        doctorName = payload.doctorName,
                        doctorPhoto = payload.doctorPhoto
                    ))

                    deliveryAddressSectionView.isVisible = true
                }
                is CheckOutPayload.Order -> {
                    doctorAppointmentView.isVisible = false
                    doctorPrescriptionView.isVisible = false
                    orderHeaderView.isVisible = true

                    orderHeaderView.bindData(OrderCheckOutHeaderUIModel(orderRef = payload.orderRef))

                    // Only PHYSICAL products need a delivery address; DIGITAL ones hide that
                    // section.
                    when (payload.productType) {
                        ProductType.DIGITAL -> { deliveryAddressSectionView.isVisible = false }
                        ProductType.PHYSICAL -> { deliveryAddressSectionView.isVisible = true }
                    }
                }
                is CheckOutPayload.QuickOrder -> {
                    doctorAppointmentView.isVisible = false
                    doctorPrescriptionView.isVisible = false
                    orderHeaderView.isVisible = true

                    orderHeaderView.bindData(OrderCheckOutHeaderUIModel(orderRef = payload.orderRef))

                    when (payload.productType) {
                        ProductType.DIGITAL -> { deliveryAddressSectionView.isVisible = false }
                        ProductType.PHYSICAL -> { deliveryAddressSectionView.isVisible = true }
                    }

                    // A QuickOrder arrives with its coupon code already filled in.
                    couponView.setCouponCode(payload.couponCode)
                }
                is CheckOutPayload.Program -> {
                    doctorAppointmentView.isVisible = false
                    doctorPrescriptionView.isVisible = false
                    orderHeaderView.isVisible = false

                    deliveryAddressSectionView.isVisible = false
                    // Programs hide the whole delivery group, not just the address section.
                    deliverySectionGroup.isVisible = false
                }
                is CheckOutPayload.FollowUp -> {
                    doctorAppointmentView.isVisible = true
                    doctorPrescriptionView.isVisible = false
                    orderHeaderView.isVisible = false

                    doctorAppointmentView.bindData(DoctorAppointmentUIModel("", "", "", "", 0, "", "", ""))

                    deliveryAddressSectionView.isVisible = false
                }
            }

            checkOutView.setOnCheckOutListener { this@DefaultCheckOutFragment.viewModel.checkOut() }

            // Only an Order payload is checked here, so a QuickOrder always gets the close icon.
            val externalPayload = viewModel.payload as? CheckOutPayload.Order

            // An Order that cannot fall back gets a back arrow that reopens primary channel
            // selection instead of offering to leave. If the drawable is null, the toolbar icon is
            // left unchanged.
            if (externalPayload?.isUnfallbackable == true) {
                val drawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.base_ic_hardware_keyboard_arrow_left
                )

                drawable?.let(toolbarView::setIcon)

                toolbarView.setOnClickListener {
                    this@DefaultCheckOutFragment.viewModel.selectPaymentChannel(SelectorIndex.PRIMARY)
                }
            } else {
                val drawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.base_ic_navigation_close
                )

                drawable?.let(toolbarView::setIcon)

                toolbarView.setOnClickListener {
                    confirmLeave()
                }
            }

            // The second listener is empty, so that action on the address section does nothing.
            deliveryAddressSectionView.setOnSelectableSectionViewListener(
                { this@DefaultCheckOutFragment.viewModel.chooseAddress() },
                { }
            )

            deliveryServiceSectionView.setOnSelectableSectionViewListener { this@DefaultCheckOutFragment.viewModel.chooseDeliveryService() }

            // Only OrderItemUI items with a non-null imageUrl open the image viewer; other clicks
            // are ignored.
            prescriptionView.setOnPrescriptionImageClickListener { _, item -> (item as? OrderItemUI)?.imageUrl?.let(::openPrescriptionImage) }

            couponView.setOnCouponListener { this@DefaultCheckOutFragment.viewModel.applyCoupon(it) }

            couponView.onClearCoupon { this@DefaultCheckOutFragment.viewModel.clearCoupon() }
        }

    }

    /**
     * Ends a checkout that did not pay. For Order and QuickOrder, a non-empty fallback wins over
     * fallbackFail. For example, fallback "" and fallbackFail "x" returns result 102 with "x". If
     * both are null or empty, or for any other payload, it opens the failure screen with
     * viewModel.paymentRef.
     */
    fun handleFallback() {
        when(val payload = viewModel.payload) {
            is CheckOutPayload.Order -> {
                when {
                    !payload.fallback.isNullOrEmpty() -> {
                        activity?.setResult(
                            102,
                            Intent().putExtra("external-payload-fallback", payload.fallback)
                        )
                        // With no activity attached, neither setResult nor finish runs.
                        activity?.finish()
                    }
                    !payload.fallbackFail.isNullOrEmpty() -> {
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
                    !payload.fallback.isNullOrEmpty() -> {
                        activity?.setResult(
                            102,
                            Intent().putExtra("external-payload-fallback", payload.fallback)
                        )
                        activity?.finish()
                    }
                    !payload.fallbackFail.isNullOrEmpty() -> {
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
     * Ends a paid checkout. Order and QuickOrder payloads with a non-empty callback finish the
     * activity with result 103, the callback URL and the paid token. Otherwise the success screen
     * receives the reference, both tokens and the full payload.
     */
    fun handleCallback(
        paymentReference: String,
        paymentSummaryToken: String,
        paidToken: String
    ) = when (val payload = viewModel.payload) {
        is CheckOutPayload.Order -> {
            when {
                !payload.callback.isNullOrEmpty() -> {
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
                    // The success screen gets paymentReference from the event, not
                    // viewModel.paymentRef as the failure path uses.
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
                !payload.callback.isNullOrEmpty() -> {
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

    /** Header of an appointment: day and month (today for an instant one), time, channel, doctor. */
    private fun appointmentUIModel(appointment: CheckOutPayload.Appointment): DoctorAppointmentUIModel {
        val channel = appointment.consultationChannel
        val instant = appointment.appointmentType == CheckOutPayload.AppointmentType.INSTANT
        // An instant appointment shows today's date; a null date for a scheduled one leaves day
        // and month empty.
        val date = if (instant) Calendar.getInstance().time else appointment.date
        val day = date?.let { Calendar.getInstance().apply { time = it }.get(Calendar.DAY_OF_MONTH).toString() } ?: ""
        // The month name follows the device locale and is then upper-cased, so 5 March in English
        // gives day "5" and month "MAR".
        val month = date?.let { SimpleDateFormat("MMM").format(it).uppercase(Locale.ROOT) } ?: ""
        return DoctorAppointmentUIModel(
            day,
            month,
            appointment.doctorName,
            if (instant) getString(R.string.checkout_instant_consultation_time) else appointment.consultationTime,
            channel?.iconResId ?: 0,
            channel?.let { getString(it.title) } ?: "",
            appointment.doctorPhoto,
            String.format(Locale.ROOT, "%.1f", appointment.doctorRating)
        )
    }

    /** Shows an error of the checkout: a missing choice marks its section, the rest open a dialog. */
    private fun showError(error: Any?) {
        // Branch order matters: the single PaidException and PaymentSummaryException objects are
        // matched before the broad CouponException and PaymentSummaryException type checks.
        // Exception comes last as a catch-all. A null or non-Exception value matches nothing and
        // is silently ignored.
        when (error) {
            is PaidException.PaymentFailureRetryAllowed -> showErrorDialog(
                title = getString(R.string.checkout_payment_failed_title),
                description = getString(R.string.checkout_payment_failed_message),
                additionalInfo = error.error,
                dialogTag = "RetryAllowedOtherErrorDialog"
            )
            is PaidException.PaymentFailureRetryNotAllowed -> handleFallback()
            PaidException.PaymentLowerThanLimitError -> showErrorDialog(
                title = getString(R.string.checkout_payment_failed_title),
                description = getString(R.string.checkout_payment_lower_than_limit),
                dialogTag = "paymentLowerThanLimitErrorDialog"
            )
            // A missing choice marks only its own line or section as invalid, so the user sees
            // which one to fill in.
            PaidException.UnselectedPrimaryPaymentException ->
                binding.paymentSectionView.setState(SelectableSectionView.SelectionState.SV_LINE_ONE_INVALID)
            PaidException.UnselectedSecondaryPaymentException ->
                binding.paymentSectionView.setState(SelectableSectionView.SelectionState.SV_LINE_TWO_INVALID)
            PaidException.UnselectedShippingAddressException ->
                binding.deliveryAddressSectionView.setState(SelectableAddressSectionView.SelectableAddressSectionState.INVALID)
            // Reaching the limit or expiry keeps the code shown as applied; every other coupon
            // exception marks it invalid.
            is CouponException -> binding.couponView.setState(
                when (error) {
                    CouponException.CouponReachLimitException, CouponException.CouponExpiredException -> CouponState.CouponStateApplied
                    else -> CouponState.CouponStateInvalid
                }
            )
            is FollowUpException -> handleFallback()
            PaymentSummaryException.PaymentFailureRetryAllowed -> showErrorDialog(
                title = getString(R.string.checkout_payment_failed_title),
                description = getString(R.string.checkout_payment_failed_message),
                additionalInfo = PaymentSummaryException.PaymentFailureRetryAllowed.message,
                dialogTag = "RetryAllowedOtherErrorDialog"
            )
            // An order already paid or a prescription expired ends the checkout with result 100.
            PaymentSummaryException.SummaryAlreadyPaidException -> showErrorDialog(
                title = getString(R.string.checkout_summary_already_paid_title),
                description = getString(R.string.checkout_summary_already_paid_message),
                retryCallback = { finishWithResult() },
                dialogTag = "orderSummaryAlreadyPaidDialog"
            )
            PaymentSummaryException.SummaryPrescriptionExpiredException -> showErrorDialog(
                title = getString(R.string.checkout_prescription_expired_title),
                description = getString(R.string.checkout_prescription_expired_message),
                retryCallback = { finishWithResult() },
                dialogTag = "prescriptionExpiredDialog"
            )
            is PaymentSummaryException -> showErrorDialog(
                title = getString(R.string.checkout_payment_failed_title),
                description = getString(R.string.checkout_summary_failed_message),
                additionalInfo = "[" + error.exceptionType + "]" + error.message,
                retryCallback = { handleFallback() },
                dialogTag = "RetryNotAllowedOtherErrorDialog"
            )
            is DeliveryOptionNotExist -> with(binding.deliveryServiceSectionView.binding) {
                secondView.setBackgroundResource(R.drawable.sg_bg_shipping_option_error)
                (seventhView as android.widget.TextView).text = getString(R.string.delivery_option_not_exist)
                seventhView.visibility = android.view.View.VISIBLE
            }
            // The checkout refused the coupon: reaching the limit or expiry keeps the code shown as
            // applied, any other refusal marks it invalid.
            is CouponReachLimitException, is CouponExpiredException -> binding.couponView.setState(CouponState.CouponStateApplied)
            is CheckoutDetailException -> binding.couponView.setState(CouponState.CouponStateInvalid)
            is Exception -> showMessage(error.message ?: error.javaClass.simpleName)
        }
    }

    private fun showMessage(message: Any) {
        showInfoDialog(description = message.toString(), dialogTag = "CheckoutMessageDialog")
    }

    /** Asks before leaving the checkout; leaving sets result 100 and finishes the activity. */
    private fun confirmLeave() {
        // The leave action calls finishWithResult; the null slot gives the other choice no extra
        // action beyond the dialog's own handling.
        showConfirmationDialog(
            R.string.AR_32,
            R.string.AR_33,
            R.string.close_button,
            R.string.AR_36,
            { finishWithResult() },
            null,
            "CheckoutLeaveDialog"
        )
    }

    /**
     * Result 100 carries no data; with no activity attached, this does nothing.
     */
    private fun finishWithResult() {
        activity?.setResult(100)
        activity?.finish()
    }

    private fun openPrescriptionImage(imageUrl: String) {
        // The viewer reads the URL from the "image_url-extra" extra.
        startActivity(Intent(requireContext(), ImageViewerActivity::class.java).putExtra("image_url-extra", imageUrl))
    }
}
