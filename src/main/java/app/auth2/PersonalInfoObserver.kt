package app.auth2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.galvara.core.view.FormDateView
import com.galvara.core.view.FormSexView
import com.galvara.core.view.FormTextFieldView
import com.galvara.iam.R
import com.galvara.iam.ui.PersonalInfoRegistrationFragment
import app.phone.ValidationError

/**
 * kind 0 marks fields invalid from a validation error list. 1 moves to the next destination. Any
 * other value shows a generic error dialog.
 */
class PersonalInfoObserver(
    private val fragment: PersonalInfoRegistrationFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // An empty list leaves every field unchanged. Fields are only ever set INVALID
                // here, never reset.
                val errors = value as List<ValidationError>

                errors.forEach {
                    // Each field is the one PersonalInfoActionRunner reads that value from.
                    when (it) {
                        ValidationError.BIRTH_DATE_EMPTY, ValidationError.BIRTH_DATE_INVALID -> {
                            fragment.binding.idIssuedOnField.state = FormDateView.FormDateState.INVALID
                        }

                        ValidationError.EMAIL_EMPTY, ValidationError.EMAIL_INVALID -> {
                            fragment.binding.idExpiredOnField.setState(FormTextFieldView.FieldState.INVALID)
                        }

                        ValidationError.PHONE_NUMBER_EMPTY, ValidationError.PHONE_NUMBER_INVALID -> {
                            fragment.binding.idNumberField.setState(FormTextFieldView.FieldState.INVALID)
                        }

                        ValidationError.FIRSTNAME_EMPTY -> {
                            fragment.binding.surnameEnField.setState(FormTextFieldView.FieldState.INVALID)
                        }

                        ValidationError.LASTNAME_EMPTY -> {
                            fragment.binding.firstNameEnField.setState(FormTextFieldView.FieldState.INVALID)
                        }

                        ValidationError.GENDER_EMPTY -> {
                            fragment.binding.sexField.state = FormSexView.FormSexState.INVALID
                        }

                        // The form has no address field.
                        ValidationError.ADDRESS_INVALID -> Unit
                    }
                }
            }

            1 -> {
                fragment.findNavController()
                    .navigate(ActionOnlyNavDirections(R.id.action_personalInfoRegistrationFragment_to_createAccountSuccessFragment))
            }

            else -> {
                // value must still be a String or this cast throws. The dialog text comes from
                // resources instead.
                val desc = value as String

                // The dialog's button runs PersonalInfoActionRunner with kind 2, which finishes the
                // hosting activity.
                fragment.showErrorDialog(
                    description = fragment.getString(R.string.something_wrong),
                    retryCallback = { PersonalInfoActionRunner(fragment, 2).invoke() }
                )

            }
        }


    }
}
