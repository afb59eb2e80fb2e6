/*
 * Wraps a radio group of two buttons, left and right, and reports which one is checked.
 * initAttributes reads the labels from XML attributes, and inflateLayout builds the binding.
 * onReady applies those labels and hooks a RadioCheckListener onto the group, so it reads both and
 * must come after the other two. radioGroup reads and writes the selection as LEFT, RIGHT or
 * UNSELECTED, while checkedChangeListener holds the single ConsentViewContract that callers
 * install.
 */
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
import com.galvara.legal.R

class TwoRadioButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Passed as the default style resource; 0 means none is applied.
         */
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: ButtonBarBinding

    private var leftText: String? = null
    private var rightText: String? = null
    /**
     * Holds at most one listener; both setters below overwrite it, and only this class can assign
     * it.
     */
    var checkedChangeListener: ConsentViewContract? = null
        private set


    override fun initAttributes(attr: AttributeSet?, defAttr: Int) {
        // Without XML attributes both labels stay null.
        attr ?: return
        context.theme.obtainStyledAttributes(attr, R.styleable.TwoRadioButtonView, defAttr, DEFAULT_VALUE)
            .apply {
                try {
                    // Index 0 is the left label and index 1 the right one. This order must match
                    // R.styleable.TwoRadioButtonView.
                    leftText = getString(0)
                    rightText = getString(1)
                } finally {
                    // Placed in finally so the TypedArray is recycled even if reading a label
                    // throws.
                    recycle()
                }
            }
    }

    // Inflates the layout and binds the radio group and its two buttons
    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.view_two_radio_button, null, false)
        // Same pattern as ConsentView: missingId names the child being looked up, so the exception
        // reports the first one absent.
        var missingId = R.id.two_radio_group
        val group = ViewBindings.findChildViewById<RadioGroup>(view, R.id.two_radio_group)
        if (group != null) {
            missingId = R.id.two_radio_right
            // The two_radio_right button goes into the binding before the two_radio_left one;
            // leftButton and rightButton below read them back through the binding's fields.
            val firstButton = ViewBindings.findChildViewById<RadioButton>(view, R.id.two_radio_right)
            if (firstButton != null) {
                missingId = R.id.two_radio_left
                val secondButton = ViewBindings.findChildViewById<RadioButton>(view, R.id.two_radio_left)
                if (secondButton != null) {
                    // The root must be a LinearLayout or the cast throws ClassCastException.
                    val layout = view as LinearLayout
                    binding = ButtonBarBinding(layout, group, firstButton, secondButton, 10)
                    addView(layout)
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Needs the binding from inflateLayout and the labels from initAttributes; a null label leaves
     * its button with no text.
     */
    override fun onReady() {
        binding.root.apply {
            leftButton.text = leftText
            rightButton.text = rightText
            (binding.firstView as RadioGroup).setOnCheckedChangeListener(RadioCheckListener(this@TwoRadioButtonView, 1))
        }
    }

    private val leftButton: RadioButton
        get() = binding.thirdView as RadioButton

    private val rightButton: RadioButton
        get() = binding.secondaryView as RadioButton

    /**
     * Enables or disables only the two buttons; the group and its listener are left as they are.
     */
    fun setEnable(isEnabled: Boolean) {
        leftButton.isEnabled = isEnabled
        rightButton.isEnabled = isEnabled

    }

    enum class RadioSelection {
        LEFT,
        RIGHT,
        UNSELECTED
    }

    /**
     * If both buttons read as checked, LEFT wins because it is tested first; neither checked gives
     * UNSELECTED.
     */
    var radioGroup: RadioSelection
        get() = if (leftButton.isChecked) {
            RadioSelection.LEFT
        } else if (rightButton.isChecked) {
            RadioSelection.RIGHT
        } else {
            RadioSelection.UNSELECTED
        }
        set(state) {
            when (state) {
                RadioSelection.LEFT -> {
                    leftButton.isChecked = true
                    rightButton.isChecked = false
                }

                RadioSelection.RIGHT -> {
                    leftButton.isChecked = false
                    rightButton.isChecked = true
                }

                RadioSelection.UNSELECTED -> {
                    leftButton.isChecked = false
                    rightButton.isChecked = false
                }
            }

        }

    /**
     * Wraps the lambda in a ConsentViewContract. onSelected casts its argument to RadioSelection,
     * so a value of any other type throws ClassCastException.
     */
    fun setOnCheckChangeListener(listener: (RadioSelection) -> Unit) {
        checkedChangeListener = object : ConsentViewContract {
            override fun onSelected(index: Any?) {
                listener.invoke(index as RadioSelection)
            }
        }
    }


    /**
     * Installs a contract directly, replacing whatever either setter installed before.
     */
    fun setOnCheckChangedListener(listener: ConsentViewContract) {
        checkedChangeListener = listener
    }
}
