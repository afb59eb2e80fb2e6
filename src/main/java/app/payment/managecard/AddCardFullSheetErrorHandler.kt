/*
 * Handles the add-card sheet's error and close callbacks, with the constructor index choosing the
 * behaviour. Index 0 pops the back stack and ignores the value. Index 1 treats the value as an
 * exception: a GroupException marks each matching card field invalid, and any other exception
 * shows a generic invalid-card dialog. Every other index ignores the value and shows the save-card
 * error dialog.
 */
package app.payment.managecard

import androidx.navigation.fragment.findNavController
import app.coroutines2.showErrorDialog
import app.coroutines2.showErrorDialogWithIcon
import com.galvara.core.model.GroupException
import com.galvara.core.model.payment.exception.CardInputException
import com.galvara.payment.R
import com.galvara.payment.ui.managePayment.AddCardFullSheetFragment

class AddCardFullSheetErrorHandler(
    private val fragment: AddCardFullSheetFragment,
    private val index: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The index selects which of the fragment's callbacks this instance stands for.
        when (index) {
            0 -> {
                fragment.findNavController().popBackStack()
            }
            1 -> {
                // The cast throws ClassCastException if the value is null or is not an Exception.
                val error = value as Exception
                if (error is GroupException) {
                    // Each sub-exception marks its own field, so a group holding both the
                    // card-number and security-code errors marks both fields invalid. Repeats mark
                    // the same field again, and entries matching none of the four cases are
                    // skipped.
                    for (subException in error.exceptions) {
                        when (subException) {
                            CardInputException.CardInputEmptyCardHolderOrIncorrectException -> fragment.binding.cardFillOut.setCardNameStateToInvalid()
                            CardInputException.CardInputInvalidCardNumberException -> fragment.binding.cardFillOut.setCardNumberStateToInvalid()
                            CardInputException.CardInputInvalidExpirationDateException -> fragment.binding.cardFillOut.setCardExpiryDateStateToInvalid()
                            CardInputException.CardInputInvalidSecurityCodeException -> fragment.binding.cardFillOut.setCardCvvStateToInvalid()
                        }
                    }
                } else {
                    // Errors that are not grouped mark no field and only show this dialog.
                    fragment.showErrorDialog(
                        R.string.tchlth_lbl_vldt_crdt,
                        R.string.tchlth_err_lbl_vldt_crdt,
                        null,
                        R.string.tchlth_err_btn_ok,
                        androidx.room.g(18),
                        "InvalidCardDialog",
                    )
                }
            }
            else -> {
                val title = fragment.getString(2132017937)
                val message = fragment.getString(2132017936)
                val buttonText = fragment.getString(2132017471)
                // The details text is a formatted string that takes another resource string as its
                // argument.
                val details = fragment.getString(2132017902, fragment.getString(2132017449))
                fragment.showErrorDialogWithIcon(
                    title,
                    2131231522,
                    message,
                    details,
                    buttonText,
                    androidx.room.g(18),
                    "SaveCardErrorDialog",
                )
            }
        }
    }
}
