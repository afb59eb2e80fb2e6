/*
 * Routes a fragment result into the checkout view model or into navigation, with the constructor's
 * selector fixing one branch per instance. Selector 0 deserializes the Bundle's "data" JSON into
 * the primary or secondary channel named by "selector-index", then refreshes the summary. Selector
 * 1 opens an image dialog, and selectors 2 to 4 refresh the summary, the last two only after a
 * non-null address or delivery-service parse. Any other selector reads a "paidResult" parcelable
 * and navigates with the tokens on success, or falls back.
 */
package app.payment3

import android.os.Build
import android.os.Bundle
import app.common.DismissListener
import app.dialog.ImageDialogFragment
import app.dialog.PdfDelegate
import app.json.SelectedChannelSerializer
import com.galvara.core.model.payment.Address
import com.galvara.core.model.payment.DeliveryService
import com.galvara.core.model.payment.SelectorIndex
import com.galvara.payment.ui.DefaultCheckOutFragment

// Fragment result listener; selector picks which kind of result this instance handles.
class CheckoutResultHandler(
    private val fragment: DefaultCheckOutFragment,
    private val selector: Int
) : (String, Any?) -> Unit {
    /**
     * p2 is cast to whatever each branch expects, so a payload of the wrong type throws
     * ClassCastException instead of being skipped.
     */
    override fun invoke(p1: String, p2: Any?) {
        when (selector) {
            0 -> {
                val data = p2 as Bundle
                // A missing "selector-index" entry makes get return null, and the cast to the
                // non-null SelectorIndex then throws.
                val selectorIndex = data.get("selector-index") as SelectorIndex
                when (selectorIndex) {
                    SelectorIndex.PRIMARY -> {
                        val selectPayment = SelectedChannelSerializer.fromJson(data.getString("data"))
                        // The channel is set before refreshPaymentSummary, so the refresh sees the
                        // new primary.
                        fragment.viewModel.selectedPrimaryChannel.value = selectPayment
                        fragment.viewModel.refreshPaymentSummary()
                        // Clearing happens only when a secondary channel is already chosen; a null
                        // group or a null secondary leaves the state as it is.
                        val shouldClearSecondary = fragment.viewModel.selectedChannelGroup.value
                            ?.selectedSecondaryPaymentChannel != null
                        if (shouldClearSecondary) fragment.viewModel.clearSecondaryChannel()
                    }
                    SelectorIndex.SECONDARY -> {
                        val selectPayment = SelectedChannelSerializer.fromJson(data.getString("data"))
                        fragment.viewModel.selectedSecondaryChannel.value = selectPayment
                        fragment.viewModel.refreshPaymentSummary()
                    }
                }
            }
            1 -> {
                val position = p2 as Int
                val dismissListener = DismissListener(1)
                fragment.logger.i("displaying displayItemImageDialog tag: ${fragment.tag}")
                // show(transaction, tag) commits the transaction on the parent fragment manager,
                // using the host fragment's own tag for the dialog.
                ImageDialogFragment(p1, position, PdfDelegate(dismissListener, 0))
                    .show(fragment.parentFragmentManager.beginTransaction(), fragment.tag)
            }
            2 -> {
                p2 as Bundle
                fragment.viewModel.refreshPaymentSummary()
            }
            3 -> {
                val data = p2 as Bundle
                // A missing "data_address" key or a null result from Address.from does nothing, so
                // the previous address and summary stay in place.
                data.getString("data_address")?.let { json ->
                    val parsed = Address.from(json)
                    if (parsed != null) {
                        fragment.viewModel.selectedAddress.value = parsed
                        // Of all the branches here, only the address branch passes a retryAction
                        // to refreshPaymentSummary.
                        fragment.viewModel.refreshPaymentSummary(
                            retryAction = androidx.room.i(fragment.viewModel, 8)
                        )
                    }
                }
            }
            4 -> {
                val data = p2 as Bundle
                // As with the address branch, a missing key or a failed parse leaves the current
                // delivery service unchanged.
                data.getString("selected-delivery-service")?.let { json ->
                    val parsed = DeliveryService.fromJson(json)
                    if (parsed != null) {
                        fragment.viewModel.selectedDeliveryService.value = parsed
                        fragment.viewModel.refreshPaymentSummary()
                    }
                }
            }
            5 -> {
                val data = p2 as Bundle
                // On API 33 and above the Bundle is read through a separate helper, and below that
                // through getParcelable on "paidResult"; either way a null result reaches the else
                // branch.
                val result = if (Build.VERSION.SDK_INT >= 33) {
                    co.omise.android.ui.h.y(data) as PaymentOptionParcel?
                } else {
                    data.getParcelable<PaymentOptionParcel>("paidResult")
                }
                // PaymentSuccess is matched by type, while PaymentCompleted is matched by
                // equality; completed and unknown results both call navigateFallback.
                when (result) {
                    is PaymentSuccess -> {
                        // The payment reference and summary token come from the view model, and
                        // the paid token comes from the result itself.
                        fragment.navigateAfterPayment(
                            fragment.viewModel.paymentRef,
                            fragment.viewModel.paymentSummaryToken,
                            result.paidToken
                        )
                    }
                    PaymentCompleted -> {
                        fragment.navigateFallback()
                    }
                    else -> {
                        fragment.navigateFallback()
                    }
                }
            }
            6 -> {
                val data = p2 as Bundle
                // Same version split as selector 5, but the result is typed as PaymentState.
                val state = if (Build.VERSION.SDK_INT >= 33) {
                    co.omise.android.ui.h.B(data) as PaymentState?
                } else {
                    data.getParcelable<PaymentState>("paidResult")
                }
                // Only PaymentStateSuccess carries a paidToken, so only that case navigates with
                // tokens.
                when (state) {
                    is PaymentStateSuccess -> {
                        fragment.navigateAfterPayment(
                            fragment.viewModel.paymentRef,
                            fragment.viewModel.paymentSummaryToken,
                            state.paidToken
                        )
                    }
                    PaymentStateCompleted -> {
                        fragment.navigateFallback()
                    }
                    else -> {
                        fragment.navigateFallback()
                    }
                }
            }
            else -> {
                val data = p2 as Bundle
                // This is the default for any selector not matched above, and it decodes to
                // PaymentResultState.
                val paidResult = if (Build.VERSION.SDK_INT >= 33) {
                    co.omise.android.ui.h.A(data) as PaymentResultState?
                } else {
                    data.getParcelable<PaymentResultState>("paidResult")
                }
                // PaymentSuccessState is matched by equality and, despite its name, leads to
                // navigateFallback, just like a null result.
                when (paidResult) {
                    is PaymentResultSuccess -> {
                        fragment.navigateAfterPayment(
                            fragment.viewModel.paymentRef,
                            fragment.viewModel.paymentSummaryToken,
                            paidResult.paidToken
                        )
                    }
                    PaymentSuccessState -> {
                        fragment.navigateFallback()
                    }
                    else -> {
                        fragment.navigateFallback()
                    }
                }
            }
        }
    }
}
