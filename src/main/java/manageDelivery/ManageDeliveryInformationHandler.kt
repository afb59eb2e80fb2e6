/*
 * Dispatches the address form's one-argument callbacks by the action code fixed at construction,
 * and each code expects its own payload type. Some codes show notices or confirmation dialogs,
 * code 1 fills the text fields from a saved model, code 7 binds the chosen location, and the
 * fallback code marks invalid fields from a validation result. What happens after a notice or
 * dialog is handed over as a SharedAction or ManageDeliveryInformationAction object and is not run
 * here.
 */
package manageDelivery

import actions.SharedAction
import androidx.navigation.fragment.findNavController
import base.showAlertDialog
import base.showNotice
import com.galvara.core.model.payment.LocationModel
import com.galvara.core.model.payment.SaveAddressUIModel
import com.galvara.core.model.payment.SelectedLocationToSelectableSectionUIModelMapper
import com.galvara.core.view.FormTextFieldView
import com.galvara.payment.ui.manageDelivery.ManageDeliveryInformationFragment
import com.galvara.payment.view.SelectableLocationSectionView
import validation.AddressInputError

class ManageDeliveryInformationHandler(
    private val fragment: ManageDeliveryInformationFragment,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // Code 0 accepts only a null payload; any other value throws ClassCastException
                // before the notice is shown.
                if (p1 != null) {
                    throw ClassCastException()
                }
                fragment.showNotice(2132017225, 2131100597, 2132017224, 2131231530, SharedAction(9))
            }
            1 -> {
                val model = p1 as SaveAddressUIModel
                fragment.binding.nameField.setText(model.name)
                fragment.binding.phoneNumberField.setText(model.phoneNumber)
                fragment.binding.contactNameField.setText(model.contactName)
                fragment.binding.noteField.setText(model.note)
            }
            // Unlike codes 0, 3 and 4, this notice passes null as its third argument and gives
            // action 5 of ManageDeliveryInformationAction as its follow-up.
            2 -> fragment.showNotice(2132017718, 2131099924, null, 2131231223, ManageDeliveryInformationAction(fragment, 5))
            3 -> fragment.showNotice(2132017717, 2131100597, 2132017716, 2131231530, SharedAction(9))
            4 -> fragment.showNotice(2132018928, 2131100597, 2132018927, 2131231530, SharedAction(9))
            5 -> fragment.onSaveCompleted()
            6 -> {
                val booleanValue = p1 as Boolean
                // A true payload leaves the form by popping the back stack; false keeps the user
                // on the form behind an alert dialog whose follow-up is action 4.
                if (booleanValue) {
                    fragment.findNavController().popBackStack()
                } else {
                    fragment.showAlertDialog(2132017763, 2132017762, 2132017404, 2132017410, null, ManageDeliveryInformationAction(fragment, 4))
                }
            }
            7 -> {
                val model = p1 as LocationModel
                fragment.binding.locationSection.bind(SelectedLocationToSelectableSectionUIModelMapper().map(model))
            }
            8 -> {
                val booleanValue = p1 as Boolean
                // Works the same as code 6, except that the dialog's follow-up is action 1.
                if (booleanValue) {
                    fragment.findNavController().popBackStack()
                } else {
                    fragment.showAlertDialog(2132017763, 2132017762, 2132017404, 2132017410, null, ManageDeliveryInformationAction(fragment, 1))
                }
            }
            9 -> fragment.onSaveCompleted()
            else -> {
                // Marks every field reported by validation as invalid
                val errors = p1 as List<AddressInputError>?
                if (errors != null) {
                    for (error in errors) {
                        when (error) {
                            AddressInputError.ContactName -> fragment.binding.contactNameField.setState(FormTextFieldView.State.INVALID)
                            AddressInputError.Location -> fragment.binding.locationSection.setState(SelectableLocationSectionView.State.INVALID)
                            AddressInputError.PhoneNumber -> fragment.binding.phoneNumberField.setState(FormTextFieldView.State.INVALID)
                            AddressInputError.Name -> fragment.binding.nameField.setState(FormTextFieldView.State.INVALID)
                            AddressInputError.PhoneNumberFormat -> fragment.binding.phoneNumberField.setState(FormTextFieldView.State.INVALID)
                        }
                    }
                }
            }
        }
    }
}
