/*
 * Wraps an inflated text-input layout as a card-number field that switches between a normal and an
 * error look and returns the typed number with spaces removed. inflateLayout must run before
 * onReady or the state setter, since both reach into the lateinit binding. onReady draws the
 * normal look and wires two listeners, one for focus and one for edits, and both write state. The
 * valid flag links them, so an error set from outside comes back each time the field loses focus,
 * until the user edits the text.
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

import com.galvara.payment.R
import app.core.BindableView
import app.binding4.TextInputBinding

class CardNumberTextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    /**
     * There are only two looks, and INVALID is the only one that also changes valid.
     */
    enum class State {
        NORMAL,

        INVALID
    }

    /**
     * Becomes false when INVALID is set, and any edit sets it back to true. Until then,
     * losing focus shows INVALID again.
     */
    private var valid = true

    lateinit var binding: TextInputBinding

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.layout_text_input, null, false)
        // Every required child must be present; the last id looked up names the missing one
        var missingId = R.id.layout_text_input_input
        val input = ViewBindings.findChildViewById<EditText>(view, missingId)
        if (input != null) {
            missingId = R.id.layout_text_input_title_text
            val errorText = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (errorText != null) {
                missingId = R.id.card_layout_second_text_view
                if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                    missingId = R.id.text_three
                    val labelText = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (labelText != null) {
                        // The cast throws ClassCastException if the root of the layout is not a
                        // LinearLayout.
                        val root = view as LinearLayout
                        binding = TextInputBinding(root, input, errorText, labelText, 1)
                        addView(root)
                        return
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and missingId then holds that id, so
        // the message names the first absent child.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onReady() {
        // This goes through the setter so the normal look is drawn once the binding exists; the
        // property initializer alone does not run the setter.
        state = State.NORMAL

        binding.input.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Gaining focus hides the error look but leaves valid false, so leaving the field
                // without an edit brings INVALID back.
                state = State.NORMAL
            } else if (!valid) {
                state = State.INVALID
            }
        }

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any edit clears the error look and resets valid.
            override fun afterTextChanged(s: Editable?) {
                valid = true
                state = State.NORMAL
            }
        })
    }

    var state = State.NORMAL
        set(value) {
            field = value
            // NORMAL leaves valid as it is, so only an edit resets it. INVALID keeps whatever text
            // appearance NORMAL last applied.
            when (value) {
                State.NORMAL -> {
                    binding.messageText.setTextAppearance(R.style.AppTheme_TextAppearance_Style1)
                    binding.titleText.visibility = View.GONE
                    binding.input.setBackgroundResource(R.drawable.form_textfield_border_primary)
                }

                State.INVALID -> {
                    valid = false
                    binding.input.setBackgroundResource(R.drawable.form_textfield_border_danger)
                    binding.titleText.visibility = View.VISIBLE
                }
            }
        }

    /** Set on every edit; on losing focus the field picks its background from it. */
    var hasTextChanged = false

    // The entered number without its grouping spaces
    fun getCardNumber(): String {
        return binding.input.text.run {
            // Only plain spaces are removed, so "4111 1111 1111 1111" gives "4111111111111111";
            // any other separator stays in the result.
            this.toString().replace(" ", "")
        }
    }
}
