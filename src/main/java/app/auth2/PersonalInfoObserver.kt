package app.auth2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.coroutines2.BaseDialogFragment
import com.galvara.core.view.FormDateView
import com.galvara.core.view.FormSexView
import com.galvara.core.view.FormTextFieldView
import com.galvara.iam.R
import com.galvara.iam.ui.PersonalInfoRegistrationFragment
import app.phone.ValidationError
import validation.ValidationErrors

/**
 * arity 0 marks fields invalid from a validation error list. 1 moves to the next destination. Any
 * other value shows a generic error dialog.
 */
class PersonalInfoObserver(
    private val f: PersonalInfoRegistrationFragment,
    private val arity: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (arity) {
            0 -> {
                // An empty list leaves every field unchanged. Fields are only ever set INVALID
                // here, never reset.
                val errors = p1 as List<ValidationError>

                errors.forEach {
                    when (it) {
                        ValidationErrors.ERROR_ID_ISSUED_DATE -> {
                            f.binding.idIssuedOnField.state = FormDateView.State.INVALID
                        }

                        ValidationErrors.ERROR_ENGLIH_FIRST_NAME -> {
                            f.binding.idExpiredOnField.state = FormTextFieldView.State.INVALID
                        }

                        ValidationErrors.ERROR_ENGLIH_SUR_NAME -> {
                            f.binding.idNumberField.state = FormTextFieldView.State.INVALID
                        }

                        ValidationErrors.ERROR_ID_EXPIRED_DATE -> {
                            f.binding.idIssuedOnField.state = FormDateView.State.INVALID
                        }

                        ValidationErrors.ERROR_ID_NUMBER -> {
                            f.binding.idExpiredOnField.state = FormTextFieldView.State.INVALID
                        }

                        ValidationErrors.ERROR_BIRTHDATE -> {
                            f.binding.surnameEnField.state = FormTextFieldView.State.INVALID
                        }

                        ValidationErrors.ERROR_THAI_FIRST_NAME -> {
                            f.binding.firstNameEnField.state = FormTextFieldView.State.INVALID
                        }

                        ValidationErrors.ERROR_THAI_SUR_NAME -> {
                            f.binding.idNumberField.state = FormTextFieldView.State.INVALID
                        }

                        ValidationErrors.ERROR_GENDER -> {
                            f.binding.sexField.state = FormSexView.State.INVALID
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }

            1 -> {
                f.findNavController()
                    .navigate(ActionOnlyNavDirections(2131361894))
            }

            else -> {
                // p1 must still be a String or this cast throws. The dialog text comes from
                // resources instead.
                val desc = p1 as String

                // The debug link runs PersonalInfoActionRunner with arity 2, which finishes the
                // hosting activity.
                BaseDialogFragment.showErrorDialog(
                    f, desc = f.getString(R.string.something_wrong),
                    debugLink = PersonalInfoActionRunner(f, 2)
                )

            }
        }


    }
}
