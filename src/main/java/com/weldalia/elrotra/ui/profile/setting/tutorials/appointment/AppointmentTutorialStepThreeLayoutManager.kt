/*
 * Lays out a linear list in which every item takes a fixed share of the list's width.
 */
package com.weldalia.elrotra.ui.profile.setting.tutorials.appointment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AppointmentTutorialStepThreeLayoutManager(
   context: Context,
   @RecyclerView.Orientation orientation: Int,
   reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    // Sizes every item to a fixed fraction of the list width
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // For example, a 1300 px wide list gives 200 px items; returning true keeps RecyclerView
        // from replacing the changed params.
        lp.width = (width / 6.5).toInt()
        return true
    }
}
