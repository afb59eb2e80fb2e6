/*
 * Expiry date field: an EditText formatted by MaskedDateTextWatcher, plus an error text and a
 * label, held in a TextInputBinding that inflateLayout builds by hand. onReady sets NORMAL,
 * attaches FocusChangeListener kind 1 and the watcher, whose callback returns an INVALID field to
 * NORMAL through setState. expiryMonth and expiryYear each parse the current text again through
 * parseExpiry. setState switches the background, the titleText's visibility and the messageText's
 * style. binding is lateinit, so inflateLayout must run before onReady.
 */
package com.galvara.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBindings
import com.galvara.payment.R
import app.binding4.TextInputBinding
import ui.input.MaskedDateTextWatcher
import app.payment.ui.ExpiryDate
import app.payment.ui.FocusChangeListener
import app.core.BindableView

@StabilityInferred(parameters = 0)
class CardExpiryDateTextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BindableView(
    context,
    attrs,
    defStyleAttr,
) {
    lateinit var binding: TextInputBinding
    var state: State = State.NORMAL
        private set

    /** Set on every edit; on losing focus the field picks its background from it. */
    var hasTextChanged = false
    /**
     * Starts true and is cleared only by setState(INVALID). Nothing here resets it to true.
     */
    var isValid = true

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.view_card_expiry_date_text_field, null, false)
        // Tracks the id of the child view being looked up, for the error message
        var missingId = R.id.edit_02d3
        // Each found view moves missingId to the next id. The third lookup must succeed, but that
        // view is not kept in the binding.
        val input = ViewBindings.findChildViewById<EditText>(view, R.id.edit_02d3)
        if (input != null) {
            missingId = R.id.layout_text_input_title_text
            val errorText = ViewBindings.findChildViewById<TextView>(view, R.id.layout_text_input_title_text)
            if (errorText != null) {
                missingId = R.id.card_layout_second_text_view
                if (ViewBindings.findChildViewById<TextView>(view, R.id.card_layout_second_text_view) != null) {
                    missingId = R.id.text_three
                    val labelText = ViewBindings.findChildViewById<TextView>(view, R.id.text_three)
                    if (labelText != null) {
                        val root = view as LinearLayout
                        binding = TextInputBinding(root, input, errorText, labelText, 0)
                        // The root came from an inflate with no parent, so its XML layout_
                        // attributes are dropped when it is added here.
                        addView(root)
                        return
                    }
                }
            }
        }
        // Example: if the input and titleText are found but text_three is not, the message names
        // the text_three resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onReady() {
        setState(State.NORMAL)
        binding.input.onFocusChangeListener = FocusChangeListener(this, 1)
        binding.input.addTextChangedListener(
            MaskedDateTextWatcher(binding.input, { if (state == State.INVALID) setState(State.NORMAL) }, 1),
        )
    }

    /**
     * Splits on "/". "12/25" gives ExpiryDate(12, 25), "12" gives ExpiryDate(12, null), and an
     * empty field gives ExpiryDate(null, null). A second part that is not digits, such as the
     * empty one in "12/", gives a null year; a first part that is not digits makes toInt throw
     * NumberFormatException.
     */
    fun parseExpiry(): ExpiryDate {
        val expiryDateStringSplit: List<String>
        // An empty field returns both parts as null without splitting.
        return if (binding.input.text.toString().isEmpty()) {
            ExpiryDate(null, null)
        } else {
            // Only the first two parts are read. "05/2" splits to ["05", "2"], giving month 5 and
            // year 2, and "1/2/3" ignores the "3".
            expiryDateStringSplit = binding.input.text.toString().split("/")
            ExpiryDate(
                expiryDateStringSplit[0].toInt(),
                if (expiryDateStringSplit.size > 1) expiryDateStringSplit[1].toIntOrNull() else null,
            )
        }
    }

    /**
     * Each read parses again, and reading both month and year parses twice. For text such as "/25"
     * the empty first part makes toInt throw on either read.
     */
    val expiryMonth: Int?
        get() = parseExpiry().month

    val expiryYear: Int?
        get() = parseExpiry().year

    /**
     * The INVALID branch leaves messageText's style as it was. The NORMAL branch does not set
     * isValid back to true.
     */
    fun setState(state: State) {
        this.state = state
        when (state) {
            State.NORMAL -> {
                binding.messageText.setTextAppearance(R.style.common_text_normal)
                binding.titleText.visibility = View.GONE
                binding.input.setBackgroundResource(R.drawable.bg_input_normal)
            }
            State.INVALID -> {
                isValid = false
                binding.input.setBackgroundResource(R.drawable.bg_input_invalid)
                binding.titleText.visibility = View.VISIBLE
            }
        }
    }

    enum class State {
        NORMAL,
        INVALID,
    }
}
