/*
 * Image view clipped to the outline of its oval background, so the picture, center-cropped to fill
 * the bounds, shows as a circle or oval.
 */
package com.galvara.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.galvara.core.R

class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // BACKGROUND takes the outline from the oval drawable set below.
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true
        setBackgroundResource(R.drawable.oval_background)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
}
