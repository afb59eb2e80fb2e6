/*
 * Acts as the single listener for a CoreActivity, covering activity results, the end of a Play
 * Services task and bottom navigation selections. An activity result either dispatches a follow-up
 * checkout action through the activity's view model or selects the consultation tab. Tab
 * selections move the activity's view pager to the matching MainTab position. Both task callbacks
 * write a boolean under the same preference key.
 */
package app.home2

import com.weldalia.elrotra.R

import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.PreferenceStore
import app.tabs.MainTab
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import com.weldalia.elrotra.core.ui.CoreActivity

class CoreActivityCallbacks(
    private val activity: CoreActivity
) :
    OnCompleteListener<Any>,
    OnFailureListener,
    ActivityResultCallback<ActivityResult>,
    NavigationBarView.OnItemSelectedListener {

    override fun onActivityResult(result: ActivityResult) {
        // A missing doctorImageUrl becomes an empty string, but a missing followUpId stays null,
        // and then result code 1 dispatches nothing.
        val followUpId = result.data?.getStringExtra("followUpId")
        val doctorImageUrl = result.data?.getStringExtra("doctorImageUrl").orEmpty()

        when (result.resultCode) {
            1 -> {
                followUpId?.let {
                    activity.provideViewModel().dispatchAction(
                        NavigateToFollowUpCheckOut(it, doctorImageUrl)
                    )
                }
            }
            // Selecting the item runs the bottom bar's item listener, which moves the pager; other
            // result codes are ignored.
            3 -> {
                activity.binding.value.bottomNavigation.selectedItemId = R.id.bottom_nav_consultation
            }
        }
    }

    /**
     * The Tasks API calls onComplete only after the task has finished, whether it succeeded or
     * not, so isComplete is true here and the key is stored as true.
     */
    override fun onComplete(task: Task<Any>) {
        PreferenceStore.put(
            "PREF_KEY_IN_APP_REVIEW_IS_COMPLETE",
            task.isComplete
        )
    }

    /**
     * A failure also stores true, so both callbacks leave the key set to true.
     */
    override fun onFailure(e: Exception) {
        PreferenceStore.put(
            "PREF_KEY_IN_APP_REVIEW_IS_COMPLETE",
            true
        )
    }

    /**
     * Returning true tells the bar to show the item as selected, while false for an unknown id
     * leaves the current selection as it was.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_home -> {
                activity.binding.value.viewPager.setCurrentItem(MainTab.HOME.position)
                true
            }
            R.id.menu_activity -> {
                activity.binding.value.viewPager.setCurrentItem(MainTab.MY_ACTIVITIES.position)
                true
            }
            R.id.menu_notification -> {
                activity.binding.value.viewPager.setCurrentItem(MainTab.NOTIFICATIONS.position)
                true
            }
            R.id.menu_account -> {
                activity.binding.value.viewPager.setCurrentItem(MainTab.PROFILE.position)
                true
            }
            else -> false
        }
    }
}
