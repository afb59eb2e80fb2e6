/*
 * Handles the add-card sheet's actions, with the constructor index choosing which one runs. Index
 * 0 reads the typed card from the binding, starts token generation on the fragment's view model
 * and clears the form. Index 1 shows the CVV help dialog, and any other index closes the sheet.
 * The token request runs inside the view model's launchWithMessage, and CardSaveCollector receives
 * each emitted result.
 */
package app.payment.managecard

import androidx.navigation.fragment.findNavController
import app.payment2.CardInputParams
import com.galvara.core.model.payment.CardUIModel
import com.galvara.payment.R
import com.galvara.payment.ui.managePayment.AddCardFullSheetFragment

class AddCardFullSheetActions(
    private val fragment: AddCardFullSheetFragment,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        // A local extension, so it can reach the view model's use case and launchWithMessage; it
        // copies each CardUIModel field unchanged into CardInputParams.
        fun AddCardViewModel.generateCardToken(cardInputFields: CardUIModel) {
            launchWithMessage {
                generateCardTokenUseCase.asFlow(
                    CardInputParams(
                        name = cardInputFields.name,
                        number = cardInputFields.number,
                        expiryMonth = cardInputFields.expiryMonth,
                        expiryYear = cardInputFields.expiryYear,
                        cvv = cardInputFields.cvv,
                    )
                ).collect(CardSaveCollector(this))
            }
        }

        // The index selects which of the fragment's callbacks this instance stands for.
        when (index) {
            0 -> {
                val cardInputFields = fragment.binding.cardFillOut.cardInputFields
                fragment.viewModel.generateCardToken(cardInputFields)
                // The form is reset as soon as the request is launched, without waiting for the
                // token result.
                fragment.binding.cardFillOut.reset()
            }
            1 -> {
                fragment.showInfoDialog(
                    titleRes = R.string.tchlth_crdt_crd_lbl,
                    drawableRes = R.drawable.ic_cvv,
                    messageRes = R.string.tchlth_ad_crdt_cvv_lbl_infp,
                    buttonTextRes = R.string.tchlth_err_btn_ok,
                    positiveActionClick = androidx.room.g(18),
                    tag = "CVVInfoDialog",
                )
            }
            else -> {
                // Indexes other than 0 and 1 all land here and pop the back stack.
                fragment.findNavController().popBackStack()
            }
        }
    }

}
