/*
 * Handles results for the add-card sheet as single-argument callbacks, chosen by the constructor
 * type. Type 0 expects Unit and pops the back stack. Type 1 expects an Exception and either marks
 * form fields invalid or shows an invalid-card dialog. Any other type expects Unit and shows a
 * save-card error dialog. Each cast throws ClassCastException if the argument has a different
 * type.
 */
package app.payment.manage

import androidx.navigation.fragment.findNavController
import base.displayErrorDialog
import base.displayErrorDialogWithDefaults
import click.ClickHandler
import com.galvara.core.model.GroupException
import com.galvara.core.model.payment.exception.CardInputException
import com.galvara.payment.ui.managePayment.AddCardFullSheetFragment

// The type selects which of the fragment's callbacks this instance runs.
class AddCardFullSheetCallbacks(
    private val fragment: AddCardFullSheetFragment,
    private val type: Int,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (type) {
            0 -> {
                p1 as Unit
                fragment.findNavController().popBackStack()
                return Unit
            }
            1 -> {
                // A GroupException is split into its members, and each known card input error
                // marks its own field invalid. Unknown members are skipped, so a group holding
                // only unknown errors shows nothing at all. Example: a group with the invalid
                // number error and the invalid expiry error marks both of those fields and opens
                // no dialog. Any exception that is not a group shows the invalid-card dialog
                // instead.
                val it = p1 as Exception
                if (it is GroupException) {
                    for (ex in it.exceptions) {
                        if (ex == CardInputException.CardInputEmptyCardHolderOrIncorrectException) {
                            fragment.binding.paymentForm.setCardNameStateToInvalid()
                        } else if (ex == CardInputException.CardInputInvalidCardNumberException) {
                            fragment.binding.paymentForm.setCardNumberStateToInvalid()
                        } else if (ex == CardInputException.CardInputInvalidExpirationDateException) {
                            fragment.binding.paymentForm.setCardExpiryDateStateToInvalid()
                        } else if (ex == CardInputException.CardInputInvalidSecurityCodeException) {
                            fragment.binding.paymentForm.setCardCvvStateToInvalid()
                        }
                    }
                } else {
                    fragment.displayErrorDialogWithDefaults(
                        2132017861,
                        2132017860,
                        null,
                        2132017179,
                        ClickHandler(11), "InvalidCardDialog"
                    )
                }
                return Unit
            }
            else -> {
                p1 as Unit
                val title = fragment.getString(2132017898)
                val description = fragment.getString(2132017897)
                val retryText = fragment.getString(2132017449)
                // The contact text is a formatted string that takes another resource string as its
                // argument.
                val contactText = fragment.getString(2132017863, fragment.getString(2132017427))
                fragment.displayErrorDialog(
                    title, 2131231505, description, contactText, retryText,
                    ClickHandler(11),
                    "SaveCardErrorDialog"
                )
                return Unit
            }
        }
    }
}
