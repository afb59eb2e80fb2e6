/*
 * Holds the observers and click handlers of the add-card sheet. Each class picks its behaviour by
 * the kind given at construction, so one instance is made per observed event or clicked view. Both
 * run inside with(fragment), reaching its binding, view model, navigation and dialogs directly.
 * Any kind other than 0 or 1 falls to the last branch, which pops the back stack.
 */
package app.payment.managecard

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.dialog2.InfoDialog
import app.ui.components.DismissHandler
import com.galvara.core.model.GroupException
import com.galvara.core.model.payment.exception.CardInputException
import com.galvara.payment.R
import com.galvara.payment.ui.managePayment.AddCardFullSheetFragment

/**
 * Observers of AddCardFullSheetFragment, by kind: 0 cardValidationEvents (the card passed the
 * token check and is being saved: the form gives up focus), 1 saveCardErrors (field errors mark
 * their fields, anything else shows the save-card error dialog), 2 navigationEvents (card saved:
 * back to the card list).
 */
class AddCardObservers(
    private val fragment: AddCardFullSheetFragment,
    private val kind: Int,
) : Observer<Any?> {

    /**
     * Only kind 1 reads value; the other kinds ignore it.
     */
    override fun onChanged(value: Any?) {
        with(fragment) {
            when (kind) {
                0 -> binding.cardFillOut.clearAllFocus()
                1 -> {
                    // A value that is not a Throwable, null included, becomes null and takes the
                    // dialog branch.
                    val error = value as? Throwable
                    if (error is GroupException) {
                        // Every sub-exception marks its own field, so one event can turn several
                        // fields invalid. A sub-exception matching none of the four objects is
                        // skipped.
                        for (exception in error.exceptions) {
                            when (exception) {
                                CardInputException.CardInputEmptyCardHolderOrIncorrectException -> binding.cardFillOut.setCardNameStateToInvalid()
                                CardInputException.CardInputInvalidCardNumberException -> binding.cardFillOut.setCardNumberStateToInvalid()
                                CardInputException.CardInputInvalidExpirationDateException -> binding.cardFillOut.setCardExpiryDateStateToInvalid()
                                CardInputException.CardInputInvalidSecurityCodeException -> binding.cardFillOut.setCardCvvStateToInvalid()
                            }
                        }
                    } else {
                        // Any other failure opens this dialog. Its extra text is the save-card
                        // description formatted with the call-center string.
                        showErrorDialog(
                            title = R.string.payments_error_save_card_title,
                            description = R.string.payments_error_save_card_header,
                            additionalInfo = getString(R.string.payments_error_save_card_desc, getString(R.string.call_center)),
                            buttonText = R.string.btn_ok,
                            tag = "SaveCardErrorDialog",
                        )
                    }
                }
                else -> findNavController().popBackStack()
            }
        }
    }
}

/**
 * Click listeners of AddCardFullSheetFragment, by kind: 0 primary button (submit the typed card),
 * 1 CVV help, anything else the toolbar (close the sheet).
 */
class AddCardListeners(
    private val fragment: AddCardFullSheetFragment,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            when (kind) {
                // This submits the fields as typed at the moment of the tap. Reading
                // viewModelLazy.value creates the view model on first use.
                0 -> viewModelLazy.value.onSubmitCard(binding.cardFillOut.getCardInputFields())
                // The dismiss handler does nothing, so closing the CVV help leaves the sheet as it
                // was.
                1 -> InfoDialog(
                    getString(R.string.title_cvv_info),
                    R.drawable.cvv_back_example,
                    getString(R.string.description_cvv_info),
                    null,
                    getString(R.string.got_it),
                    DismissHandler({}, 0),
                    false,
                    null,
                    null,
                ).show(parentFragmentManager.beginTransaction(), "CVVInfoDialog")
                else -> findNavController().popBackStack()
            }
        }
    }
}
