// Stand-in for the NSHO report SDK, which no registry here serves: its report and permission
// screens are one plain screen (NshoActivity) that says the reports are not available here.
package nsho

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** Hands out the intents of the SDK's screens: a new report, the earlier reports, the permissions. */
class NshoService(private val context: Context) {
    fun prepareNewReportIntent(): Intent = NshoActivity.intent(context, NshoActivity.NEW_REPORT)

    fun prepareEarlierReportIntent(): Intent = NshoActivity.intent(context, NshoActivity.EARLIER_REPORTS)

    /** Opens the permission screen; with no SDK here it answers RESULT_CANCELED, so no report starts. */
    fun launchPermissionScreen(launcher: ActivityResultLauncher<Intent>, activity: Activity) {
        launcher.launch(NshoActivity.intent(activity, NshoActivity.PERMISSIONS))
    }
}
