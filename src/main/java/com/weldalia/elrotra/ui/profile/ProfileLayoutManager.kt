package com.weldalia.elrotra.ui.profile

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.profile.ProfileFragment

class ProfileLayoutManager(
    val fragment: ProfileFragment,
    activity: FragmentActivity?
) : LinearLayoutManager(
    activity, HORIZONTAL, /* reverseLayout = */
    false
) {

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // with more than one item, each item gets a little less than the full width
        val starItem = fragment.viewModel.privilegesLiveData.value as? List<*>
        val itemCount = starItem?.size ?: 0
        if (itemCount > 1) {
            // For example, a 1080 px wide manager gives 1080 / 1.1 = 981 px per item. With zero or
            // one item, the width stays as it is.
            lp.width = (width / 1.1).toInt()
        }
        // Every params object is accepted once its width has been adjusted in place.
        return true
    }
}
