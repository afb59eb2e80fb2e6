/*
 * Handles results and callbacks for DefaultCheckOutFragment as a two-argument function, where mode
 * decides how the second argument is read and what follows. Modes 4 and 3 parse a delivery service
 * or an address from the bundle and verify again, and mode 0 stores a chosen payment channel.
 * Modes 5 and 6, and any other mode, read a paid result and call handleCallback with the paid
 * token or handleFallback. Mode 1 shows an item image dialog, and mode 2 only verifies again.
 */
package app.payment.checkout

import app.payment3.PaymentOptionParcel

import app.payment3.PaymentResultParcel

import android.os.Build
import android.os.Bundle
import app.SelectedPaymentChannelJson
import app.dialog2.ItemImageDialog
import app.dispatch3.EventHandler
import com.galvara.core.model.payment.Address
import com.galvara.core.model.payment.DeliveryService
import com.galvara.core.model.payment.SelectorIndex
import com.galvara.payment.ui.DefaultCheckOutFragment

/** Result and callback listener of [DefaultCheckOutFragment]; [mode] selects which result is handled. */
internal class CheckoutBundleHandler(
    private val fragment: DefaultCheckOutFragment,
    private val mode: Int
) : (Any, Any) -> Unit
{
    override fun invoke(first: Any, second: Any) {
        // The cast happens before the mode switch, so a first argument that is not a String throws
        // in every mode, although only mode 1 uses it.
        val k = first as String

        when (mode) {
            // A missing key or a service that cannot be parsed leaves the service unchanged and
            // skips the verification.
            4 -> {
                val b = second as Bundle
                with(fragment) {
                    val serial = b.getString("selected-delivery-service")
                    serial?.let {
                        DeliveryService.fromJson(it)?.let {
                            viewModel.deliveryService.value = it
                            viewModel.refreshSummary()
                        }
                    }
                }

            }

            // Reads "data_address". It keeps the current delivery service, and missing or
            // unreadable data changes nothing.
            3 -> {
                val b = second as Bundle
                with(fragment) {
                    val serial = b.getString("data_address")
                    serial?.let {
                        Address.from(it)?.let {
                            viewModel.address.value = it
                            viewModel.refreshSummary(onDone = {})
                        }
                    }
                }

            }

            6 -> {
                val b = second as Bundle
                with(fragment) {
                    // API 33 and up use the typed getter, while older versions use the untyped
                    // getParcelable.
                    val paidResult = if (Build.VERSION.SDK_INT >= 33) {
                        b.getPaymentResult()
                    } else {
                        b.getParcelable<PaymentResultParcel>("paidResult")
                    }
                    // Only a PaymentSuccessResult reaches handleCallback, with paymentRef,
                    // paymentSummaryToken and its paid token. Every other result, null included,
                    // falls back.
                    when (paidResult) {
                        is PaymentSuccessResult -> {
                            handleCallback(
                                viewModel.paymentRef,
                                viewModel.paymentSummaryToken,
                                paidResult.paidToken
                            )
                        }

                        ErrorPaymentResult -> {
                            handleFallback()
                        }

                        else -> {
                            handleFallback()
                        }
                    }
                }
            }

            5 -> {
                val b = second as Bundle
                with(fragment) {
                    val paidResult = if (Build.VERSION.SDK_INT >= 33) {
                        b.getPaidResult()
                    } else {
                        b.getParcelable<PaymentOptionParcel>("paidResult")
                    }
                    // Only a PaymentSuccess reaches handleCallback. Every other result, null
                    // included, falls back.
                    when (paidResult) {
                        is PaymentSuccess -> {
                            handleCallback(
                                viewModel.paymentRef,
                                viewModel.paymentSummaryToken,
                                paidResult.paidToken
                            )
                        }

                        SuccessPaymentResult -> {
                            handleFallback()
                        }

                        else -> {
                            handleFallback()
                        }
                    }
                }

            }

            0 -> {
                val b = second as Bundle
                with(fragment) {
                    // The non-null cast means a missing selector index throws.
                    when (b.get("selector-index") as SelectorIndex) {
                        SelectorIndex.PRIMARY -> {
                            // Sets the primary channel and verifies. If the group then still holds
                            // a secondary channel, clearSecondaryChannel removes it and verifies a
                            // second time.
                            viewModel.primaryChannel.value =
                                SelectedPaymentChannelJson.parse(
                                    b.getString(
                                        "data"
                                    )
                                )
                            viewModel.refreshSummary()
                            val selectedChannelGroup =
                                viewModel.selectedChannelGroup.value
                            if (selectedChannelGroup?.selectedSecondaryPaymentChannel != null) {
                                viewModel.clearSecondaryChannel()
                            }
                        }

                        // A secondary choice leaves the primary channel alone and only verifies.
                        SelectorIndex.SECONDARY -> {
                            viewModel.secondaryChannel.value =
                                SelectedPaymentChannelJson.parse(
                                    b.getString(
                                        "data"
                                    )
                                )
                            viewModel.refreshSummary()
                        }
                    }

                }
            }

            1 -> {
                // In this mode the second argument is an Int index and the first is passed to the
                // dialog together with it. The dialog uses the fragment's tag and an event handler
                // that does nothing.
                val index = second as Int
                with(fragment) {
                    logger.log("displaying displayItemImageDialog tag: $tag")
                    ItemImageDialog(
                        k,
                        index,
                        EventHandler {}
                    ).show(parentFragmentManager.beginTransaction(), tag)
                }

            }

            // Ignores both arguments beyond the cast of the first.
            2 -> {
                with(fragment) {
                    viewModel.refreshSummary()
                }
            }

            else -> {
                val b = second as Bundle
                with(fragment) {
                    val paidResult = if (Build.VERSION.SDK_INT >= 33) {
                        b.getPaidResultSimple()
                    } else {
                        b.getParcelable<SimplePaidResult>("paidResult")
                    }
                    // Only a PaymentSuccess2 reaches handleCallback. Every other result, null
                    // included, falls back.
                    when (paidResult) {
                        is PaymentSuccess2 -> {
                            handleCallback(
                                viewModel.paymentRef,
                                viewModel.paymentSummaryToken,
                                paidResult.paidToken
                            )
                        }

                        EmptyParcelable -> {
                            handleFallback()
                        }

                        else -> {
                            handleFallback()
                        }
                    }
                }
            }

        }
    }
}
