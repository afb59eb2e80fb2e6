/*
 * A single-line text field whose look and keyboard behavior are set entirely in code. The IME
 * action moves to the next field, and the field fills its parent's width.
 */
package app.order.item

import com.weldalia.elrotra.R

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.callback.DisplayUtils

class StyledEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    /**
     * These assignments run after the superclass constructor has applied attrs, so they override
     * matching XML values.
     */
    init {
        background = ContextCompat.getDrawable(context, R.drawable.background_white2_12)
        imeOptions = EditorInfo.IME_ACTION_NEXT
        inputType = InputType.TYPE_CLASS_TEXT
        maxLines = 1
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Padding is 16 dp horizontally and 8 dp vertically, converted to pixels.
        setPadding(
            DisplayUtils.dpToPx(16),
            DisplayUtils.dpToPx(8),
            DisplayUtils.dpToPx(16),
            DisplayUtils.dpToPx(8)
        )
        // The text appearance is applied before the color, so the explicit primary color wins over
        // any color in the style.
        setTextAppearance(R.style.Gilroy_Medium_16_24)
        setTextColor(ContextCompat.getColor(context, R.color.primary))
    }
}
