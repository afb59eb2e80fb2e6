/*
 * An image view whose height always follows its measured width at a fixed ratio.
 */
package com.weldalia.elrotra.core.activity.view

import android.util.AttributeSet

class NSHOLandingImageView : androidx.appcompat.widget.AppCompatImageView {
    constructor(
        context: android.content.Context
    ) : super(context)

    constructor(
        context: android.content.Context,
        attributeSet: AttributeSet?,
    ) : super(context, attributeSet)

    constructor(
        context: android.content.Context,
        attributeSet: AttributeSet?,
        defStyle: Int
    ) : super(context, attributeSet, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // For example, a 300 px width gives 424.2, truncated to 424 px. The incoming height spec
        // is ignored, and a width of 0 gives a height of 0.
        val height = width * ratio

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height.toInt(), MeasureSpec.EXACTLY))
        // Set again after super so the final size is exactly the width by the computed height,
        // whatever super chose.
        setMeasuredDimension(width, height.toInt())
    }

    companion object {
        private const val ratio = 1.414
    }
}
