/*
 * Reacts to events from the address information form, with caseIndex picking one of eleven
 * behaviours for the single argument p1. Some cases show result dialogs. Others fill the form from
 * a SaveAddressUIModel, bind a picked location, handle leaving the screen or mark fields that
 * validation reported as invalid. Follow-up steps after a dialog go through
 * ManageDeliveryInformationAction with their own case numbers, and every case returns Unit.
 */
package address

import androidx.navigation.fragment.findNavController
import base.showConfirmationDialog
import base.showToastResultDialog
import com.galvara.core.model.payment.LocationModel
import com.galvara.core.model.payment.SaveAddressUIModel
import com.galvara.core.model.payment.SelectedLocationToSelectableSectionUIModelMapper
import com.galvara.core.view.FormTextFieldView
import com.galvara.payment.ui.manageDelivery.ManageDeliveryInformationFragment
import com.galvara.payment.view.SelectableLocationSectionView
import dialog.ResultDialogCallback
import validation.FieldError
import app.phone.FieldValidators

internal class ManageDeliveryInformationCallback(
    private val fragment: ManageDeliveryInformationFragment,
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {

            // Cases 0, 3 and 4 each show a result dialog that ResultDialogCallback(8) handles;
            // only their numeric arguments differ.
            0 -> fragment.showToastResultDialog(
                2132017245,
                2131100598,
                2132017244,
                2131231546,
                ResultDialogCallback(8)
            )

            1 -> {
                // p1 must be a SaveAddressUIModel. Its four text values are copied into the form,
                // and the location section is left as it is.
                val model = p1 as SaveAddressUIModel
                fragment.binding.manageDeliveryInformationContactName.setText(model.contactName)
                fragment.binding.manageDeliveryInformationPhone.setText(model.phoneNumber)
                fragment.binding.manageDeliveryAddressName.setText(model.name)
                fragment.binding.manageDeliveryInformationNote.setText(model.note)
            }

            // Unlike cases 0, 3 and 4, this dialog passes null as its third argument, and its
            // follow-up step is ManageDeliveryInformationAction case 5.
            2 -> fragment.showToastResultDialog(
                2132017755,
                2131099923,
                null,
                2131231231,
                ManageDeliveryInformationAction(fragment, 5)
            )

            3 -> fragment.showToastResultDialog(
                2132017754,
                2131100598,
                2132017753,
                2131231546,
                ResultDialogCallback(8)
            )

            4 -> fragment.showToastResultDialog(
                2132018950,
                2131100598,
                2132018949,
                2131231546,
                ResultDialogCallback(8)
            )

            // Cases 5 and 9 both close the screen through finishWithResult.
            5 -> fragment.finishWithResult()

            6 -> {
                // p1 must be a Boolean. True pops the back stack at once; false opens a
                // confirmation dialog whose follow-up step is ManageDeliveryInformationAction case
                // 4.
                if (p1 as Boolean) fragment.findNavController().popBackStack()
                else fragment.showConfirmationDialog(
                    2132017801,
                    2132017800,
                    2132017426,
                    2132017432,
                    null,
                    ManageDeliveryInformationAction(fragment, 4)
                )
            }

            // Maps the picked LocationModel to the section's UI model and binds that model to the
            // location view.
            7 -> {
                (p1 as LocationModel).run(
                    SelectedLocationToSelectableSectionUIModelMapper()::map
                ).run(fragment.binding.manageDeliveryLocation::bindUI)

            }

            8 -> {
                // Same as case 6, except that the confirmation dialog's follow-up step is
                // ManageDeliveryInformationAction case 1.
                if (p1 as Boolean) fragment.findNavController().popBackStack()
                else fragment.showConfirmationDialog(
                    2132017801,
                    2132017800,
                    2132017426,
                    2132017432,
                    null,
                    ManageDeliveryInformationAction(fragment, 1)
                )
            }

            9 -> fragment.finishWithResult()

            else -> {
                // Marks every field reported by validation as invalid.
                (p1 as List<FieldError>?)?.forEach { error ->
                    when (error) {
                        // A null list marks nothing. The phoneNumber and phoneNumberFormat errors
                        // both mark the phone field, and any error not listed here throws
                        // NoWhenBranchMatchedException.
                        FieldValidators.name -> fragment.binding.manageDeliveryAddressName.state =
                            FormTextFieldView.State.INVALID

                        FieldValidators.address -> fragment.binding.manageDeliveryLocation.state =
                            SelectableLocationSectionView.State.INVALID

                        FieldValidators.phoneNumber -> fragment.binding.manageDeliveryInformationPhone.state =
                            FormTextFieldView.State.INVALID

                        FieldValidators.contactName -> fragment.binding.manageDeliveryInformationContactName.state =
                            FormTextFieldView.State.INVALID

                        FieldValidators.phoneNumberFormat -> fragment.binding.manageDeliveryInformationPhone.state =
                            FormTextFieldView.State.INVALID

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
        // Every branch ends here, so each call returns Unit whatever the case.
        return Unit

    }
}
