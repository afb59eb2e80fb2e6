/*
 * CVV input field built from a masked EditText, an info icon, an error text and a label, held in
 * an AddressItemBinding that inflateLayout builds by hand. onReady sets NORMAL, attaches
 * FocusChangeListener kind 0 and a TextWatcher, masks the input and forwards icon taps to
 * cvvMoreInfoListener. setState switches between NORMAL and INVALID through the background, the
 * error text's visibility and the label's style. Editing while INVALID drops back to NORMAL, and
 * hasTextChanged carries the edit to the focus listener. binding is lateinit, so inflateLayout
 * must run before onReady.
 */
package com.galvara.payment.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBindings
import app.binding.generic.AddressItemBinding
import com.galvara.payment.R
import ui.input.PasswordMaskTransformation
import app.payment.ui.FocusChangeListener
import app.core.BindableView

@StabilityInferred(parameters = 0)
class CardCVVTextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BindableView(
    context,
    attrs,
    defStyleAttr,
) {
    /**
     * Used through its generic slots: first is the EditText, second the info icon, third the error
     * text (its visibility shows the error) and fourth the label (its text appearance is reset).
     */
    lateinit var binding: AddressItemBinding
    /**
     * While this is null, taps on the info icon do nothing.
     */
    var cvvMoreInfoListener: (() -> Unit)? = null
    /**
     * Outside code can change this only through setState, but afterTextChanged assigns it
     * directly.
     */
    var state: State = State.NORMAL
        private set

    /** Set on every edit; on losing focus the field picks its background from it. */
    var hasTextChanged = false
    /**
     * Starts true and is set false only by setState(INVALID). Nothing in this class sets it back
     * to true, so it stays false after the state returns to NORMAL.
     */
    var isValid = true

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.view_card_cvv_text_field, null, false)
        // Tracks the id of the child view being looked up, for the error message
        var missingId = R.id.edit_02d0
        // Each found view moves missingId to the next id. The fourth lookup must succeed, but that
        // view is not passed to the binding.
        val input = ViewBindings.findChildViewById<EditText>(view, R.id.edit_02d0)
        if (input != null) {
            missingId = R.id.image_03cc
            val infoIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.image_03cc)
            if (infoIcon != null) {
                missingId = R.id.layout_text_input_title_text
                val errorText = ViewBindings.findChildViewById<TextView>(view, R.id.layout_text_input_title_text)
                if (errorText != null) {
                    missingId = R.id.card_layout_second_text_view
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.card_layout_second_text_view) != null) {
                        missingId = R.id.text_three
                        val labelText = ViewBindings.findChildViewById<TextView>(view, R.id.text_three)
                        if (labelText != null) {
                            val root = view as LinearLayout
                            binding = AddressItemBinding(root, input, infoIcon, errorText, labelText, 7)
                            // The inflated root was created with no parent, so its XML layout_
                            // attributes are dropped when it is added as this view's child.
                            addView(root)
                            return
                        }
                    }
                }
            }
        }
        // Example: if only the label is missing, missingId is R.id.text_three, and its resource
        // name appears in the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onReady() {
        // Sets the label, error text and background to NORMAL before any listener is attached.
        setState(State.NORMAL)

        (binding.first as EditText).setOnFocusChangeListener(FocusChangeListener(this, 0))
        (binding.first as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Read by FocusChangeListener on blur; editing clears INVALID and restores the
                // focused background.
                hasTextChanged = true
                // Unlike setState(NORMAL), this path changes only the state and the background.
                // The error text's visibility and the label's style are left as they were.
                if (state == State.INVALID) {
                    state = State.NORMAL
                    (binding.first as EditText).setBackgroundResource(2131230985)
                }
            }
        })
        (binding.first as EditText).transformationMethod = PasswordMaskTransformation()

        (binding.second as ImageView).setOnClickListener { cvvMoreInfoListener?.invoke() }
    }

    /**
     * Read from the EditText on every access. A transformation method changes only how the text is
     * drawn, so this returns the digits as typed.
     */
    val cvv: String
        get() = (binding.first as EditText).text.toString()

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    fun setOnCVVMoreInfoButtonListener(onCVVMoreInfoIconClick: () -> Unit) {
        cvvMoreInfoListener = onCVVMoreInfoIconClick
    }

    fun setState(state: State) {
        this.state = state
        when (state) {
            // NORMAL hides the error text and resets the label's style. It does not restore
            // isValid.
            State.NORMAL -> {
                (binding.fourth as TextView).setTextAppearance(R.style.common_text_normal)
                (binding.third as TextView).visibility = View.GONE
                (binding.first as EditText).setBackgroundResource(R.drawable.bg_input_normal)
            }
            State.INVALID -> {
                // INVALID shows the error text but leaves the label's style unchanged.
                isValid = false
                (binding.first as EditText).setBackgroundResource(R.drawable.bg_input_invalid)
                (binding.third as TextView).visibility = View.VISIBLE
            }
        }
    }

    enum class State {
        NORMAL,
        INVALID,
    }
}
