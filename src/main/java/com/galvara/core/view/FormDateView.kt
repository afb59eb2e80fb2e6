/*
 * Builds a labelled date input field: a title, an EditText with a hint, an optional note and a
 * required marker, taken from XML attributes and applied in onReady. A MaskedDateTextWatcher is
 * attached to the EditText, and dates can be set either as raw text or as a Date that is formatted
 * day-first. The state property swaps the field's background drawable and enabled flag. Focus gain
 * moves the field to FOCUS; returning to another state is left to callers assigning state.
 */
package com.galvara.core.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.binding.generic.AddressItemBinding
import com.galvara.core.R
import app.core.BindableView
import ui.input.MaskedDateTextWatcher
import java.text.SimpleDateFormat
import java.util.Date

class FormDateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    /**
     * title, hint and note are only written by initAttributes, so outside code can read them but
     * cannot change them after inflation.
     */
    var title: String? = null
        private set
    var hint: String? = null
        private set
    var note: String? = null
        private set
    private var showRequired: Boolean = false

    enum class FormDateState {
        NORMAL,
        DISABLE,
        INVALID,
        FOCUS
    }

    /**
     * The setter touches the lateinit binding, so assigning state before inflateLayout has run
     * throws. Only DISABLE turns the EditText off; every other state turns it back on.
     */
    var state: FormDateState = FormDateState.NORMAL
        set(value) {
            field = value
            when (value) {
                FormDateState.NORMAL -> {
                    val background: Drawable? = ContextCompat.getDrawable(context, R.drawable.form_background)
                    binding.first.background = background
                    binding.first.isEnabled = true
                }

                FormDateState.INVALID -> {
                    val background: Drawable? =
                        ContextCompat.getDrawable(context, R.drawable.invalid_form_background)
                    binding.first.background = background
                    binding.first.isEnabled = true
                }

                FormDateState.FOCUS -> {
                    val background: Drawable? =
                        ContextCompat.getDrawable(context, R.drawable.focused_form_background)
                    binding.first.background = background
                    binding.first.isEnabled = true
                }

                FormDateState.DISABLE -> {
                    val background: Drawable? =
                        ContextCompat.getDrawable(context, R.drawable.disable_form_background)
                    binding.first.background = background
                    binding.first.isEnabled = false
                }
            }
        }

    /**
     * A null date clears the field instead of showing the text "null".
     */
    fun setDate(date: String?) {
        (binding.first as EditText).setText(date.orEmpty())
    }

    fun setDate(date: Date) {
        // The pattern pads day and month to two digits and uses a four-digit year, separated by
        // slashes. It formats in the device's default time zone, so the same instant can show a
        // different day on devices in other zones.
        val dateText: String = SimpleDateFormat("dd/MM/yyyy").format(date)
        (binding.first as EditText).setText(dateText)
    }

    lateinit var binding: AddressItemBinding

    override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.also {
            val typedArray = context.theme.obtainStyledAttributes(
                it,
                R.styleable.formDateView,
                defStyleAttr,
                0
            )
            try {
                title = typedArray.getString(3)
                hint = typedArray.getString(0)
                note = typedArray.getString(2)
                showRequired = typedArray.getBoolean(1, false)
            } finally {
                typedArray.recycle()
            }
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.core_form_date_view, null, false)
        // id follows each lookup in turn, so the thrown message names whichever child was missing
        // first.
        var id = R.id.core_edit_text_2d1
        val editText = ViewBindings.findChildViewById<EditText>(view, R.id.core_edit_text_2d1)
        if (editText != null) {
            id = R.id.profile_layout_fifth_text_view
            val noteView = ViewBindings.findChildViewById<TextView>(view, R.id.profile_layout_fifth_text_view)
            if (noteView != null) {
                id = R.id.card_layout_second_text_view
                val requiredView = ViewBindings.findChildViewById<TextView>(view, R.id.card_layout_second_text_view)
                if (requiredView != null) {
                    id = R.id.text_three
                    val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.text_three)
                    if (titleView != null) {
                        val layout = view as LinearLayout
                        binding = AddressItemBinding(layout, editText, noteView, requiredView, titleView, 4)
                        addView(layout)
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onReady() {
        (binding.fourth as TextView).text = title
        (binding.first as EditText).hint = hint
        // A missing note attribute collapses the note view with GONE, so it takes no space below
        // the field.
        if (note != null) {
            (binding.second as TextView).text = note
            binding.second.visibility = View.VISIBLE
        } else {
            binding.second.visibility = View.GONE
        }
        binding.third.visibility = if (showRequired) View.VISIBLE else View.GONE

        val editText = binding.first as EditText
        // The watcher receives the same EditText it listens to. addTextChangedListener adds it
        // alongside any watcher already attached instead of replacing it.
        editText.addTextChangedListener(
            MaskedDateTextWatcher(
                editText,
                {
                },
                0
            )
        )
        // Only a focus gain is handled. Losing focus keeps the FOCUS background until state is
        // assigned again.
        binding.first.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) state = FormDateState.FOCUS
            }
    }
}
