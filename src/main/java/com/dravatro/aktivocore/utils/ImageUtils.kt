package com.dravatro.aktivocore.utils

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

/**
 * Tinting of the toolbar's vector icons.
 */
object ImageUtils {
    /** Paints every opaque pixel of [drawable] in [color]; a null drawable is left alone. */
    @JvmStatic
    fun setColorToSvg(color: Int, drawable: Drawable?) {
        drawable?.mutate()?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}
