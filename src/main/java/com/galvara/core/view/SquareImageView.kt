/*
 * Image view that measures itself as a square, taking both sides from the width it is given.
 */
package com.galvara.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SquareImageView : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Height follows the measured width
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the size of the width spec is read, so under an UNSPECIFIED width it may be zero.
        val size = MeasureSpec.getSize(widthMeasureSpec)
        // Super is told the height is exactly the width so its drawable scaling matches the final
        // square.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY))
        setMeasuredDimension(size, size)
    }
}
