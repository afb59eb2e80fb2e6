/*
 * Reacts to text edits in many input views through one TextWatcher, where type picks the class
 * that target is cast to and what happens; only afterTextChanged acts. The type numbers differ
 * from FocusChangeListener's for the same view class: a CVV field is 0 in both, but a coupon is 2
 * here and 3 there. Several branches set state or flags that FocusChangeListener reads when the
 * field loses focus.
 */
package app.payment.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import activity.detail.ui.SendEmailFragment
import com.galvara.core.view.FormTextFieldView
import com.galvara.core.view.SearchSuggestionTextFieldView
import com.galvara.payment.view.CardCVVTextFieldView
import com.galvara.payment.view.CardNumberTextFieldView
import com.galvara.payment.view.CouponView
import com.galvara.payment.view.PhoneNumberView
import com.galvara.search.view.SearchInputView
import kotlinx.coroutines.flow.update

class TextChangeListener(val target: Any,
                         val type: Int) : TextWatcher {

    /**
     * This callback and onTextChanged do nothing for any type.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        when (type) {

            else -> {

            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        when (type) {

            else -> {

            }
        }
    }

    override fun afterTextChanged(s: Editable?) {

        when (type) {
            0 -> {
                val view = target as CardCVVTextFieldView
                // hasTextChanged is the flag FocusChangeListener reads on blur. An INVALID field
                // goes back to NORMAL with the resource that listener applies on focus.
                view.hasTextChanged = true
                if (view.state == CardCVVTextFieldView.State.INVALID) {
                    view.state = CardCVVTextFieldView.State.NORMAL
                    (view.binding.first as android.widget.EditText).setBackgroundResource(2131230985)
                }
            }
            1 -> {
                val view = target as CardNumberTextFieldView
                view.hasTextChanged = true
                if (view.state == CardNumberTextFieldView.State.INVALID) {
                    view.state = CardNumberTextFieldView.State.NORMAL
                    view.binding.input.setBackgroundResource(2131230985)
                }
            }
            2 -> {
                // The apply button is enabled only while the text is non-empty. An edit after an
                // invalid or applied result returns the coupon to entered and gives it the
                // focused-coupon resource.
                val view = target as CouponView
                (view.binding.firstView as com.galvara.core.view.DrawableBackgroundButtonView).setButtonEnabled(!s.isNullOrEmpty())
                // Editing clears a previous result
                if (view.state == CouponState.CouponStateInvalid || view.state == CouponState.CouponStateApplied) {
                    view.state = CouponState.CouponStateEntered
                    (view.binding.firstView as com.galvara.core.view.DrawableBackgroundButtonView).setButtonEnabled(!s.isNullOrEmpty())
                    (view.binding.fifthView as android.widget.EditText).setBackgroundResource(2131230914)
                }
            }
            3 -> {
                val view = target as PhoneNumberView
                (view.binding.thirdView as com.galvara.core.view.DrawableBackgroundButtonView).setButtonEnabled(!s.isNullOrEmpty())
                // The state is set to PhoneNumberValid on every edit, whatever the text, while the
                // button follows whether the text is empty.
                view.setState(PhoneNumberValid)
            }
            4 -> {
                val view = target as FormTextFieldView
                // Any edit marks the field FOCUS_OR_TYPING, which drops a remembered invalid
                // state, and the listener gets the text with surrounding spaces trimmed.
                view.state = FormTextFieldView.FieldState.FOCUS_OR_TYPING
                view.textChangedListener?.invoke(s.toString().trim())
            }
            5 -> {
                val view = target as SearchSuggestionTextFieldView
                // Unlike the form branch, the callback gets the text untrimmed, or an empty string
                // when s is null. thirdView is shown only when there is at least one character.
                view.suggestionCallback?.invoke(s?.toString() ?: "")
                view.binding.firstView.setBackgroundResource(2131231005)
                if (s != null && s.length != 0) {
                    view.binding.thirdView.visibility = View.VISIBLE
                } else {
                    view.binding.thirdView.visibility = View.GONE
                }
            }
            // Here target must be a one-argument function, and it receives the Editable unchanged.
            6 -> (target as Function1<Editable?, *>).invoke(s)
            7 -> {
                val view = target as SearchInputView
                val binding = view.binding
                // The visibility of first depends on the length of the EditText's current text,
                // not on s, and the listener gets trimmed text.
                val visibility = if ((binding.second as android.widget.EditText).text.length > 0) View.VISIBLE else View.GONE
                (binding.first as View).visibility = visibility
                view.textChangedListener?.invoke(s.toString().trim())
            }
            else -> {
                // The view model is updated only when the text differs from the email already in
                // state, so writing the state's own email into the field changes nothing. For
                // example, if state holds "abc" and the field becomes "abc", no update happens.
                // Otherwise isEmailChanged is set and the error message is cleared.
                val text = s?.toString() ?: ""
                if (text != (target as SendEmailFragment).viewModel().uiStateFlow.value.email) {
                    val viewModel = (target as SendEmailFragment).viewModel()
                    viewModel.isEmailChanged = true
                    viewModel.mutableUiState.update {
                        it.copy(
                            email = text,
                            errorMessage = null
                        )
                    }
                }
            }
        }
    }
}
