// Stand-in for the NSHO report SDK's screens (see NshoService).
package nsho

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

/** Names the screen it stands for and that NSHO reports are not available; back returns RESULT_CANCELED. */
class NshoActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        val screen = intent.getStringExtra(EXTRA_SCREEN) ?: NEW_REPORT
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            text = "NSHO $screen: not available in this build"
        })
    }

    companion object {
        const val EXTRA_SCREEN = "nsho-screen"
        const val NEW_REPORT = "new report"
        const val EARLIER_REPORTS = "earlier reports"
        const val PERMISSIONS = "permissions"

        fun intent(context: Context, screen: String): Intent =
            Intent(context, NshoActivity::class.java).putExtra(EXTRA_SCREEN, screen)
    }
}
