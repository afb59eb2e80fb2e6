package app.settings

import android.content.Intent
import com.weldalia.elrotra.ui.profile.setting.PrivacySettingActivity
import com.weldalia.elrotra.view.agreementview.AgreementActivity

/** The privacy settings screen's clicks: 0 = back, 1 = cookie policy row, 2 = privacy policy row. */
class PrivacyClickListener(val activity: PrivacySettingActivity, val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> activity.finish()
            // The tree holds no separate cookie policy: both rows open the privacy policy page.
            else -> activity.startActivity(
                Intent(activity, AgreementActivity::class.java)
                    .putExtra("AGREEMENT-VIEW-EXTRA", "KEY-REQUEST-POLICY")
            )
        }
    }
}
