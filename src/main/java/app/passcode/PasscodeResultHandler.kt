/*
 * Dispatches one kind of view model event for PasscodeFragment, chosen by caseTag at construction.
 * The event value arrives untyped, and each branch casts it to the type it expects, so a value of
 * the wrong type for the chosen tag throws ClassCastException. Each branch acts on the fragment or
 * its hosting activity: it stores a token and may finish the activity, toggles the loading dialog,
 * starts PIN management, or shows an error or message dialog.
 */
package app.passcode

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import app.click.ClickHandler
import app.dialog.ErrorDialog
import app.dialog.MessageDialog
import app.dispatch2.TaskRunnable
import app.text.getFormattedHtml
import app.util.AnalyticsHelper
import com.galvara.core.model.auth.ResetPINWithOIDCData
import com.galvara.iam.ui.PinManagementActivity
import com.orhanobut.hawk.c_2
import com.weldalia.elrotra.R
import com.weldalia.elrotra.base.BaseActivity
import com.weldalia.elrotra.model.passcode.VerifyPasscodeResponseModel
import com.weldalia.elrotra.view.passcode.PasscodeActivity

/**
 * Handles the view model events of [PasscodeFragment]; [caseTag] selects which event is handled.
 */
class PasscodeResultHandler(
    val fragment: PasscodeFragment,
    val caseTag: Int,
) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        // Tags 5, 6 and every unlisted tag behave the same way: the value is cast to String and
        // shown through the fragment's error message.
        when (caseTag) {
            0 -> {
                val response = (obj as VerifyPasscodeResponseModel)
                with(response.data) {
                    // The token is stored only when both the response data and its token are
                    // non-null, but the passcode-type check below runs either way.
                    this?.token?.let { token ->
                        val key = AnalyticsHelper.resolveKey("PREF_KEY_SHORT_LIVE_TOKEN")
                        c_2.a.c(token, key)
                    }
                }
                // Only the verify flow returns RESULT_OK with an empty Intent to its caller and
                // closes; for any other passcode type the activity stays open after this event.
                if ((fragment.activity as PasscodeActivity).passcodeType == "KEY_VERIFY_PASSCODE") {
                    (fragment.activity as PasscodeActivity).apply {
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    }
                }
            }
            1 -> {
                fragment.binding.tvHeadingPasscode.visibility = View.VISIBLE
                // After 2000 ms the main-looper Handler runs TaskRunnable with tag 1 on the same
                // fragment, so the heading is visible for at least that long before that task
                // runs.
                Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(fragment, 1), 2000)
            }
            2 -> {
                (ErrorDialog.createDialog(
                    fragment.getString(R.string.error_message),
                    null,
                    fragment.getString(R.string.error_generic_description),
                    "429",
                    null,
                    fragment.getString(R.string.action_okay),
                    ClickHandler(11),
                    true,
                )).show(fragment.parentFragmentManager.beginTransaction(), "RateLimitErrorDialog")
            }
            3 -> {
                val isLoading = obj as Boolean
                // When the hosting BaseActivity has no loadingDialog, neither show nor dismiss
                // happens.
                if (isLoading) {
                    (fragment.activity as BaseActivity).loadingDialog?.show()
                } else {
                    (fragment.activity as BaseActivity).loadingDialog?.dismiss()
                }
            }
            4 -> {
                val sessionId = obj as String
                fragment.startActivity(
                    Intent(fragment.context, PinManagementActivity::class.java).apply {
                        putExtra("sessionId-extra", sessionId)
                    },
                )
            }
            5 -> {
                val errMsg = obj as String
                fragment.showErrorMessage(errMsg)
            }
            6 -> {
                val errMsg = obj as String
                fragment.showErrorMessage(errMsg)
            }
            7 -> {
                val data = (obj as ResetPINWithOIDCData)
                // The masked email and the expiry in minutes are passed, in that order, as the
                // arguments for the reset-password text resource.
                val formattedEmailMessage = getFormattedHtml(
                    fragment.resources,
                    R.string.desc_dialog_reset_password_form_email,
                    data.maskedEmail,
                    data.expiredInMinute,
                )
                val primaryBtnLabel = fragment.getString(R.string.action_okay)
                val buttonClickHandler = ClickHandler(11)
                val dlg = MessageDialog.createWithDefaults(
                    "",
                    null,
                    formattedEmailMessage,
                    null,
                    primaryBtnLabel,
                    buttonClickHandler,
                )

                // The message dialog is shown with an empty title and an empty fragment tag.
                dlg.show(fragment.parentFragmentManager.beginTransaction(), "")
            }
            else -> {
                val errMsg = obj as String
                fragment.showErrorMessage(errMsg)
            }
        }
    }
}
