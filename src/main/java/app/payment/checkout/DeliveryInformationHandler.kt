/*
 * Routes values posted for the delivery information form to the fragment's views. The type given
 * at construction decides how the untyped value is read: a chosen location, an address id to hand
 * back, field validation errors, an add-address failure, a saved address to prefill, or whether
 * the form may be left. Each branch casts the value to what it expects, so a value of another type
 * throws ClassCastException.
 */
package app.payment.checkout

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.coroutines2.showAlertDialog
import app.coroutines2.showConfirmDialog
import app.phone.FieldValidator
import com.galvara.core.model.payment.LocationModel
import com.galvara.core.model.payment.SaveAddressUIModel
import com.galvara.core.model.payment.SelectedLocationToSelectableSectionUIModelMapper
import com.galvara.core.view.FormTextFieldView
import com.galvara.payment.ui.DeliveryInformationFragment
import com.galvara.payment.view.SelectableLocationSectionView

// One instance handles one of the fragment's callbacks, chosen by type.
class DeliveryInformationHandler(
  private val fragment: DeliveryInformationFragment,
  private val type: Int,
) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    when (type) {
      0 -> (it as LocationModel).let { locationModel ->
        fragment.binding.locationSection.bindData(
            SelectedLocationToSelectableSectionUIModelMapper().map(locationModel))
      }
      1 -> {
        // Sets the result before popping so the previous screen can read data-address-id from its
        // request-add-address result; the id may be null.
        fragment.setFragmentResult("request-add-address", bundleOf("data-address-id" to (it as Int?)))
        fragment.findNavController().popBackStack()
      }
      2 -> {
        // A null list changes nothing. Each listed error only marks its field INVALID, and fields
        // not listed keep their state, so both phone errors land on the same field.
        @Suppress("UNCHECKED_CAST")
        val errors = it as List<FieldValidator>?
        if (errors != null) {
          for (error in errors) {
            when (error) {
              FieldValidator.InvalidContactName ->
                fragment.binding.contactNameField.setState(FormTextFieldView.State.INVALID)
              FieldValidator.InvalidLocation ->
                fragment.binding.locationSection.setState(SelectableLocationSectionView.State.INVALID)
              FieldValidator.InvalidPhoneNumber ->
                fragment.binding.phoneNumberField.setState(FormTextFieldView.State.INVALID)
              FieldValidator.InvalidName ->
                fragment.binding.nameField.setState(FormTextFieldView.State.INVALID)
              FieldValidator.InvalidPhoneNumberFormat ->
                fragment.binding.phoneNumberField.setState(FormTextFieldView.State.INVALID)
            }
          }
        }
      }
      3 -> {
        // Only null passes this cast.
        it as Nothing?
        fragment.showAlertDialog(2132017245, 2132017244,
            fragment.getString(2132017902, fragment.getString(2132017449)), 2132017180,
            AlertDialogAction(1), "addAdressFailureDialog")
      }
      4 -> {
        val model = it as SaveAddressUIModel
        // Prefills the text fields; the location section is not set here.
        fragment.binding.nameField.setText(model.name)
        fragment.binding.phoneNumberField.setText(model.phoneNumber)
        fragment.binding.contactNameField.setText(model.contactName)
        fragment.binding.noteField.setText(model.note)
      }
      else -> {
        // true leaves at once; false asks for confirmation first, and ConfirmDialogAction handles
        // the answer.
        if (it as Boolean) {
          fragment.findNavController().popBackStack()
        } else {
          fragment.showConfirmDialog(2132017801, 2132017800, 2132017426, 2132017432, null,
              ConfirmDialogAction(fragment, 0))
        }
      }
    }
  }
}
