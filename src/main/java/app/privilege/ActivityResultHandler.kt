/*
 * Turns an activity result into an action on BindablePrivilegeListFragment: kind 0 closes the host
 * activity on result code 100 or 101, and any other kind reacts only to code 102. Result codes
 * that are not matched have no effect.
 */
package app.privilege

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.galvara.ekyc.ui.EKYCActivity
import com.galvara.privilege.ui.BindablePrivilegeListFragment

// kind selects which of the fragment's result callbacks this instance implements
class ActivityResultHandler(
    val fragment: BindablePrivilegeListFragment,
    val kind: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when(kind) {
            0 -> {
                // Codes 100 and 101 take the same path, and any other code falls through silently.
                when (result.resultCode) {
                    100 -> {
                        // If the fragment is detached, activity is null and the finish is skipped.
                        fragment.activity?.finish()
                    }
                    101 -> {
                        fragment.activity?.finish()
                    }
                }
            }
            else ->
                if (result.resultCode == 102) {
                    // Only code 102 reaches here; it opens EKYCActivity through ekycLauncher.
                    fragment.ekycLauncher.launch(
                        Intent(fragment.context, EKYCActivity::class.java)
                    )
                }
        }
    }
}
