/*
 * Reacts to focus changes for many kinds of input views through one listener class, where type
 * picks both the class that target is cast to and the reaction. Most branches swap a background
 * resource or set a state on target. The card branches read hasTextChanged, which
 * TextChangeListener sets, so the two listeners work together on the same field. A type that does
 * not match target's real class throws ClassCastException on the first focus change.
 */
package app.payment.ui

import android.view.View
import android.widget.EditText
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

// Shared focus listener; type selects how the target reacts.
class FocusChangeListener(
    val target: Any,
    val type: Int
) : View.OnFocusChangeListener {
    /**
     * Types 10 to 12 do nothing, and every number outside 0 to 12 falls to the chat branch, so an
     * unknown type fails only if target is not a ChatDialogFragment.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (type) {
            0 -> {
                // Types 0 to 2 share one rule. Gaining focus applies one resource. Losing focus
                // while INVALID applies a second resource if hasTextChanged is false, or else a
                // third. Any other blur applies the third.
                val view = target as CardCVVTextFieldView
                if (hasFocus) {
                    (view.binding.first as android.widget.EditText).setBackgroundResource(2131230985)
                } else if (view.state == CardCVVTextFieldView.State.INVALID) {
                    // Example: a CVV field marked INVALID and then blurred without typing gets the
                    // second resource. After one keystroke TextChangeListener sets hasTextChanged
                    // and clears INVALID, so the next blur takes the last branch and gets the
                    // third.
                    if (!view.hasTextChanged) {
                        (view.binding.first as android.widget.EditText).setBackgroundResource(2131230984)
                    } else {
                        (view.binding.first as android.widget.EditText).setBackgroundResource(2131230983)
                    }
                } else {
                    (view.binding.first as android.widget.EditText).setBackgroundResource(2131230983)
                }
            }
            1 -> {
                val view = target as CardExpiryDateTextFieldView
                if (hasFocus) {
                    view.binding.input.setBackgroundResource(2131230985)
                } else if (view.state == CardExpiryDateTextFieldView.State.INVALID) {
                    if (!view.hasTextChanged) {
                        view.binding.input.setBackgroundResource(2131230984)
                    } else {
                        view.binding.input.setBackgroundResource(2131230983)
                    }
                } else {
                    view.binding.input.setBackgroundResource(2131230983)
                }
            }
            2 -> {
                val view = target as CardNumberTextFieldView
                if (hasFocus) {
                    view.binding.input.setBackgroundResource(2131230985)
                } else if (view.state == CardNumberTextFieldView.State.INVALID) {
                    if (!view.hasTextChanged) {
                        view.binding.input.setBackgroundResource(2131230984)
                    } else {
                        view.binding.input.setBackgroundResource(2131230983)
                    }
                } else {
                    view.binding.input.setBackgroundResource(2131230983)
                }
            }
            3 -> {
                // Coupon and phone fields use the same pair of resources, one while focused and
                // one otherwise, with no state check.
                val view = target as CouponView
                if (hasFocus) {
                    (view.binding.fifthView as EditText).setBackgroundResource(2131230914)
                } else {
                    (view.binding.fifthView as EditText).setBackgroundResource(2131230910)
                }
            }
            4 -> {
                val view = target as PhoneNumberView
                if (hasFocus) {
                    (view.binding.firstView as EditText).setBackgroundResource(2131230914)
                } else {
                    (view.binding.firstView as EditText).setBackgroundResource(2131230910)
                }
            }
            5 -> {
                // OTP digit: the box shows its focused look while it has focus.
                val field = target as DigitOTPTextField
                field.setState(if (hasFocus) DigitOTPTextField.DigitState.FOCUS else DigitOTPTextField.DigitState.NORMAL)
            }
            6 -> {
                val view = target as FormDateView
                if (hasFocus) {
                    // Blur resets only FOCUS to NORMAL, so any other state set while the field was
                    // focused survives losing focus.
                    view.state = FormDateView.FormDateState.FOCUS
                } else if (view.state == FormDateView.FormDateState.FOCUS) {
                    view.state = FormDateView.FormDateState.NORMAL
                }
            }
            7 -> {
                val view = target as FormTextFieldView
                if (hasFocus) {
                    // Focusing an INVALID field records that it was invalid, so a later blur can
                    // restore INVALID.
                    if (view.state == FormTextFieldView.FieldState.INVALID) {
                        view.state = FormTextFieldView.FieldState.FOCUS_WITH_TEXT_UNCHANGED_AFTER_INVALID
                    } else {
                        view.state = FormTextFieldView.FieldState.FOCUS_OR_TYPING
                    }
                } else {
                    // onLostFocus runs before the state is read, so a callback that sets INVALID
                    // here keeps it, and the remembered-invalid state also turns back into
                    // INVALID. Typing sets FOCUS_OR_TYPING through TextChangeListener type 4, so a
                    // field edited after being invalid blurs to NORMAL unless the callback marks
                    // it again.
                    view.onLostFocus?.invoke()
                    val state = view.state
                    val invalid = FormTextFieldView.FieldState.INVALID
                    if (state != invalid && state != FormTextFieldView.FieldState.FOCUS_WITH_TEXT_UNCHANGED_AFTER_INVALID) {
                        view.state = FormTextFieldView.FieldState.NORMAL
                    } else {
                        view.state = invalid
                    }
                }
            }
            8 -> {
                val view = target as SearchSuggestionTextFieldView
                val binding = view.binding
                // Focused and unfocused suggestion fields get different backgrounds, and
                // TextChangeListener type 5 reuses the focused one on every edit.
                val background = if (hasFocus) 2131231005 else 2131231004
                binding.firstView.setBackgroundResource(background)
            }
            9 -> {
                val view = target as SearchInputView
                // SearchInputView handles its own focus through focusChangedListener, given the
                // same view and flag.
                view.focusChangedListener(v, hasFocus)
            }
            // 10 to 12 were the Omise SDK's own form fragments and Material's date selector
            // (library code merged in here); those libraries handle their fields' focus.
            10, 11, 12 -> Unit
            else -> {
                // Only blur acts here: the keyboard is hidden using the message field's window
                // token, and gaining focus does nothing.
                if (!hasFocus) {
                    val fragment = target as ChatDialogFragment
                    fragment.hideKeyboard(
                        fragment.binding.etMessage.windowToken
                    )
                }
            }
        }
    }
}
