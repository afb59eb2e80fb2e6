/*
 * Reacts to focus gain and loss for many form views, picking the behavior by caseIndex and casting
 * target to the view or fragment that case expects. Most cases restyle a background drawable or
 * move a view through its own state enum, choosing among selected, normal and invalid looks. A few
 * forward the event to other callbacks or hide the chat keyboard on blur. The cast runs inside
 * each case, so a target that does not match its index throws ClassCastException only when focus
 * first changes.
 */
package app.consultation.listeners

import android.view.View
import android.widget.EditText
import co.omise.android.ui.EContextFormFragment
import co.omise.android.ui.TrueMoneyFormFragment
import com.google.android.material.datepicker.DateSelector
import com.galvara.consultation.R
import com.galvara.consultation.ui.ChatDialogFragment
import com.galvara.core.view.DigitOTPTextField
import com.galvara.core.view.FormDateView
import com.galvara.core.view.FormTextFieldView
import com.galvara.core.view.SearchSuggestionTextFieldView
import com.galvara.payment.view.CardCVVTextFieldView
import com.galvara.payment.view.CardExpiryDateTextFieldView
import com.galvara.payment.view.CardNumberTextFieldView
import com.galvara.payment.view.CouponView
import com.galvara.payment.view.PhoneNumberView
import com.galvara.search.view.SearchInputView

/**
 * OnFocusChange callback: (View, boolean focused). Used by custom form views and the chat input.
 */
class FocusChangeListener(private val target: Any, private val caseIndex: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(textView: View, z: Boolean) {
        when (caseIndex) {
            // Case 0 reacts only to losing focus; gaining focus leaves the keyboard alone.
            0 -> if (!z) {
                val f = target as ChatDialogFragment
                val windowToken = f.binding.messageInput.windowToken
                f.hideKeyboard(windowToken)
            }
            1 -> EContextFormFragment.B(target as EContextFormFragment, textView, z)
            2 -> TrueMoneyFormFragment.B(target as TrueMoneyFormFragment, textView, z)
            3 -> DateSelector.e(target as Array<EditText>, textView, z)
            4 -> {
                val v = target as CardCVVTextFieldView
                // Cases 4 to 6 share one rule: focus shows the selected background, and on blur
                // the invalid background appears only when the state is INVALID and valid is
                // false; every other blur restores the plain unfilled background.
                if (z) {
                    v.binding.cvvInput.setBackgroundResource(R.drawable.galvara_card_text_view_unfilled_background_selected)
                } else if (v.state == CardCVVTextFieldView.CvvValidityState.INVALID) {
                    if (!v.valid) v.binding.cvvInput.setBackgroundResource(R.drawable.galvara_card_text_view_unfilled_background_invalid)
                    else v.binding.cvvInput.setBackgroundResource(R.drawable.galvara_card_text_view_unfilled_background)
                } else v.binding.cvvInput.setBackgroundResource(R.drawable.galvara_card_text_view_unfilled_background)
            }
            5 -> {
                val v = target as CardExpiryDateTextFieldView
                if (z) {
                    v.binding.inputField.setBackgroundResource(R.drawable.galvara_card_text_view_unfilled_background_selected)
                } else if (v.state == CardExpiryDateTextFieldView.ExpiryValidityState.INVALID) {
                    if (!v.valid) v.binding.inputField.setBackgroundResource(R.drawable.galvara_card_text_view_unfilled_background_invalid)
                    else v.binding.inputField.setBackgroundResource(R.drawable.galvara_card_text_view_unfilled_background)
                } else v.binding.inputField.setBackgroundResource(R.drawable.galvara_card_text_view_unfilled_background)
            }
            6 -> {
                val v = target as CardNumberTextFieldView
                if (z) {
                    v.binding.inputField.setBackgroundResource(R.drawable.galvara_card_text_view_unfilled_background_selected)
                } else if (v.state == CardNumberTextFieldView.State2.INVALID) {
                    if (!v.valid) v.binding.inputField.setBackgroundResource(R.drawable.galvara_card_text_view_unfilled_background_invalid)
                    else v.binding.inputField.setBackgroundResource(R.drawable.galvara_card_text_view_unfilled_background)
                } else v.binding.inputField.setBackgroundResource(R.drawable.galvara_card_text_view_unfilled_background)
            }
            7 -> {
                val v = target as CouponView
                // Coupon and phone fields toggle between two backgrounds with no validity check.
                if (z) v.binding.couponInput.setBackgroundResource(R.drawable.galvara_coupon_input_background_selected)
                else v.binding.couponInput.setBackgroundResource(R.drawable.galvara_coupon_input_background_normal)
            }
            8 -> {
                val v = target as PhoneNumberView
                if (z) v.binding.inputField.setBackgroundResource(R.drawable.galvara_coupon_input_background_selected)
                else v.binding.inputField.setBackgroundResource(R.drawable.galvara_coupon_input_background_normal)
            }
            9 -> {
                val v = target as DigitOTPTextField
                if (z) {
                    // Case 9 handles one OTP digit: an empty digit takes FOCUS, a filled one
                    // returns to NORMAL and passes focus forward.
                    val b = v.binding.inputField.text
                    if (b.length == 0) {
                        v.setState(DigitOTPTextField.State2.FOCUS)
                        // Move back to the previous digit while it is still empty
                        val pd = v.previousDigit?.digitText()
                        // For digits "1", "", "", focusing the third finds the second empty and
                        // moves focus there; if the second uses this case too, its previous digit
                        // holds "1", so it keeps focus.
                        if (pd.isNullOrEmpty()) v.previousDigit?.requestFocus()
                    } else {
                        v.setState(DigitOTPTextField.State2.NORMAL)
                        // A filled digit that gains focus forwards it to nextDigit, so focus skips
                        // over digits already entered.
                        v.nextDigit?.requestFocus()
                    }
                } else {
                    v.setState(DigitOTPTextField.State2.NORMAL)
                }
            }
            10 -> {
                val v = target as FormDateView
                if (z) {
                    v.setState(FormDateView.State2.FOCUS)
                } else if (v.state == FormDateView.State2.FOCUS) {
                    v.setState(FormDateView.State2.NORMAL)
                }
            }
            11 -> {
                val v = target as FormTextFieldView
                if (z) {
                    // Refocusing an INVALID field enters a separate state and returns early, so
                    // the blur branch can still tell that the field was invalid before it gained
                    // focus.
                    if (v.state == FormTextFieldView.TextFieldState.INVALID) {
                        v.setState(FormTextFieldView.TextFieldState.FOCUS_WITH_TEXT_UNCHANGED_AFTER_INVALID)
                        return
                    }
                    v.setState(FormTextFieldView.TextFieldState.FOCUS_OR_TYPING)
                } else {
                    // onLostFocus runs before the state is read, so any state it sets is what the
                    // check below sees.
                    v.onLostFocus?.invoke()
                    // Either invalid-related state returns to INVALID; anything else, including
                    // FOCUS_OR_TYPING, becomes NORMAL.
                    if (v.state == FormTextFieldView.TextFieldState.INVALID || v.state == FormTextFieldView.TextFieldState.FOCUS_WITH_TEXT_UNCHANGED_AFTER_INVALID) {
                        v.setState(FormTextFieldView.TextFieldState.INVALID)
                    } else {
                        v.setState(FormTextFieldView.TextFieldState.NORMAL)
                    }
                }
            }
            12 -> {
                val v = target as SearchSuggestionTextFieldView
                // Open suggestions take priority over focus: a focused field with visible
                // suggestions still gets the open background.
                val bgRes = when {
                    v.suggestionsVisible -> R.drawable.galvara_search_city_suggestion_input_background_open
                    z -> R.drawable.galvara_search_city_input_background_selected
                    else -> R.drawable.galvara_search_city_input_background_normal
                }
                v.binding.inputContainer.setBackgroundResource(bgRes)
            }
            else -> {
                val v = target as SearchInputView
                // Without a registered focusChangedListener the event is dropped; otherwise it
                // receives the focus flag and the current input text.
                val listener = v.focusChangedListener ?: return
                listener.invoke(z, v.binding.inputField.text.toString())
            }
        }
    }
}
