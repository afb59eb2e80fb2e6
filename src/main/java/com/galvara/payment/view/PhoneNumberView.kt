/*
 * Collects a phone number through an input, an OK button and an error label. After every edit, and
 * whenever the input loses focus, onReady's listeners treat the number as valid when the text is
 * non-empty. They then call setState, which swaps the input background and shows or hides the
 * error label. Callers read the text through phoneNumber and receive taps through
 * setOnClickOkListener. Like onReady, both read the lateinit binding, so inflateLayout must have
 * assigned it first.
 */
package com.galvara.payment.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.core.BindableView
import com.galvara.core.view.DrawableBackgroundButtonView
import com.galvara.payment.R
import extensions.hide
import extensions.show
import app.binding.ButtonBarBinding
import app.payment.ui.PhoneNumberState
import app.payment.ui.PhoneNumberUiState
import app.payment.ui.PhoneNumberValid

class PhoneNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {
    /**
     * Public so that callers can reach the children directly. firstView is the input,
     * secondaryView the error label and thirdView the OK button.
     */
    lateinit var binding: ButtonBarBinding

    /**
     * Children are checked in the order input, button, error label, title. The first missing one
     * aborts with an exception that names it.
     */
    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.view_phone_number, null, false)
        // Remembers which required child was looked up last, for the error message
        var id = R.id.core_edit_text_2d6
        val phoneNumberInput = ViewBindings.findChildViewById<EditText>(view, R.id.core_edit_text_2d6)
        if (phoneNumberInput != null) {
            id = R.id.toolbar_container
            val okButton = ViewBindings.findChildViewById<DrawableBackgroundButtonView>(view, R.id.toolbar_container)
            if (okButton != null) {
                id = R.id.text_0828
                val errorView = ViewBindings.findChildViewById<TextView>(view, R.id.text_0828)
                if (errorView != null) {
                    id = R.id.text_three
                    // text_three is only checked for presence and is not passed into the binding,
                    // yet a layout without it still fails inflation.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.text_three) != null) {
                        val layout = view as LinearLayout
                        binding = ButtonBarBinding(layout, phoneNumberInput, okButton, errorView, 13)
                        addView(layout)
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Validation runs on every text change and again on focus loss, while gaining focus does
     * nothing. Only emptiness is checked, so a single character already counts as valid.
     */
    override fun onReady() {
        (binding.firstView as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Example: typing "5" into an empty input gives isValid true and the
                // PhoneNumberValid state. Deleting it back to "" selects PhoneNumberState, which
                // shows invalid_phone.
                val isValid = (binding.firstView as EditText).text.toString().isNotEmpty()
                setState(if (isValid) PhoneNumberValid else PhoneNumberState)
            }
        })
        (binding.firstView as EditText).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Repeats the edit check so that leaving the field also updates the error label,
                // even if the text did not change.
                val isValid = (binding.firstView as EditText).text.toString().isNotEmpty()
                setState(if (isValid) PhoneNumberValid else PhoneNumberState)
            }
        }
    }

    /** The number typed into the input. */
    val phoneNumber: String get() = (binding.firstView as EditText).text.toString()

    /**
     * The handler receives this view, so it can read phoneNumber. Because setOnClickListener
     * replaces the previous listener, only the latest handler stays attached.
     */
    fun setOnClickOkListener(onClickOkListener: (phoneNumberView: PhoneNumberView) -> Unit) {
        (binding.thirdView as DrawableBackgroundButtonView).setOnClickListener { onClickOkListener(this) }
    }

    fun setState(
        state: PhoneNumberUiState
    ) {
        // PhoneNumberState is the error look: an accent-stroked background with invalid_phone
        // shown below the input.
        when (state) {
            is PhoneNumberState -> {
                (binding.firstView as EditText).setBackgroundResource(R.drawable.rounded_card_white_stroke_accent)
                (binding.secondaryView as TextView).text = context.getText(R.string.invalid_phone)
                (binding.secondaryView as TextView).show()
            }

            // The text is cleared before hiding, so no stale message appears if the label is shown
            // again later.
            PhoneNumberValid -> {
                (binding.firstView as EditText).setBackgroundResource(R.drawable.rounded_card_white)
                (binding.secondaryView as TextView).text = ""
                (binding.secondaryView as TextView).hide()
            }
        }
    }
}
