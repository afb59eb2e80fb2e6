/*
 * A single-line text input with a fixed background, padding, text style, text color and an IME
 * Next action, all applied in init. The JvmOverloads constructor defaults to the theme's
 * editTextStyle, so views built in code and views inflated from XML get the same setup.
 */
package app.ui.components

import com.weldalia.elrotra.R

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

class StyledEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        background = ContextCompat.getDrawable(context, R.drawable.custom_background_edit_text)
        imeOptions = EditorInfo.IME_ACTION_NEXT
        inputType = InputType.TYPE_CLASS_TEXT
        maxLines = 1
        val layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        setPadding(
            com.bumptech.glide.d.e(16),
            com.bumptech.glide.d.e(8),
            com.bumptech.glide.d.e(16),
            com.bumptech.glide.d.e(8)
        )
        // These params apply only when the view is added without its own; a parent that adds it
        // with params replaces them.
        this.layoutParams = layoutParams
        // The color is set after the text appearance so that black_212121 overrides any color the
        // style supplies.
        setTextAppearance(R.style.Text_Regular)
        setTextColor(ContextCompat.getColor(context, R.color.black_212121))
    }
}
