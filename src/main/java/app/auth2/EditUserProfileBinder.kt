/*
 * Builds the edit-profile view binding from an inflated root by looking up eight child views in a
 * fixed order and passing them, with the root, to the binding constructor. The lookups are nested,
 * so each runs only after the previous one found its view. The first miss stores that id, and
 * control falls out of the nesting to a single throw. Callers therefore get either a fully
 * populated binding or a NullPointerException naming the missing resource, never a partial
 * binding.
 */
package app.auth2

import com.weldalia.elrotra.R
import android.view.View
import android.widget.ScrollView
import androidx.viewbinding.ViewBindings
import com.galvara.core.view.FormDateView
import com.galvara.core.view.FormSexView
import com.galvara.core.view.FormTextFieldView
import com.galvara.core.view.IconButtonView
import com.galvara.core.view.PrimaryButtonView
import com.galvara.iam.databinding.FragmentEditUserProfileBinding

class EditUserProfileBinder : Function1<View, FragmentEditUserProfileBinding> {
    override operator fun invoke(view: View): FragmentEditUserProfileBinding {
        // Resource id of the first child view that could not be found
        var missingId = 0
        // Lookup order decides which view is reported: if both backBtn and inputEmail are absent,
        // only backBtn's id reaches the exception, and inputEmail is reported only once backBtn is
        // found.
        val backBtn =
            ViewBindings.findChildViewById<IconButtonView>(view, R.id.imageView_00e8)
        if (backBtn == null) {
            missingId = R.id.imageView_00e8
        } else {
            val btnSave =
                ViewBindings.findChildViewById<PrimaryButtonView>(view, 2131362148)
            if (btnSave == null) {
                missingId = 2131362148
            } else {
                val inputBirthDate =
                    ViewBindings.findChildViewById<FormDateView>(view, 2131362563)
                if (inputBirthDate == null) {
                    missingId = 2131362563
                } else {
                    val inputGender =
                        ViewBindings.findChildViewById<FormSexView>(view, 2131362592)
                    if (inputGender == null) {
                        missingId = 2131362592
                    } else {
                        val inputName =
                            ViewBindings.findChildViewById<FormTextFieldView>(view, 2131362593)
                        if (inputName == null) {
                            missingId = 2131362593
                        } else {
                            val inputAddress =
                                ViewBindings.findChildViewById<FormTextFieldView>(view, 2131362594)
                            if (inputAddress == null) {
                                missingId = 2131362594
                            } else {
                                val inputEmail =
                                    ViewBindings.findChildViewById<FormTextFieldView>(view, 2131362595)
                                if (inputEmail == null) {
                                    missingId = 2131362595
                                } else {
                                    val inputPhoneNumber =
                                        ViewBindings.findChildViewById<FormTextFieldView>(view, 2131362596)
                                    if (inputPhoneNumber == null) {
                                        missingId = 2131362596
                                    } else {
                                        // The root itself is cast to ScrollView, so a layout whose
                                        // root is another view type fails here with
                                        // ClassCastException instead of the missing-view error.
                                        return FragmentEditUserProfileBinding(
                                            view as ScrollView,
                                            backBtn,
                                            btnSave,
                                            inputBirthDate,
                                            inputGender,
                                            inputName,
                                            inputAddress,
                                            inputEmail,
                                            inputPhoneNumber
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup failed. getResourceName turns the stored id into its
        // package:type/entry name for the message, and itself throws Resources.NotFoundException
        // for an id the resources do not know.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(
                missingId
            )
        )
    }
}
