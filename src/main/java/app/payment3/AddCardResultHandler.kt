/*
 * Handles the outcome of saving a card, with kind choosing the case: 0 gets the saved channel, 1
 * gets an input-validation exception, and anything else is a failed response. On success the
 * serialized channel goes back through the fragment result API and the sheet closes. On failure,
 * single card fields are flagged or an error dialog is shown.
 */
package app.payment3

import com.galvara.payment.R

import listener.ClickHandler
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.base.BaseBottomSheetFragment
import com.galvara.core.model.GroupException
import com.galvara.core.model.payment.SelectedPaymentChannel
import com.galvara.core.model.payment.exception.CardInputException
import com.galvara.payment.ui.AddCardBottomSheetFragment
import json.SelectedChannelSerializer

internal class AddCardResultHandler(private val fragment: AddCardBottomSheetFragment, private val kind: Int) : Function1<Any?, Unit> {
	override fun invoke(p1: Any?) {
		when (kind) {
			0 -> {
				val selectedPaymentChannel = p1 as SelectedPaymentChannel
				val serializedChannel = SelectedChannelSerializer.serialize(selectedPaymentChannel)
				val result = bundleOf("bundle-added-card" to serializedChannel)
				// The result is set before popping, so it is already stored under the request key
				// when the previous destination resumes.
				fragment.setFragmentResult("request-add-card", result)
				fragment.findNavController().popBackStack()
			}
			1 -> {
				val exception = p1 as Exception
				// Each child that equals a known card-input exception flags its field, so several
				// fields can be marked at once; unknown children and an empty group mark nothing.
				if (exception is GroupException) {
					for (childException in exception.exceptions) {
						if (childException == CardInputException.CardInputEmptyCardHolderOrIncorrectException) {
							(fragment.binding.cardInput).setCardNameStateToInvalid()
						} else if (childException == CardInputException.CardInputInvalidCardNumberException) {
							(fragment.binding.cardInput).setCardNumberStateToInvalid()
						} else if (childException == CardInputException.CardInputInvalidExpirationDateException) {
							(fragment.binding.cardInput).setCardExpiryDateStateToInvalid()
						} else if (childException == CardInputException.CardInputInvalidSecurityCodeException) {
							(fragment.binding.cardInput).setCardCvvStateToInvalid()
						}
					}
				} else {
					// Any exception that is not a group gets the generic invalid-card dialog,
					// tagged InvalidCardDialog.
					BaseBottomSheetFragment.displayErrorDialog(
						fragment,
						R.string.title_invalid_card_error_dialog,
						R.string.desc_invalid_card_error_dialog,
						null,
						R.string.action_ok,
						ClickHandler(11),
						"InvalidCardDialog",
						128
					)
				}
			}
			else -> {
				// The preposition string is formatted into the unknown-failure message, which is
				// passed as the dialog's extra text.
				val messageArgument = fragment.getString(R.string.preposition_of)
				BaseBottomSheetFragment.displayErrorDialog(
					fragment,
					R.string.title_fail_response_error_dialog,
					R.string.desc_fail_response_error_dialog,
					fragment.getString(R.string.unknown_fail_response_message, messageArgument),
					R.string.action_ok,
					ClickHandler(11),
					"SaveCardErrorDialog",
					128
				)
			}
		}
	}
}
