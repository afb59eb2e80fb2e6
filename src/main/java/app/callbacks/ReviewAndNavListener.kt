/*
 * Acts as one listener for two sources: a Google Play services Task and bottom navigation
 * selections. When the task completes or fails, provideViewModel is called on the activity and
 * then the review-complete flag is written to PreferenceStore. When a navigation item is selected,
 * the activity's view pager moves to the matching MainTab position.
 */
package app.callbacks

import app.tabs.MainTab
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import com.weldalia.elrotra.R
import com.weldalia.elrotra.core.ui.CoreActivity
import android.view.MenuItem
import app.PreferenceStore

internal class ReviewAndNavListener(private val activity: CoreActivity) : OnCompleteListener<Any>,
    OnFailureListener,
    NavigationBarView.OnItemSelectedListener {

    override fun onComplete(task: Task<Any>) {
        // The view model keeps the review state in preferences
        activity.provideViewModel()
        // isComplete is true whenever onComplete runs, because the listener fires only once the
        // task has finished, so both this path and onFailure store true.
        val isComplete = task.isComplete
        PreferenceStore.put("PREF_KEY_IN_APP_REVIEW_IS_COMPLETE", isComplete)
    }

    override fun onFailure(e: Exception) {
        activity.provideViewModel()
        PreferenceStore.put("PREF_KEY_IN_APP_REVIEW_IS_COMPLETE", true)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Returning true shows the item as selected; an unknown id returns false and leaves the
        // selection unchanged.
        return when (item.itemId) {
            R.id.dest_navigation_my_activities -> {
                activity.getBinding().viewPager.setCurrentItem(MainTab.MY_ACTIVITIES.position)
                true
            }

            R.id.dest_navigation_home -> {
                activity.getBinding().viewPager.setCurrentItem(MainTab.HOME.position)
                true
            }

            R.id.dest_navigation_notifications -> {
                activity.getBinding().viewPager.setCurrentItem(MainTab.NOTIFICATIONS.position)
                true
            }

            R.id.dest_navigation_profile -> {
                activity.getBinding().viewPager.setCurrentItem(MainTab.PROFILE.position)
                true
            }

            else -> false
        }
    }
}
