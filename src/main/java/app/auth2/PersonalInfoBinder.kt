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

/**
 * Builds the view binding by looking up each required child in turn. The first missing one aborts
 * the whole binding.
 */
class PersonalInfoBinder : Function1<Any?, FragmentPersonalInfoRegistrationBinding> {
    override fun invoke(value: Any?): FragmentPersonalInfoRegistrationBinding {
        val view = value as View

        // id always names the lookup in progress, so the exception below reports the first missing
        // view.
        var id = R.id.btContinue
        val button = ViewBindings.findChildViewById<PrimaryButtonView>(view, R.id.btContinue)
        if (button != null) {
            id = R.id.idIssuedOnField
            val formDateView = ViewBindings.findChildViewById<FormDateView>(view, R.id.idIssuedOnField)
            if (formDateView != null) {
                id = R.id.sexField
                val formSexView = ViewBindings.findChildViewById<FormSexView>(view, R.id.sexField)
                if (formSexView != null) {
                    id = R.id.idExpiredOnField
                    val formTextFieldView = ViewBindings.findChildViewById<FormTextFieldView>(view, R.id.idExpiredOnField)
                    if (formTextFieldView != null) {
                        id = R.id.surnameEnField
                        val formTextFieldView2 = ViewBindings.findChildViewById<FormTextFieldView>(view, R.id.surnameEnField)
                        if (formTextFieldView2 != null) {
                            id = R.id.firstNameEnField
                            val formTextFieldView3 = ViewBindings.findChildViewById<FormTextFieldView>(view, R.id.firstNameEnField)
                            if (formTextFieldView3 != null) {
                                id = R.id.idNumberField
                                val formTextFieldView4 = ViewBindings.findChildViewById<FormTextFieldView>(view, R.id.idNumberField)
                                if (formTextFieldView4 != null) {
                                    // The root itself must be a ScrollView, or this cast throws
                                    // ClassCastException.
                                    return FragmentPersonalInfoRegistrationBinding(
                                        view as ScrollView,
                                        button,
                                        formDateView,
                                        formSexView,
                                        formTextFieldView,
                                        formTextFieldView2,
                                        formTextFieldView3,
                                        formTextFieldView4, formTextFieldView4, formTextFieldView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into a
        // readable name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}
