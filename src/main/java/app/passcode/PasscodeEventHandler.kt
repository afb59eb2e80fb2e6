package app.passcode

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.room.g
import app.analytics4.SessionUtils
import app.dialog2.InfoDialog
import app.main.BaseActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.f
import com.galvara.core.model.auth.ResetPINWithOIDCData
import com.galvara.iam.ui.PinManagementActivity
import com.orhanobut.hawk.c_2
import com.weldalia.elrotra.R
import com.weldalia.elrotra.model.passcode.VerifyPasscodeResponseModel
import com.weldalia.elrotra.view.passcode.PasscodeActivity
import io.grpc.stub.p

// Handles the view-model events observed by PasscodeFragment; caseIndex selects the event.
class PasscodeEventHandler(val fragment: PasscodeFragment, val caseIndex: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // caseIndex must match the index PasscodeFragment.loadData passes. 0 to 7 have their own
        // branch, and any other index, such as 8 for forgotPinErrorMessage, falls to else.
        when (caseIndex) {
            0 -> {
                val response = p1 as VerifyPasscodeResponseModel
                // The token is written only when both data and token are non-null, but the
                // activity below may still finish without one.
                response.data?.token?.let {
                    c_2.a.f(it, SessionUtils.preferenceKey("PREF_KEY_SHORT_LIVE_TOKEN"))
                }
                // Only the KEY_VERIFY_PASSCODE mode closes the screen with RESULT_OK after a
                // successful verify; other modes stay open.
                if ((fragment.activity as PasscodeActivity).passcodeType == "KEY_VERIFY_PASSCODE") {
                    (fragment.activity as PasscodeActivity).let {
                        it.setResult(Activity.RESULT_OK, Intent())
                        it.finish()
                    }
                }
            }
            1 -> {
                // The message text is not shown; the cast only rejects a null or non-String
                // payload.
                p1 as String
                (fragment.binding.errorText as TextView).visibility = View.VISIBLE
                val handler = Handler(Looper.getMainLooper())
                // Runs on the main looper 2000 ms after the error text is made visible.
                handler.postDelayed(f(fragment, 12), 2000L)
            }
            2 -> {
                p1 as String
                // The dialog text comes from string resources; the emitted string is ignored.
                val title = fragment.getString(R.string.caption_rate_limit_error_title)
                val message = fragment.getString(R.string.caption_rate_limit_error)
                val positiveText = fragment.getString(R.string.caption_ok)
                p.g(title, null, message, "429", null, positiveText, g(18), true)
                    .show(fragment.parentFragmentManager.beginTransaction(), "RateLimitErrorDialog")
            }
            3 -> {
                val isLoading = p1 as Boolean
                // loadingDialog is nullable, so show and dismiss are skipped when the activity has
                // none.
                if (isLoading) {
                    (fragment.activity as BaseActivity).loadingDialog?.show()
                } else {
                    (fragment.activity as BaseActivity).loadingDialog?.dismiss()
                }
            }
            4 -> {
                // A null sessionId is passed through as the extra unchanged.
                val sessionId = p1 as String?
                val intent = Intent(fragment.context, PinManagementActivity::class.java)
                intent.putExtra("sessionId-extra", sessionId)
                fragment.startActivity(intent)
            }
            5 -> {
                val message = p1 as String
                fragment.showErrorDialog(message)
            }
            6 -> {
                val message = p1 as String
                fragment.showErrorDialog(message)
            }
            7 -> {
                val data = p1 as ResetPINWithOIDCData
                val message: Spanned = com.bumptech.glide.f.g(
                    fragment.resources,
                    R.string.caption_messages_pincode_forget_option_message,
                    data.maskedEmail,
                    data.expiredInMinute
                )
                val buttonName = fragment.getString(R.string.caption_ok)
                val dialog =
                    p.l(InfoDialog.Companion, "", null, message, null, buttonName, g(18), false, null, null, 448)
                dialog.show(fragment.parentFragmentManager.beginTransaction(), "")
            }
            else -> {
                val message = p1 as String
                fragment.showErrorDialog(message)
            }
        }
    }
}
