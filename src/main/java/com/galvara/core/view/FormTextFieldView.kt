/*
 * Builds a labelled text input from an inflated layout. Attribute values are read into private
 * fields, the child views are bound, and the fields are then copied into those views along with
 * focus and text listeners. The visual state is held in one FieldState value. setState is the only
 * code that turns that value into a background, an enabled flag, text appearances and error
 * visibility, and the focus listeners call it as focus comes and goes. All view access goes
 * through the lateinit binding, so calling a setter before inflateLayout throws
 * UninitializedPropertyAccessException.
 */
package com.galvara.core.view

import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBindings
import app.binding.tutorial.ProfileLayoutBinding
import app.core.BindableView
import app.hide
import app.show
import com.galvara.core.R

/**
 * A form input field with label, hint, and error support.
 *
 * Supports the following states:
 * - Normal: Idle state
 * - Focus/Typing: Active input state
 * - Disable: Disabled state
 * - Invalid: Error state
 * - FocusWithTextUnchangedAfterInvalid: Focus state after invalid
 *
 * @property title Field label
 * @property hint Placeholder text
 * @property subtitle Additional description
 * @property error Validation error message
 * @property maxLength Maximum character count
 * @property note Notice text
 * @property isRequired Required field indicator
 */
class FormTextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    companion object {

        const val NO_FLAGS = InputType.TYPE_NULL
    }

    /**
     * Only setState gives these values a look. The focus listeners move between them, and setText
     * returns the field to NORMAL.
     */
    enum class FieldState {
        NORMAL,
        FOCUS_OR_TYPING,
        DISABLE,
        INVALID,
        FOCUS_WITH_TEXT_UNCHANGED_AFTER_INVALID
    }

    private lateinit var binding: ProfileLayoutBinding

    // Attributes
    private var title: String? = null
    private var subtitleAttr: String? = null
    private var hint: String? = null
    private var note: String? = null
    private var isRequired: Boolean = false
    private var error: String? = null
    internal var onLostFocus: (() -> Unit)? = null
    private var onKeyChanged: ((String) -> Unit)? = null

    /** The listener set with setKeyChangedListener, called with the text on every change. */
    val textChangedListener: ((String) -> Unit)?
        get() = onKeyChanged
    private var inputType: Int = InputType.TYPE_CLASS_TEXT
    private var maxLength = 512
    private var autofillName: String? = View.AUTOFILL_HINT_NAME

    /**
     * Assigning this directly changes what getState reports but leaves the views as they were, so
     * visual changes should go through setState.
     */
    internal var state: FieldState = FieldState.NORMAL

    /**
     * Without attributes every field keeps its declared default. The index passed to each getter
     * must match the attribute's position in R.styleable.formTextField. recycle() sits in
     * finally so the array is released even when a read throws.
     */
    override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs == null) return
        val array: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.formTextField, defStyleAttr, 0)
        try {
            title = array.getString(9)
            subtitleAttr = array.getString(8)
            hint = array.getString(4)
            note = array.getString(7)
            error = array.getString(3)
            isRequired = array.getBoolean(6, false)
            inputType = array.getInt(1, InputType.TYPE_CLASS_TEXT)
            // If the attribute is unset, the limit is 512 characters.
            maxLength = array.getInt(0, 512)
            // If the attribute is unset, this overwrites the AUTOFILL_HINT_NAME default with null,
            // and onReady falls back to AUTOFILL_HINT_NAME again.
            autofillName = array.getString(2)
            // Read but not used.
            array.getBoolean(5, false)
        } finally {
            array.recycle()
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        // The layout is inflated without a parent, and addView below attaches its root to this
        // view.
        val view = inflater.inflate(R.layout.core_form_text_field_view, null, false)

        // Looks up a required child view, failing with the missing view's resource name.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val editText = requireChild<EditText>(R.id.core_edit_text_2d8)
        val firstLayout = requireChild<LinearLayout>(R.id.core_first_layout)
        val secondLayout = requireChild<LinearLayout>(R.id.core_second_layout)
        val firstTextView = requireChild<TextView>(R.id.core_first_text_view)
        val secondTextView = requireChild<TextView>(R.id.profile_layout_fifth_text_view)
        val thirdTextView = requireChild<TextView>(R.id.card_layout_second_text_view)
        val fourthTextView = requireChild<TextView>(R.id.core_fourth_text_view)
        val fifthTextView = requireChild<TextView>(R.id.text_three)

        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        val root = view as LinearLayout
        binding = ProfileLayoutBinding(
            root, editText, firstLayout, secondLayout, firstTextView,
            secondTextView, thirdTextView, fourthTextView, fifthTextView
        )
        addView(root)
    }

    override fun onReady() {
       // A null title hides the title row entirely rather than showing empty text. The subtitle is
       // handled the same way below.
       title?.let {
            binding.titleText.text = it
            binding.fourthView.visibility = View.VISIBLE
        } ?: run { binding.fourthView.visibility = View.GONE }

        subtitleAttr?.let {
            binding.subtitleText.text = it
            binding.thirdView.visibility = View.VISIBLE
        } ?: run { binding.thirdView.visibility = View.GONE }

        binding.editField.hint = hint
        binding.editField.inputType = inputType
        binding.errorText.text = error

        // With maxLength 512, the filter rejects any edit that would make the text longer than 512
        // characters. Assigning the array replaces any filters already on the field.
        binding.editField.filters = arrayOf<InputFilter>((InputFilter.LengthFilter(maxLength)))

        // This default listener moves between NORMAL and FOCUS_OR_TYPING only. Losing focus while
        // INVALID therefore clears the error. setOnLostFocusListener replaces this listener with
        // one that keeps INVALID.
        binding.editField.onFocusChangeListener =
            View.OnFocusChangeListener { view, focused ->
                setState(
                    if (focused) {
                        FieldState.FOCUS_OR_TYPING
                    } else {
                        onLostFocus?.invoke()
                        FieldState.NORMAL
                    }
                )
            }
        // onKeyChanged is read on every change, so a listener set later with setKeyChangedListener
        // takes effect without rewiring.
        binding.editField.doAfterTextChanged {
            onKeyChanged?.invoke(it.toString())
        }

        binding.editField.setAutofillHints(autofillName ?: View.AUTOFILL_HINT_NAME)

        note?.let {
            binding.noteText.text = it
            binding.noteText.visibility = View.VISIBLE
        } ?: run { binding.noteText.visibility = View.GONE }

        binding.fifthView.visibility = if (isRequired) View.VISIBLE else View.GONE
    }

    fun setText(text: String?) {
        // null becomes an empty string. The new text goes through the text-change callback before
        // the state resets to NORMAL.
        binding.editField.setText(text ?: "")
        setState(FieldState.NORMAL)
    }

    fun getHint(): String? = hint

    fun getSubtitle(): String? = subtitleAttr

    fun getError(): String? = error

    fun getNote(): String? = note

    fun getText(): String = binding.editField.text.toString()

    /** The entered text, for Kotlin callers (Java keeps getText()). */
    val text: String
        /**
         * JvmName avoids a JVM signature clash with the getText() function declared above.
         */
        @JvmName("textValue") get() = getText()

    fun getState() = state

    fun getTitle() = title

    /**
     * The title row is shown even when the title is empty.
     */
    fun setTitle(title: String) {
        this.title = title
        binding.titleText.text = title
        binding.fourthView.visibility = View.VISIBLE
    }

    /** Kotlin access to getSubtitle()/setSubtitle(); Java keeps those. */
    var subtitle: String?
        @JvmName("subtitleValue") get() = getSubtitle()
        /**
         * JvmName avoids clashing with setSubtitle(String). Assigning null stores and shows an
         * empty subtitle.
         */
        @JvmName("updateSubtitle") set(value) = setSubtitle(value ?: "")

    fun setSubtitle(subtitle: String) {
        this.subtitleAttr = subtitle
        binding.subtitleText.text = subtitle
        binding.thirdView.visibility = View.VISIBLE
    }

    /**
     * Only the message is stored and written here; visibility is unchanged. Because NORMAL clears
     * only the view's text, a later setState(INVALID) shows this message again.
     */
    fun setError(error: String) {
        this.error = error
        binding.errorText.text = error
    }

    fun setIsRequired(isRequired: Boolean) {
        if (isRequired) {
            binding.fifthView.visibility = View.VISIBLE
        } else {
            binding.fifthView.visibility = View.GONE
        }
    }

    fun setOnLostFocusListener(onLostFocus: () -> Unit) {
        this.onLostFocus = onLostFocus
        // Trace: INVALID, then focus, gives FOCUS_WITH_TEXT_UNCHANGED_AFTER_INVALID, and blur
        // returns to INVALID. NORMAL, then focus, gives FOCUS_OR_TYPING, and blur returns to
        // NORMAL. Typing does not move the state in this listener.
        binding.editField.onFocusChangeListener = View.OnFocusChangeListener { _, focused ->
            if (focused) {
                setState(
                    if (state == FieldState.INVALID) FieldState.FOCUS_WITH_TEXT_UNCHANGED_AFTER_INVALID
                    else FieldState.FOCUS_OR_TYPING
                )
            } else {
                // The callback runs before the state is updated, so it still sees the focused state.
                onLostFocus()
                setState(
                    if (state == FieldState.INVALID || state == FieldState.FOCUS_WITH_TEXT_UNCHANGED_AFTER_INVALID) FieldState.INVALID
                    else FieldState.NORMAL
                )
            }
        }
    }

    fun setTextMaxLength(maxLength: Int) {
        this.maxLength = maxLength
        // The whole filter array is replaced, matching the single filter set in onReady.
        binding.editField.filters = arrayOf<InputFilter>((InputFilter.LengthFilter(this.maxLength)))
    }

    fun setState(state: FieldState) {
        // The state is stored before the views change, so getState already reports the new value
        // if a view callback reads it.
        this.state = state
        when (state) {
            FieldState.NORMAL -> {
                binding.editField.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_form_field_normal)
                binding.editField.isEnabled = true
                binding.errorText.visibility = View.GONE
                binding.errorText.text = ""
                binding.titleText.setTextAppearance(R.style.AppText_Body_Two)
                binding.subtitleText.setTextAppearance(R.style.AppText_Body_Two_Medium)
            }

            FieldState.FOCUS_OR_TYPING -> {
                binding.editField.setBackgroundResource(R.drawable.bg_form_field_focused)
                binding.editField.isEnabled = true
                binding.titleText.setTextAppearance(R.style.AppText_Body_Two)
                binding.subtitleText.setTextAppearance(R.style.AppText_Body_Two_Medium)
                binding.errorText.visibility = View.GONE
                binding.errorText.text = ""
            }

            // This branch leaves the error text and the subtitle appearance as they are, so an
            // error shown in INVALID stays visible while the field is refocused.
            FieldState.FOCUS_WITH_TEXT_UNCHANGED_AFTER_INVALID -> {
                binding.editField.setBackgroundResource(R.drawable.bg_form_field_focused)
                binding.editField.isEnabled = true
                binding.titleText.setTextAppearance(R.style.AppText_Body_Two)
            }

            FieldState.INVALID -> {
                binding.editField.setBackgroundResource(R.drawable.bg_form_field_invalid)
                // When error is null or empty, hide() is called. Otherwise show() is called and
                // the stored message is written.
                if (error.isNullOrEmpty()) {
                    binding.errorText.hide()
                } else {
                    binding.errorText.show()
                    binding.errorText.text = error
                }
                binding.editField.isEnabled = true
            }

            FieldState.DISABLE -> {
                binding.editField.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_form_field_disabled)
                // Only this state turns the field off. Every other branch sets isEnabled back to
                // true.
                binding.editField.isEnabled = false
                binding.titleText.setTextAppearance(R.style.AppText_Body_Two)
                binding.subtitleText.setTextAppearance(R.style.AppText_Body_Two_Medium)
                binding.errorText.visibility = View.GONE
                binding.errorText.text = ""
            }
        }
    }

    fun setKeyChangedListener(onKeyChangedListener: (key: String) -> Unit) {
        this.onKeyChanged = onKeyChangedListener
    }
}

// The shared binding types this layout's children as View.
private val ProfileLayoutBinding.editField get() = secondView as EditText
/**
 * Each accessor casts a binding slot on every use. A slot holding another view type fails with
 * ClassCastException at that point.
 */
private val ProfileLayoutBinding.titleText get() = ninthView as TextView
private val ProfileLayoutBinding.subtitleText get() = sixthView as TextView
private val ProfileLayoutBinding.noteText get() = eighthView as TextView
private val ProfileLayoutBinding.errorText get() = seventhView as TextView
