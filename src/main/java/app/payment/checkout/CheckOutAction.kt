package app.payment.checkout

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.collections.CollectionUtils
import app.coroutines2.launchWithMessage
import app.dialog2.ConfirmationDialogFragment
import app.listener.DialogButtonListener
import result.Failure
import result.Success
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.model.payment.ProductType
import com.galvara.core.model.payment.SelectorIndex
import com.galvara.core.model.payment.exception.PaidException
import com.galvara.payment.R
import com.galvara.payment.ui.DefaultCheckOutFragment
import kotlinx.coroutines.launch

/**
 * Click and dialog callbacks of [DefaultCheckOutFragment]; [actionIndex] selects the action to run.
 */
internal class CheckOutAction(private val fragment: DefaultCheckOutFragment, private val actionIndex: Int) : Function0<Any> {

    /**
     * Runs the single action chosen by actionIndex, which is fixed at construction, so one
     * instance always does the same thing. Every branch returns Unit except index 10, which
     * returns the wrapped navigation payload, and any index outside 0 to 14 goes to the fragment's
     * fallback handler.
     */
    override fun invoke(): Any {
        when (actionIndex) {
            0 -> {
                val viewModel = fragment.viewModel
                // Clears the view model first so that the following updatePayments call starts
                // from a reset state.
                viewModel.clear()
                viewModel.updatePayments()
                return Unit
            }

            1 -> {
                val viewModel = fragment.viewModel
                val payload = viewModel.payload
                // Only Appointment and Prescription payloads start a process-dialog coroutine. The
                // other four payload types do nothing here, and invoke does not wait for the
                // launched coroutine.
                when (payload) {
                    is CheckOutPayload.Appointment -> {
                        viewModel.viewModelScope.launch {
                            viewModel.showAppointmentProcessDialog()
                        }
                    }

                    is CheckOutPayload.Prescription -> {
                        viewModel.viewModelScope.launch {
                            viewModel.showPrescriptionProcessDialog()
                        }
                    }

                    is CheckOutPayload.Order,
                    is CheckOutPayload.QuickOrder,
                    is CheckOutPayload.Program,
                    is CheckOutPayload.FollowUp -> Unit
                }

                // Reads the payload a second time and branches the same way, this time to start
                // tracking coroutines. These are separate launches from the dialog ones above.
                val type = fragment.viewModel.payload
                when (type) {
                    is CheckOutPayload.Appointment -> {
                        viewModel.viewModelScope.launch {
                            viewModel.trackAppointmentPayment()
                        }
                    }

                    is CheckOutPayload.Prescription -> {
                        viewModel.viewModelScope.launch {
                            viewModel.trackPrescriptionPayment()
                        }
                    }

                    is CheckOutPayload.Order,
                    is CheckOutPayload.QuickOrder,
                    is CheckOutPayload.Program,
                    is CheckOutPayload.FollowUp -> Unit
                }
                val binding2 = fragment.viewModel
                // Reads each current value once. All the checks and the submission below use these
                // snapshots, not values read again later.
                val channelGroup = binding2.selectedChannelGroup.value
                val payableAmount = binding2.selectedSummary.value?.totalCost
                val selectedDeliveryService = binding2.deliveryService.value
                val couponCode = binding2.couponState.value?.couponCode
                // Checks that everything needed for the payment has been selected
                val result = when {
                    channelGroup == null -> Failure(PaidException.PaymentFailureRetryAllowed())
                    payableAmount == null -> Failure(PaidException.PaymentFailureRetryNotAllowed())
                    // A Prescription always needs a delivery service.
                    binding2.payload is CheckOutPayload.Prescription && selectedDeliveryService == null -> Failure(PaidException.UnselectedShippingAddressException)
                    // An Order or QuickOrder needs a delivery service only when its productType is
                    // PHYSICAL.
                    binding2.payload is CheckOutPayload.Order && (binding2.payload as CheckOutPayload.Order).productType == ProductType.PHYSICAL && selectedDeliveryService == null -> Failure(PaidException.UnselectedShippingAddressException)
                    binding2.payload is CheckOutPayload.QuickOrder && (binding2.payload as CheckOutPayload.QuickOrder).productType == ProductType.PHYSICAL && selectedDeliveryService == null -> Failure(PaidException.UnselectedShippingAddressException)
                    // Without a coupon, a primary payment channel is always required.
                    couponCode == null && channelGroup.selectedPrimaryPaymentChannel == null -> Failure(PaidException.UnselectedPrimaryPaymentException)
                    // The secondary channel check comes before the coupon case on the next line.
                    // With a coupon and a missing required secondary channel, the result is
                    // therefore UnselectedSecondaryPaymentException.
                    channelGroup.isRequiredSecondaryPayment && channelGroup.selectedSecondaryPaymentChannel == null -> Failure(PaidException.UnselectedSecondaryPaymentException)
                    // With a coupon, a missing primary channel fails only when the amount is
                    // non-zero. For example, a coupon that brings payableAmount to 0.0 passes with
                    // no primary channel.
                    couponCode != null && channelGroup.selectedPrimaryPaymentChannel == null && payableAmount != 0.0 -> Failure(PaidException.UnselectedPrimaryPaymentException)
                    else -> Success(Unit)
                }

                when (result) {
                    is Success -> {
                        binding2.viewModelScope.launch {
                            // viewModelScope.launch returns at once, so this update is started but
                            // not awaited before submitPayment is requested.
                            binding2.updatePaymentChannelGroup(channelGroup, selectedDeliveryService, payableAmount)
                        }
                        binding2.launchWithMessage {
                            binding2.submitPayment(payableAmount)
                        }
                    }
                    is Failure -> {
                        // The cast holds because every Failure built above wraps a PaidException.
                        val error = result.error as PaidException
                        // Only a missing channel group leads to a retry. Every other failure is
                        // posted to paymentError for observers.
                        if (error is PaidException.PaymentFailureRetryAllowed) {
                            binding2.retryPayment(null)
                        } else {
                            binding2.paymentError.postValue(error)
                        }
                    }
                }
                return Unit
            }

            2 -> {
                val title = fragment.getString(R.string.AR_32)
                val message = fragment.getString(R.string.AR_33)
                val positive = fragment.getString(R.string.close_button)
                val negative = fragment.getString(R.string.AR_36)
                // Hands a new CheckOutAction with index 11 to the listener. When the listener
                // invokes it, the activity sets result 100 and finishes.
                val dialogListener = DialogButtonListener(27, CheckOutAction(fragment, 11), false, DialogCancelAction(0))
                ConfirmationDialogFragment(title, message, positive, negative, dialogListener).show(
                    fragment.parentFragmentManager.beginTransaction(),
                    fragment.tag
                )
                return Unit
            }

            3 -> {
                // If the fragment has no activity, the safe call makes this a no-op.
                fragment.activity?.finish()
                return Unit
            }

            4 -> {
                val controller = fragment.findNavController()
                // If the address is null, calling toString on the null id yields the text "null",
                // not a null value.
                val addressId = fragment.viewModel.address.value?.id.toString()
                val token = fragment.viewModel.paymentSummaryToken
                controller.navigate(DeliveryAddressAction(token, addressId))
                return Unit
            }

            5 -> {
                // Resets the shipping list before navigating to the delivery service screen.
                fragment.binding.rvShipping.reset()
                val controller = fragment.findNavController()
                // The safe call before toString keeps serviceId null when no delivery service is
                // selected. This differs from the address id above.
                val serviceId = fragment.viewModel.deliveryService.value?.id?.toString()
                controller.navigate(DeliveryServiceAction(fragment.viewModel.checkoutToken, serviceId))
                return Unit
            }

            6 -> {
                val vm = fragment.viewModel
                // Removes the coupon, flags the removal, and recomputes the payments. Index 12
                // does exactly the same.
                vm.couponState.value = null
                vm.couponRemoved.value = true
                vm.updatePayments()
                return Unit
            }

            7 -> {
                // Opens payment channel selection for the primary slot. Index 9 does the same for
                // the secondary slot.
                fragment.findNavController().navigate(PaymentChannelsDirections(fragment.viewModel.buildSelectPaymentChannelModel(SelectorIndex.PRIMARY)))
                return Unit
            }

            8 -> {
                val vm = fragment.viewModel
                val data = vm.selectedPaymentOption
                // The extra updatePayments call runs only when an option was selected. In that
                // case, with the unconditional call below, payments are updated twice.
                if (data.value != null) {
                    data.value = null
                    vm.updatePayments()
                }
                // postValue delivers the false value asynchronously, unlike the direct assignment
                // to data.value above.
                fragment.viewModel.paymentOptionApplied.postValue(false)
                fragment.viewModel.clear()
                fragment.viewModel.updatePayments()
                return Unit
            }

            9 -> {
                fragment.findNavController().navigate(PaymentChannelsDirections(fragment.viewModel.buildSelectPaymentChannelModel(SelectorIndex.SECONDARY)))
                return Unit
            }

            // This is the only branch whose return value carries data: the navigation argument
            // payload wrapped by CollectionUtils.
            10 -> return CollectionUtils.wrap(fragment.navArgs.payload)
            11 -> {
                // Indexes 11, 13 and 14 all set result 100 and finish the activity. If no activity
                // is attached, they do nothing.
                fragment.activity?.setResult(100)
                fragment.activity?.finish()
                return Unit
            }
            12 -> {
                val vm = fragment.viewModel
                vm.couponState.value = null
                vm.couponRemoved.value = true
                vm.updatePayments()
                return Unit
            }
            13 -> {
                fragment.activity?.setResult(100)
                fragment.activity?.finish()
                return Unit
            }
            14 -> {
                fragment.activity?.setResult(100)
                fragment.activity?.finish()
                return Unit
            }
            else -> {
                // Any index not listed above is delegated to the fragment's fallback handler.
                fragment.handleFallback()
                return Unit
            }
        }
    }
}
