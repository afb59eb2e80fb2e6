package com.galvara.legal.view.consent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.viewbinding.ViewBindings
import app.binding.ButtonBarBinding
import app.core.BindableView
import app.ui.components.RadioCheckListener
import styles.StyleableAttrs

class TwoRadioButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView<ButtonBarBinding>(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: ButtonBarBinding

    private var leftText: String? = null
    private var rightText: String? = null
    private var checkedChangeListener: ConsentViewContract? = null


    override fun initAttributes(attr: AttributeSet?, defAttr: Int) {
        // Without attributes, both labels stay null and onReady leaves the buttons with empty
        // text.
        attr ?: return
        context.theme.obtainStyledAttributes(attr, StyleableAttrs.twoRadioButtonView, defAttr, DEFAULT_VALUE)
            .apply {
                try {
                    // Index 0 is the left label and index 1 the right one. This order must match
                    // StyleableAttrs.twoRadioButtonView.
                    leftText = getString(0)
                    rightText = getString(1)
                } finally {
                    // Recycling happens in finally so the TypedArray is returned even if a read
                    // throws.
                    recycle()
                }
            }
    }

    // Inflates the layout and binds the radio group and its two buttons
    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(2131559074, null, false)
        // missingId always holds the ID being looked up next, so the exception names the first
        // absent child. Each ID must be set before its lookup.
        var missingId = 2131363274
        val group = ViewBindings.findChildViewById<RadioGroup>(view, 2131363274)
        if (group != null) {
            missingId = 2131363275
            val firstButton = ViewBindings.findChildViewById<RadioButton>(view, 2131363275)
            if (firstButton != null) {
                missingId = 2131363276
                val secondButton = ViewBindings.findChildViewById<RadioButton>(view, 2131363276)
                if (secondButton != null) {
                    // The layout root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    val layout = view as LinearLayout
                    binding = ButtonBarBinding(layout, group, firstButton, secondButton, 10)
                    addView(layout)
                    return
                }
            }
        }
        // Any missing child makes inflation fail outright rather than leaving binding
        // uninitialised.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onReady() {
        binding.root.apply {
            // thirdView is the left button and secondaryView the right one, matching the
            // radioGroup mapping below.
            binding.thirdView.text = leftText
            binding.secondaryView.text = rightText
            binding.firstView.setOnCheckedChangeListener(RadioCheckListener(this@TwoRadioButtonView, 1))
        }
    }

    /**
     * Only the two buttons are toggled. Their checked state is kept.
     */
    fun setEnable(isEnabled: Boolean) {
        binding.thirdView.isEnabled = isEnabled
        binding.secondaryView.isEnabled = isEnabled

    }

    enum class RadioSelection {
        LEFT,
        RIGHT,
        UNSELECTED
    }

    /**
     * If both buttons are ever checked, the getter reports LEFT. The setter always writes both
     * buttons, so UNSELECTED clears any previous choice.
     */
    var radioGroup: RadioSelection
        get() = if (binding.thirdView.isChecked) {
            RadioSelection.LEFT
        } else if (binding.secondaryView.isChecked) {
            RadioSelection.RIGHT
        } else {
            RadioSelection.UNSELECTED
        }
        set(state) {
            when (state) {
                RadioSelection.LEFT -> {
                    binding.thirdView.isChecked = true
                    binding.secondaryView.isChecked = false
                }

                RadioSelection.RIGHT -> {
                    binding.thirdView.isChecked = false
                    binding.secondaryView.isChecked = true
                }

                RadioSelection.UNSELECTED -> {
                    binding.thirdView.isChecked = false
                    binding.secondaryView.isChecked = false
                }
            }

        }

    /**
     * Each call replaces the previously stored listener, including one set through
     * setOnCheckChangedListener.
     */
    fun setOnCheckChangeListener(listener: (RadioSelection) -> Unit) {
        checkedChangeListener = object : ConsentViewContract {
            override fun onSelected(index: RadioSelection) {
                listener.invoke(index)
            }
        }
    }


    fun setOnCheckChangedListener(listener: ConsentViewContract) {
        checkedChangeListener = listener
    }
}
