package com.galvara.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The app's plain text field: an EditText that layouts declare by this class name, so listeners can
 * cast the field they receive (IME action, focus change) and read its text or clear its focus.
 */
open class CommonEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)
