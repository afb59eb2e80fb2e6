/*
 * Image view that forces its height to half its measured width, whatever height the parent offers,
 * giving a 2:1 box for banner images.
 */
package com.galvara.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class BannerImageView : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * It takes the width of a measured view and set height be half of it with [View.MeasureSpec.EXACTLY]
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        // Integer division rounds down: a width of 1081 px gives a height of 540.
        val height = width / 2
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(
                height,
                View.MeasureSpec.EXACTLY
            )
        )
        // Set again after super, so the final size is exactly this width and half of it, whatever
        // the image view's own measuring chose.
        setMeasuredDimension(width, height)
    }
}
