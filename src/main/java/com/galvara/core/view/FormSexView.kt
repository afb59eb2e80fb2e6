/*
 * A form field that offers three radio options mapped to Gender values, with a title, an optional
 * note and a required marker read from XML attributes. initAttributes stores the attribute values,
 * inflateLayout builds and attaches the binding, and onReady copies the stored values into the
 * bound views and installs the selection listener. The state setter, onReady, getSelectedGender
 * and setSelected all read binding, so they depend on inflateLayout having run first. Selection is
 * stored only in the RadioGroup, and it is read and written through the fixed mapping between the
 * three button ids and Gender.
 */
package com.galvara.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.core.BindableView
import app.binding3.PdfViewerLayoutBinding
import com.galvara.core.R
import com.galvara.core.model.Gender

class FormSexView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BindableView(context, attrs, defStyle) {

    /**
     * NORMAL uses the normal background with buttons enabled, DISABLE uses the normal background
     * with buttons disabled, and INVALID uses the invalid background with buttons enabled.
     */
    enum class FormSexState {
        NORMAL,
        DISABLE,
        INVALID
    }

    /**
     * Only inflateLayout assigns this. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PdfViewerLayoutBinding

    /**
     * The initial NORMAL value is stored without running the setter, so the buttons keep their
     * layout styling until the first assignment. Each assignment restyles every RadioButton child
     * of the group and skips any other child.
     */
    var state = FormSexState.NORMAL
    set(value) {
        field = value

        when {
            value == FormSexState.NORMAL -> {
                val radio = binding.sexGroup
                for (i in 0 until radio.childCount) {
                    val child = radio.getChildAt(i)
                    if (child is RadioButton) {
                        child.background = ContextCompat.getDrawable(context, R.drawable.core_radio_background_normal)
                        child.isEnabled = true
                    }
                }
            }
            value == FormSexState.DISABLE -> {
                val radio = binding.sexGroup
                for (i in 0 until radio.childCount) {
                    val child = radio.getChildAt(i)
                    if (child is RadioButton) {
                        child.background = ContextCompat.getDrawable(context, R.drawable.core_radio_background_normal)
                        child.isEnabled = false
                    }
                }
            }
            else -> {
                // This branch handles INVALID, the only remaining value.
                val radio = binding.sexGroup
                for (i in 0 until radio.childCount) {
                    val child = radio.getChildAt(i)
                    if (child is RadioButton) {
                        child.background = ContextCompat.getDrawable(context, R.drawable.core_radio_background_invalid)
                        child.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * These are written only by initAttributes, so they stay null when the view is built without
     * attributes.
     */
    var title: String? = null
        private set
    var note: String? = null
        private set
    /**
     * This decides whether sixthView, the required marker, is shown.
     */
    private var required = false

    companion object {
        /**
         * This is passed as the default style resource, and 0 means no default style is applied.
         */
        const val DEFAULT_VALUE = 0
    }

    override fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        // When attrs is null, title and note stay null and required stays false.
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.FormSexView, defStyle, DEFAULT_VALUE)
            typedArray.run {
                try {
                    // The indices are positions in the R.styleable.FormSexView array. recycle runs
                    // in finally so the TypedArray is released even if a read throws.
                    title = getString(2)
                    note = getString(1)
                    required = getBoolean(0, false)
                } finally {
                    recycle()
                }
            }
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        // The layout is inflated without a parent and attached to this view later through addView.
        val view = inflater.inflate(R.layout.core_form_sex_view, null, false)
        // Each required child is looked up in turn; the last id tried names the missing one.
        var id = R.id.firstView
        val firstView = ViewBindings.findChildViewById<RadioButton>(view, id)
        if (firstView != null) {
            id = R.id.secondView
            val secondView = ViewBindings.findChildViewById<RadioButton>(view, id)
            if (secondView != null) {
                id = R.id.thirdView
                val thirdView = ViewBindings.findChildViewById<RadioButton>(view, id)
                if (thirdView != null) {
                    id = R.id.core_rdg_sex
                    val rdgSex = ViewBindings.findChildViewById<RadioGroup>(view, id)
                    if (rdgSex != null) {
                        id = R.id.profile_layout_fifth_text_view
                        val fifthView = ViewBindings.findChildViewById<TextView>(view, id)
                        if (fifthView != null) {
                            id = R.id.card_layout_second_text_view
                            val sixthView = ViewBindings.findChildViewById<TextView>(view, id)
                            if (sixthView != null) {
                                id = R.id.text_three
                                val viewState = ViewBindings.findChildViewById<TextView>(view, id)
                                if (viewState != null) {
                                    // This cast requires the layout root to be a LinearLayout; any
                                    // other root type throws ClassCastException.
                                    val layout = view as LinearLayout
                                    binding = PdfViewerLayoutBinding(layout, firstView, secondView, thirdView, rdgSex,
                                        fifthView, sixthView, viewState, 1)
                                    addView(layout)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if thirdView is absent, the chain stops with id equal to R.id.thirdView,
        // and the message carries that resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * A null title leaves the title text empty.
     */
    override fun onReady() {
        (binding.viewState as TextView).text = title

        // A null note hides fifthView entirely, so it takes no space instead of showing blank
        // text.
        note?.let {
            (binding.fifthView as TextView).text = it
            binding.fifthView.visibility = View.VISIBLE
        } ?: run {
            binding.fifthView.visibility = View.GONE
        }

        binding.sixthView.visibility = if (required) View.VISIBLE else View.GONE

        // Checking any option clears an INVALID state back to NORMAL.
        binding.sexGroup.setOnCheckedChangeListener { _, _ -> if (state == FormSexState.INVALID) state = FormSexState.NORMAL }
    }

    /**
     * checkedRadioButtonId is -1 when nothing is checked, which falls through to the else branch
     * and returns null.
     */
    fun getSelectedGender(): Gender? {
        val checkedId = binding.sexGroup.checkedRadioButtonId
        return when (checkedId) {
            R.id.firstView -> Gender.FEMALE
            R.id.secondView -> Gender.MALE
            R.id.thirdView -> Gender.NO_SPECIFIC
            else -> null
        }
    }

    /**
     * Checking one button inside the RadioGroup unchecks the others and fires the group listener,
     * which clears an INVALID state. A null gender leaves the current selection unchanged.
     */
    fun setSelected(gender: Gender?) {
        when (gender) {
            Gender.FEMALE -> (binding.firstView as RadioButton).isChecked = true
            Gender.MALE -> (binding.secondView as RadioButton).isChecked = true
            Gender.NO_SPECIFIC -> (binding.thirdView as RadioButton).isChecked = true
            null -> Unit
        }
    }

}

// The shared binding holds the radio group as fourthView.
private val PdfViewerLayoutBinding.sexGroup get() = fourthView as RadioGroup
