package com.weldalia.elrotra.view.custom.passcode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * PIN entry: digits come from the soft keyboard and are drawn as [codeLength] dots, filled for each
 * digit entered. The listener set by [setOnTextChangeListener] gets the entered text on every change.
 */
class PassCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    val codeLength: Int = 6

    /** When the last complete code was submitted (elapsedRealtime), so a code goes out at most once a second. */
    var lastSubmitTime: Long = 0L

    /** What the PIN animation hands the submitted code to. */
    var callback: Any? = null

    val enteredCode: String
        get() = text?.toString().orEmpty()

    private var textChangeListener: ((String) -> Unit)? = null

    private val density = resources.displayMetrics.density

    private val filledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF1A3C6E")
        style = Paint.Style.FILL
    }

    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF1A3C6E")
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(codeLength))
        isCursorVisible = false
        setBackgroundColor(Color.TRANSPARENT)
        minHeight = (32 * density).toInt()
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                invalidate()
                textChangeListener?.invoke(s?.toString().orEmpty())
            }
        })
    }

    fun setOnTextChangeListener(listener: (String) -> Unit) {
        textChangeListener = listener
    }

    fun clearText() {
        setText("")
    }

    /** Draws the dots in place of the digits. */
    override fun onDraw(canvas: Canvas) {
        val radius = 8 * density
        val gap = 16 * density
        val totalWidth = codeLength * 2 * radius + (codeLength - 1) * gap
        var x = (width - totalWidth) / 2 + radius
        val y = height / 2f
        val entered = enteredCode.length
        for (index in 0 until codeLength) {
            canvas.drawCircle(x, y, radius, if (index < entered) filledPaint else emptyPaint)
            x += 2 * radius + gap
        }
    }
}
