/*
 * Horizontal or vertical list layout that stretches every child to a fixed fraction of the list's
 * width.
 */
package com.weldalia.elrotra.ui.calendar

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CalendarLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * Every child's width is overwritten here and the params are always accepted. With a width of
     * 1080 px, (1080 / 6.5).toInt() gives 166 px, so about six and a half items fit.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        lp.width = (width / 6.5).toInt()
        return true
    }
}
