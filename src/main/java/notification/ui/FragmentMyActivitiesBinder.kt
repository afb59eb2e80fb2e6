/*
 * Builds the view binding for the my-activities layout by finding its tab layout and its pager
 * under the root view, which must be a LinearLayout. The shared BINDER instance is what
 * HomeFragment passes to bindViewBinding.
 */
package notification.ui

import com.weldalia.elrotra.R

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.weldalia.elrotra.databinding.FragmentMyActivitiesBinding
import com.google.android.material.tabs.TabLayout

internal class FragmentMyActivitiesBinder : (View) -> FragmentMyActivitiesBinding {
    companion object {
        @JvmField
        val BINDER = FragmentMyActivitiesBinder()
    }

    override fun invoke(view: View): FragmentMyActivitiesBinding {
        // Keeps the id of the first required child that is missing.
        var missingId = R.id.tabLayout
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
        if (tabLayout != null) {
            missingId = R.id.pager
            // missingId has just moved to pager, so if this lookup fails, the error names pager
            // rather than tabLayout.
            val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.pager)
            if (pager != null) {
                // The cast throws ClassCastException if the root view is not a LinearLayout.
                return FragmentMyActivitiesBinding(view as LinearLayout, tabLayout, pager)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
