/*
 * Runs one of several checkout-screen actions on a DefaultCheckOutFragment, chosen by the actionId
 * fixed at construction, so each instance works as a no-argument callback. Most cases change
 * LiveData on the fragment's viewModel, reload the summary or navigate with the fragment's
 * NavController. Case 1 checks the current selections and submits the payment only if all checks
 * pass. Case 10 returns view model parameters built from the fragment's args, and every other case
 * returns Unit. Any id outside 0 to 13 falls through to fragment.retry().
 */
package app.payment3

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import callback.DialogActions
import com.galvara.core.model.coupon.CouponUIData
import com.galvara.core.model.payment.Address
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.model.payment.DeliveryService
import com.galvara.core.model.payment.ProductType
import com.galvara.core.model.payment.SelectedPaymentChannelGroup
import com.galvara.core.model.payment.SelectorIndex
import com.galvara.core.model.payment.SummaryUIModel
import com.galvara.core.model.payment.exception.PaidException
import com.galvara.payment.model.SelectPaymentChannelModel
import com.galvara.payment.ui.DefaultCheckOutFragment
import dialog.ConfirmationDialog
import kotlinx.coroutines.launch
import parameters.ViewModelParameters

/**
 * أكشنز الـ checkout الموحدة
 */
internal class CheckoutFragmentAction(
    private val fragment: DefaultCheckOutFragment,
    private val actionId: Int
) : Function0<Any> {

    /**
     * The return type is Any so that case 10 can hand back its parameters while the other cases
     * return Unit.
     */
    override fun invoke(): Any {
        when (actionId) {
            0 -> {
                // Clears the chosen payment channels first, then asks for a fresh summary.
                fragment.viewModel.resetPaymentChannels()
                fragment.viewModel.loadSummary()
            }
            // For appointment and prescription payloads, the matching log calls are launched in
            // viewModelScope, and other payloads skip them. These coroutines are launched and not
            // awaited, so the checks below run without waiting for them.
            1 -> {
                val viewModel = fragment.viewModel
                when (viewModel.checkOutPayload) {
                    is CheckOutPayload.Appointment ->
                        viewModel.viewModelScope.launch { viewModel.logAppointmentCheckout() }
                    is CheckOutPayload.Prescription ->
                        viewModel.viewModelScope.launch { viewModel.logPrescriptionCheckout() }
                    is CheckOutPayload.Order,
                    is CheckOutPayload.QuickOrder,
                    is CheckOutPayload.Program,
                    is CheckOutPayload.FollowUp -> Unit
                }
                when (viewModel.checkOutPayload) {
                    is CheckOutPayload.Appointment ->
                        viewModel.viewModelScope.launch { viewModel.logAppointmentPayment() }
                    is CheckOutPayload.Prescription ->
                        viewModel.viewModelScope.launch { viewModel.logPrescriptionPayment() }
                    else -> Unit
                }

                // Reads each LiveData value once. Every check below uses these snapshots.
                val selectedGroup: SelectedPaymentChannelGroup? = viewModel.selectedPaymentChannelGroup.value
                val summary: SummaryUIModel? = viewModel.summary.value
                val totalCost = summary?.totalCost
                val deliveryService: DeliveryService? = viewModel.selectedDeliveryService.value
                val coupon: CouponUIData? = viewModel.coupon.value
                val couponCode = coupon?.couponCode

                // Validates the checkout before the payment is submitted; null means it can go on
                val error: PaidException? = if (selectedGroup == null) {
                    // The checks run top to bottom and the first match wins. A missing channel
                    // group is the only failure treated as retryable further down.
                    PaidException.PaymentFailureRetryAllowed()
                } else if (totalCost == null) {
                    PaidException.PaymentFailureRetryNotAllowed()
                } else {
                    val payload = viewModel.checkOutPayload
                    if (payload is CheckOutPayload.Prescription && deliveryService == null) {
                        PaidException.UnselectedShippingAddressException
                    } else if (payload is CheckOutPayload.Order &&
                        payload.productType == ProductType.PHYSICAL &&
                        deliveryService == null
                    ) {
                        PaidException.UnselectedShippingAddressException
                    } else if (payload is CheckOutPayload.QuickOrder &&
                        payload.productType == ProductType.PHYSICAL &&
                        deliveryService == null
                    ) {
                        PaidException.UnselectedShippingAddressException
                    } else if (couponCode == null && selectedGroup.selectedPrimaryPaymentChannel == null) {
                        PaidException.UnselectedPrimaryPaymentException
                    } else if (selectedGroup.isRequiredSecondaryPayment &&
                        selectedGroup.selectedSecondaryPaymentChannel == null
                    ) {
                        PaidException.UnselectedSecondaryPaymentException
                    } else if (couponCode != null &&
                        selectedGroup.selectedPrimaryPaymentChannel == null &&
                        totalCost != 0.0
                    ) {
                        // A coupon can replace the primary channel only when the total is zero.
                        // With a coupon and no primary channel, a totalCost of 0.0 passes and 25.0
                        // gives this exception. The secondary-channel check above still runs
                        // first.
                        PaidException.UnselectedPrimaryPaymentException
                    } else {
                        null
                    }
                }

                // error is null only when selectedGroup and totalCost are both non-null, so the
                // calls below can use them directly. The attempt log is launched and not awaited,
                // and submitPayment runs through launchRequest.
                if (error == null) {
                    viewModel.viewModelScope.launch {
                        viewModel.logPaymentAttempt(selectedGroup, deliveryService, totalCost)
                    }
                    viewModel.launchRequest { viewModel.submitPayment(totalCost) }
                } else if (error is PaidException.PaymentFailureRetryAllowed) {
                    // The retryable failure goes to onPaymentError with no cause instead of being
                    // posted.
                    viewModel.onPaymentError(null)
                } else {
                    // Every other failure, including a missing total, is posted to paymentError,
                    // so observers receive it later on the main thread.
                    viewModel.paymentError.postValue(error)
                }
            }
            2 -> {
                val title = fragment.getString(2132017529)
                val message = fragment.getString(2132017528)
                val confirmText = fragment.getString(2132017407)
                val cancelText = fragment.getString(2132017404)
                // The dialog is given action 11 of this class, which sets result 100 and finishes
                // the activity.
                val onConfirm = CheckoutFragmentAction(fragment, 11)
                ConfirmationDialog(
                    title,
                    message,
                    confirmText,
                    cancelText,
                    DialogActions(onConfirm, false) { }
                ).show(fragment.parentFragmentManager.beginTransaction(), fragment.tag)
            }
            // Does nothing if the fragment has no activity.
            3 -> fragment.activity?.finish()
            4 -> {
                val navController = fragment.findNavController()
                val address: Address? = fragment.viewModel.selectedAddress.value
                // The address id is passed as a string, or as null when no address or id is
                // selected.
                val addressId = address?.id?.toString()
                val paymentSummaryToken = fragment.viewModel.paymentSummaryToken()
                navController.navigate(DeliveryAddressDirections(paymentSummaryToken, addressId))
            }
            5 -> {
                // Clears any error on the shipping option view, then navigates with the checkout
                // token and the current delivery service id, if there is one.
                fragment.binding.shippingOptionView.clearError()
                val navController = fragment.findNavController()
                val deliveryService: DeliveryService? = fragment.viewModel.selectedDeliveryService.value
                val deliveryServiceId = deliveryService?.id?.toString()
                val checkoutToken = fragment.viewModel.checkoutToken
                navController.navigate(ShippingOptionDirections(checkoutToken, deliveryServiceId))
            }
            6 -> {
                val viewModel = fragment.viewModel
                // These are direct assignments, so the coupon is cleared and the removal flag is
                // set before loadSummary is called.
                viewModel.coupon.value = null
                viewModel.couponRemoved.value = true
                viewModel.loadSummary()
            }
            7 -> {
                val navController = fragment.findNavController()
                val model: SelectPaymentChannelModel =
                    fragment.viewModel.selectPaymentChannelModel(SelectorIndex.PRIMARY)
                navController.navigate(PaymentChannelDirections(model))
            }
            8 -> {
                val viewModel = fragment.viewModel
                // If a coverage is selected, it is cleared and the summary reloaded. loadSummary
                // then runs again after the payment channels are reset.
                if (viewModel.selectedCoverage.value != null) {
                    viewModel.selectedCoverage.value = null
                    viewModel.loadSummary()
                }
                // postValue applies the value later on the main thread, unlike the direct
                // assignments above.
                fragment.viewModel.coverageApplied.postValue(false)
                fragment.viewModel.resetPaymentChannels()
                fragment.viewModel.loadSummary()
            }
            9 -> {
                val navController = fragment.findNavController()
                val model: SelectPaymentChannelModel =
                    fragment.viewModel.selectPaymentChannelModel(SelectorIndex.SECONDARY)
                navController.navigate(PaymentChannelDirections(model))
            }
            // This is the only case that returns a value. It wraps the payload taken from the
            // fragment's navigation args.
            10 -> return ViewModelParameters.of(fragment.args.checkOutPayload)
            11 -> {
                // Result code 100 is set before finish so that the calling activity receives it.
                fragment.activity?.setResult(100)
                fragment.activity?.finish()
            }
            12 -> {
                // Same steps as case 6.
                val viewModel = fragment.viewModel
                viewModel.coupon.value = null
                viewModel.couponRemoved.value = true
                viewModel.loadSummary()
            }
            13 -> {
                // Same steps as case 11.
                fragment.activity?.setResult(100)
                fragment.activity?.finish()
            }
            else -> fragment.retry()
        }
        return Unit
    }
}
