package com.weldalia.elrotra.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The app's button. setButtonType picks its look: the language screen gives the chosen option
 * type 9 and the other one type 6, so type 9 shows as selected.
 */
class TrueHealthButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    var type: Int = 0
        private set

    /** Corner radius in px for the button's outline (ButtonOutlineProvider); 0 keeps it square. */
    var cornerRadius: Int = 0

    fun setButtonType(buttonType: Int) {
        type = buttonType
        isSelected = buttonType == TYPE_SELECTED
    }

    companion object {
        const val TYPE_SELECTED = 9
    }
}
