package app.payment.ui

import android.view.View
import android.widget.EditText
import co.omise.android.ui.EContextFormFragment
import co.omise.android.ui.TrueMoneyFormFragment
import com.google.android.material.datepicker.DateSelector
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
     * One listener class serves many views: type picks the branch, and target must be the class
     * that branch casts to, or the cast throws ClassCastException.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (type) {
            0 -> {
                // Card fields (types 0 to 2) share one pattern. On focus they get one background.
                // On blur, an INVALID field the user never edited gets its own background, and
                // every other case gets the plain one.
                val view = target as CardCVVTextFieldView
                if (hasFocus) {
                    view.binding.etCvv.setBackgroundResource(2131230985)
                } else if (view.state == CardCVVTextFieldView.State.INVALID) {
                    // hasTextChanged is set by TextChangeListener, so an invalid field that has
                    // been typed into falls back to the plain blurred background.
                    if (!view.hasTextChanged) {
                        view.binding.etCvv.setBackgroundResource(2131230984)
                    } else {
                        view.binding.etCvv.setBackgroundResource(2131230983)
                    }
                } else {
                    view.binding.etCvv.setBackgroundResource(2131230983)
                }
            }
            1 -> {
                val view = target as CardExpiryDateTextFieldView
                if (hasFocus) {
                    view.binding.etInput.setBackgroundResource(2131230985)
                } else if (view.state == CardExpiryDateTextFieldView.State.INVALID) {
                    if (!view.hasTextChanged) {
                        view.binding.etInput.setBackgroundResource(2131230984)
                    } else {
                        view.binding.etInput.setBackgroundResource(2131230983)
                    }
                } else {
                    view.binding.etInput.setBackgroundResource(2131230983)
                }
            }
            2 -> {
                val view = target as CardNumberTextFieldView
                if (hasFocus) {
                    view.binding.etInput.setBackgroundResource(2131230985)
                } else if (view.state == CardNumberTextFieldView.State.INVALID) {
                    if (!view.hasTextChanged) {
                        view.binding.etInput.setBackgroundResource(2131230984)
                    } else {
                        view.binding.etInput.setBackgroundResource(2131230983)
                    }
                } else {
                    view.binding.etInput.setBackgroundResource(2131230983)
                }
            }
            3 -> {
                val view = target as CouponView
                if (hasFocus) {
                    view.binding.etCoupon.setBackgroundResource(2131230914)
                } else {
                    view.binding.etCoupon.setBackgroundResource(2131230910)
                }
            }
            4 -> {
                val view = target as PhoneNumberView
                if (hasFocus) {
                    view.binding.etPhoneNumber.setBackgroundResource(2131230914)
                } else {
                    view.binding.etPhoneNumber.setBackgroundResource(2131230910)
                }
            }
            5 -> {
                // OTP digit: focusing an empty box sends focus back while the previous digit is
                // empty, and focusing a filled box forwards it to the next one.
                val field = target as DigitOTPTextField
                if (hasFocus) {
                    val text = field.binding.etInput.text
                    if (text.length == 0) {
                        field.state = DigitOTPTextField.State.FOCUS
                        val previousDigit = field.previousField?.getDigit()
                        // Move back while the previous digit is still empty
                        if (previousDigit == null || previousDigit.length == 0) {
                            field.previousField?.requestFocus()
                        }
                    } else {
                        field.state = DigitOTPTextField.State.NORMAL
                        // On the last box nextField is null, so focus stays put.
                        field.nextField?.requestFocus()
                    }
                } else {
                    field.state = DigitOTPTextField.State.NORMAL
                }
            }
            6 -> {
                val view = target as FormDateView
                if (hasFocus) {
                    view.state = FormDateView.State.FOCUS
                } else if (view.state == FormDateView.State.FOCUS) {
                    view.state = FormDateView.State.NORMAL
                }
            }
            7 -> {
                val view = target as FormTextFieldView
                if (hasFocus) {
                    // A focused INVALID field gets a separate state so blur can restore INVALID if
                    // nothing was typed. Typing switches it to FOCUS_OR_TYPING, which blurs to
                    // NORMAL.
                    if (view.state == FormTextFieldView.State.INVALID) {
                        view.state = FormTextFieldView.State.FOCUS_WITH_TEXT_UNCHANGED_AFTER_INVALID
                    } else {
                        view.state = FormTextFieldView.State.FOCUS_OR_TYPING
                    }
                } else {
                    // focusLostListener runs before the state is recomputed, so it still sees the
                    // focused state.
                    view.focusLostListener?.invoke()
                    val state = view.state
                    val invalid = FormTextFieldView.State.INVALID
                    if (state != invalid && state != FormTextFieldView.State.FOCUS_WITH_TEXT_UNCHANGED_AFTER_INVALID) {
                        view.state = FormTextFieldView.State.NORMAL
                    } else {
                        view.state = invalid
                    }
                }
            }
            8 -> {
                val view = target as SearchSuggestionTextFieldView
                val binding = view.binding
                // The error background takes priority over focus.
                val background = if (view.isError) 2131230999 else if (hasFocus) 2131231005 else 2131231004
                binding.inputContainer.setBackgroundResource(background)
            }
            9 -> {
                val view = target as SearchInputView
                view.focusChangedListener?.invoke(hasFocus, view.binding.etInput.text.toString())
            }
            10 -> EContextFormFragment.C(target as EContextFormFragment, v, hasFocus)
            11 -> TrueMoneyFormFragment.C(target as TrueMoneyFormFragment, v, hasFocus)
            12 -> DateSelector.e(target as Array<EditText>, v, hasFocus)
            else -> {
                // Any other type expects a ChatDialogFragment target, and the keyboard is hidden
                // only when focus is lost.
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
