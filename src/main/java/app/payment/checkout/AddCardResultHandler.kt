/*
 * Routes the outcome of an add-card attempt back into the bottom sheet fragment, using the integer
 * mode fixed at construction to decide how to read the value. In mode 0 the value is the selected
 * payment channel: it is published as JSON through the fragment result API and the sheet closes.
 * In mode 1 the value is an exception, which either marks card fields invalid or shows a generic
 * dialog. Any other mode shows the save-card error dialog. All work runs inside the fragment's
 * scope, so its binding, dialogs and navigation controller are used directly.
 */
package app.payment.checkout

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.SelectedPaymentChannelJson
import com.galvara.core.model.GroupException
import com.galvara.core.model.payment.SelectedPaymentChannel
import com.galvara.core.model.payment.exception.CardInputException
import com.galvara.payment.R
import com.galvara.payment.ui.AddCardBottomSheetFragment

/**
 * The type parameter is unchecked, so each mode must be paired with a matching value type; the
 * casts in invoke throw ClassCastException otherwise.
 */
class AddCardResultHandler<E>(
    private val fragment: AddCardBottomSheetFragment,
    private val mode: Int,
) : (E) -> Unit {

    override fun invoke(param: E) {
        fragment.run {
            fun showAddCardErrorException(throwable: Throwable) {
                // A GroupException can carry several field errors at once, so each one is mapped
                // to its own input field. Any other throwable gets one generic dialog, and no
                // field is marked.
                if (throwable is GroupException) {

                    fun isCardNameException(exception: Exception): Boolean {
                        return exception == CardInputException.CardInputEmptyCardHolderOrIncorrectException
                    }

                    fun isCardNumberException(exception: Exception): Boolean {

                        return exception == CardInputException.CardInputInvalidCardNumberException
                    }

                    fun isCardExpiryDateException(exception: Exception): Boolean {
                        return exception == CardInputException.CardInputInvalidExpirationDateException
                    }

                    fun isCardCvvCodeException(exception: Exception): Boolean {
                        return exception == CardInputException.CardInputInvalidSecurityCodeException
                    }

                    // Each listed exception is compared by equality with the fixed error
                    // instances. One that matches none is skipped, and a duplicate marks the same
                    // field again with no further effect.
                    for (exception in throwable.exceptions) {
                        if (isCardNameException(exception)) {
                            binding.cardFillOut.setCardNameStateToInvalid()
                        } else if (isCardNumberException(exception)) {
                            binding.cardFillOut.setCardNumberStateToInvalid()
                        } else if (isCardExpiryDateException(exception)) {
                            binding.cardFillOut.setCardExpiryDateStateToInvalid()
                        } else if (isCardCvvCodeException(exception)) {
                            binding.cardFillOut.setCardCvvStateToInvalid()
                        }
                    }

                } else {
                    displayErrorDialog(
                        title = R.string.payments_error_add_card_title,
                        message = R.string.payments_error_add_card_desc,
                        subTitle = null,
                        positiveButtonText = R.string.btn_ok,
                        callback = {},
                        tag = "InvalidCardDialog"
                    )
                }
            }

            fun showSaveCardErrorExceptionDialog() {
                // Unlike the add-card dialog, this one has a subtitle: the call-center string is
                // formatted into the description text.
                displayErrorDialog(
                    title = R.string.payments_error_save_card_title,
                    message = R.string.payments_error_save_card_header,
                    subTitle = getString(R.string.payments_error_save_card_desc, getString(R.string.call_center)),
                    positiveButtonText = R.string.btn_ok,
                    callback = {},
                    tag = "SaveCardErrorDialog"
                )
            }

            when (mode) {
                0 -> {
                    val json = SelectedPaymentChannelJson.toJson(param as SelectedPaymentChannel)
                    // The result is stored under the request key before popBackStack, so it is
                    // already waiting for the previous screen when the sheet leaves. The receiver
                    // reads it from the bundle key bundle-added-card.
                    setFragmentResult(
                        "request-add-card", bundleOf("bundle-added-card" to json)
                    )
                    findNavController().popBackStack()
                }

                1 -> showAddCardErrorException(param as Exception)

                else -> showSaveCardErrorExceptionDialog()
            }
        }

    }

}
