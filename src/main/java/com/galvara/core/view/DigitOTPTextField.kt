/*
 * Renders one cell of a one-time-code entry row: an EditText inside a framed box whose background
 * drawable reflects a NORMAL, INVALID or FOCUS state. inflateLayout builds the binding, and
 * onReady and every setter reach the EditText through that lateinit binding, so none of them may
 * run before inflation. Text, selection, key listeners and text watchers are forwarded to the
 * EditText. The stored previous and next cells let outside code walk from one cell to its
 * neighbours.
 */
package com.galvara.core.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.binding.generic.LayoutBinding
import com.galvara.core.R
import app.core.BindableView
import ui.input.MaskedDateTextWatcher

class DigitOTPTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {
    /**
     * Both links start null and are filled together by setNeighbourDigits; nothing in this class
     * reads them, so moving between cells is left to the listeners callers attach.
     */
    var previousDigit: DigitOTPTextField? = null
    var nextDigit: DigitOTPTextField? = null

    override fun inflateLayout(inflater: LayoutInflater) {
        // Inflated with no parent and attachToRoot false, then attached with addView below, so the
        // inflated FrameLayout becomes this view's child.
        val view = inflater.inflate(R.layout.core_digit_otptext_field, null, false)
        val layout = view as FrameLayout
        val editText = ViewBindings.findChildViewById<EditText>(view, R.id.core_edit_text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.core_edit_text)
            )
        binding = LayoutBinding(layout, layout, editText, 6)
        addView(layout)
    }

    override fun onReady() {
        // Every cell starts with the normal box. A focus gain switches it to FOCUS, but a focus
        // loss is not handled, so the FOCUS background stays until setState is called again.
        setState(DigitState.NORMAL)

        (binding.second as EditText).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) setState(DigitState.FOCUS)
            }
    }

    lateinit var binding: LayoutBinding

    fun addTextWatcher(watcher: MaskedDateTextWatcher) {
        (binding.second as EditText).addTextChangedListener(watcher)
    }

    fun getDigit(): String {
        return (binding.second as EditText).text.toString()
    }

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // Focus that lands on the container is passed on to the inner EditText so typed characters
        // reach it; a focus loss is ignored here.
        if (gainFocus) {
            (binding.second as EditText).requestFocus()
        }
    }

    fun setDigit(digit: String) {
        (binding.second as EditText).setText(digit)
    }

    enum class DigitState {
        NORMAL,
        INVALID,
        FOCUS
    }

    fun setNeighbourDigits(previousDigit: DigitOTPTextField?, nextDigit: DigitOTPTextField?) {
        this.previousDigit = previousDigit
        this.nextDigit = nextDigit
    }

    override fun setOnKeyListener(listener: View.OnKeyListener?) {
        (binding.second as EditText).setOnKeyListener(listener)
    }

    fun setSelection(index: Int) {
        (binding.second as EditText).setSelection(index)
    }

    /**
     * Each state loads a fresh drawable and sets it on binding.first, replacing whatever
     * background the frame had.
     */
    fun setState(state: DigitState) {
        when (state) {
            DigitState.NORMAL -> {
                val background =
                    ContextCompat.getDrawable(context, R.drawable.form_box_background)
                (binding.first as View).background = background
            }
            DigitState.INVALID -> {
                val background =
                    ContextCompat.getDrawable(context, R.drawable.invalid_form_box_background)
                (binding.first as View).background = background
            }
            DigitState.FOCUS -> {
                val background =
                    ContextCompat.getDrawable(context, R.drawable.focused_form_box_background)
                (binding.first as View).background = background
            }
        }
    }
}
