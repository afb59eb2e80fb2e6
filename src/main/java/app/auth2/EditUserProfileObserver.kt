/*
 * Applies values from several edit-profile streams to the fragment's bound views, its navigation
 * and its dialogs, with kind choosing which stream a given instance handles. Each branch casts the
 * value to the type its stream carries, so an instance created with the wrong kind fails with
 * ClassCastException. Validation errors only move fields into an invalid state, and nothing here
 * moves them back. Dialog follow-ups go to EditUserProfileCallback, with kind 4 for the
 * confirmation dialog and kind 3 for the error dialog.
 */
package app.auth2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.coroutines2.BaseDialogFragment
import app.phone.ValidationError
import auth.LoginMethod
import com.galvara.core.view.FormDateView
import com.galvara.core.view.FormSexView
import com.galvara.core.view.FormTextFieldView
import com.galvara.iam.ui.EditUserProfileFragment

class EditUserProfileObserver(private val fragment: EditUserProfileFragment, private val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val errors = p1 as List<ValidationError>
                // Several errors share one view. A list with both FIRSTNAME_EMPTY and
                // LASTNAME_EMPTY sets inputName to INVALID twice with the same result, and an
                // empty list changes nothing.
                for (error in errors) {
                    when (error) {
                        ValidationError.BIRTH_DATE_EMPTY -> fragment.binding.inputBirthDate.setState(FormDateView.FormDateState.INVALID)
                        ValidationError.FIRSTNAME_EMPTY -> fragment.binding.inputName.setState(FormTextFieldView.FieldState.INVALID)
                        ValidationError.PHONE_NUMBER_EMPTY -> fragment.binding.inputPhoneNumber.setState(FormTextFieldView.FieldState.INVALID)
                        ValidationError.BIRTH_DATE_INVALID -> fragment.binding.inputBirthDate.setState(FormDateView.FormDateState.INVALID)
                        ValidationError.LASTNAME_EMPTY -> fragment.binding.inputName.setState(FormTextFieldView.FieldState.INVALID)
                        ValidationError.ADDRESS_INVALID -> fragment.binding.inputAddress.setState(FormTextFieldView.FieldState.INVALID)
                        ValidationError.EMAIL_EMPTY, ValidationError.EMAIL_INVALID -> fragment.binding.inputEmail.setState(FormTextFieldView.FieldState.INVALID)
                        ValidationError.PHONE_NUMBER_INVALID -> fragment.binding.inputPhoneNumber.setState(FormTextFieldView.FieldState.INVALID)
                        ValidationError.GENDER_EMPTY -> fragment.binding.inputGender.setState(FormSexView.FormSexState.INVALID)
                    }
                }
            }
            1 -> {
                // The Unit payload only signals completion; navigation uses the same action id as
                // the true case of kind 2.
                val result = p1 as Unit
                fragment.findNavController().navigate(ActionOnlyNavDirections(2131361871))
            }
            2 -> {
                val isUpdated = p1 as Boolean
                if (isUpdated) {
                    fragment.findNavController().navigate(
                        ActionOnlyNavDirections(2131361871)
                    )
                } else {
                    // When the flag is false, no navigation happens; instead a confirmation dialog
                    // is shown whose callback is EditUserProfileCallback kind 4.
                    BaseDialogFragment.showConfirmationDialog(
                        fragment,
                        2132017858,
                        2132017857,
                        2132017426,
                        2132017432,
                        null,
                        EditUserProfileCallback(
                            fragment,
                            4
                        )
                    )
                }
            }
            3 -> {
                // EMAIL leaves the phone field editable, MSISDN disables it and caps its text at
                // 10 characters, and null or any other value throws NoWhenBranchMatchedException.
                val verificationType = p1 as LoginMethod?
                when (verificationType) {
                    LoginMethod.EMAIL -> fragment.binding.inputPhoneNumber.setState(FormTextFieldView.FieldState.NORMAL)
                    LoginMethod.MSISDN -> {
                        fragment.binding.inputPhoneNumber.setState(FormTextFieldView.FieldState.DISABLE)
                        fragment.binding.inputPhoneNumber.setTextMaxLength(10)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val throwable = p1 as Throwable
                // The dialog text comes from string resources, the two string literals are passed
                // to showErrorDialog as they stand, and EditUserProfileCallback kind 3 is its
                // button action.
                BaseDialogFragment.showErrorDialog(
                    fragment,
                    fragment.getString(2132017905),
                    null,
                    fragment.getString(2132017904),
                    "errorGetLoginMethod",
                    fragment.getString(2132017428),
                    EditUserProfileCallback(
                        fragment,
                        3
                    ),
                    "getLoginMethodError"
                )
            }
        }
        return Unit
    }
}
