package com.dravatro.aktivocore.utils

import android.content.Context
import android.content.res.Resources

object ResourceUtils {


    /**
     * Converts dp to pixels.
     *
     * @param context The context used to access display metrics.
     * @param dpValue The value in dp.
     * @return The converted value in pixels.
     */
    fun dpToPx(context: Context, dpValue: Int): Int {
        val density = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.625 is
        // 26.25, plus 0.5 is 26.75, giving 26.
        return (dpValue * density + 0.5f).toInt()
    }



    /**
     * Converts pixels to dp.
     *
     * @param px The value in pixels.
     * @return The converted value in dp.
     */
    fun pxToDp(px: Int): Int {
        // Uses the system display metrics rather than a context, and truncates: 27 px at density
        // 2.625 is about 10.29, giving 10.
        val displayMetrics = Resources.getSystem().displayMetrics
        val dp = px / displayMetrics.density
        return dp.toInt()
    }


}
