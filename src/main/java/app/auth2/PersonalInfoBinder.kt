/*
 * Builds the personal info screen's view binding from an inflated root by looking up seven child
 * views in a fixed order and passing them to the binding constructor. The lookups nest, so the
 * first missing view stops the search, and the thrown message names that view's resource.
 */
package app.auth2

import android.view.View
import android.widget.ScrollView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.FormDateView
import com.galvara.core.view.FormSexView
import com.galvara.core.view.FormTextFieldView
import com.galvara.core.view.PrimaryButtonView
import com.galvara.iam.R
import com.galvara.iam.databinding.FragmentPersonalInfoRegistrationBinding

class PersonalInfoBinder : Function1<Any?, FragmentPersonalInfoRegistrationBinding> {
    override fun invoke(value: Any?): FragmentPersonalInfoRegistrationBinding {
        val view = value as View

        // id is advanced before each lookup. If surnameEnField is missing, the exception names
        // surnameEnField even though btContinue, idIssuedOnField, sexField and idExpiredOnField
        // were found.
        var id = R.id.btContinue
        val btContinue = ViewBindings.findChildViewById<PrimaryButtonView>(view, R.id.btContinue)
        if (btContinue != null) {
            id = R.id.idIssuedOnField
            val idIssuedOnField = ViewBindings.findChildViewById<FormDateView>(view, R.id.idIssuedOnField)
            if (idIssuedOnField != null) {
                id = R.id.sexField
                val sexField = ViewBindings.findChildViewById<FormSexView>(view, R.id.sexField)
                if (sexField != null) {
                    id = R.id.idExpiredOnField
                    // idExpiredOnField is looked up as a FormTextFieldView, not a FormDateView.
                    val idExpiredOnField = ViewBindings.findChildViewById<FormTextFieldView>(view, R.id.idExpiredOnField)
                    if (idExpiredOnField != null) {
                        id = R.id.surnameEnField
                        val surnameEnField = ViewBindings.findChildViewById<FormTextFieldView>(view, R.id.surnameEnField)
                        if (surnameEnField != null) {
                            id = R.id.firstNameEnField
                            val firstNameEnField = ViewBindings.findChildViewById<FormTextFieldView>(view, R.id.firstNameEnField)
                            if (firstNameEnField != null) {
                                id = R.id.idNumberField
                                val idNumberField = ViewBindings.findChildViewById<FormTextFieldView>(view, R.id.idNumberField)
                                if (idNumberField != null) {
                                    // The root must be a ScrollView or this cast throws
                                    // ClassCastException. idNumberField and idExpiredOnField fill
                                    // the constructor's last two parameters as well.
                                    return FragmentPersonalInfoRegistrationBinding(
                                        view as ScrollView,
                                        btContinue,
                                        idIssuedOnField,
                                        sexField,
                                        idExpiredOnField,
                                        surnameEnField,
                                        firstNameEnField,
                                        idNumberField, idNumberField, idExpiredOnField
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the saved ID back into
        // its resource name.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}
