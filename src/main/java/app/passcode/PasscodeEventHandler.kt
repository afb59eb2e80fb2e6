/*
 * Turns each value observed from the PIN view model into a UI reaction, chosen by the caseIndex
 * fixed at construction: saving a token and closing the screen, showing and later clearing a wrong
 * PIN, dialogs, the loading dialog, or opening PIN management. Because the handler is a function
 * of one nullable value, an observer adapter can wrap it. Each branch casts the value to the type
 * its source emits, so pairing an index with the wrong source throws. Every branch reaches into
 * the fragment's binding, activity or fragment manager.
 */
package app.passcode

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.TextView
import app.PreferenceStore
import app.dialog2.ErrorDialog
import app.dialog2.InfoDialog
import app.main.BaseActivity
import com.galvara.core.model.auth.ResetPINWithOIDCData
import com.galvara.iam.ui.PinManagementActivity
import com.orhanobut.hawk.Hawk
import com.bumptech.glide.getFormattedHtmlString
import app.ui.components.DismissHandler
import com.weldalia.elrotra.view.custom.passcode.PassCodeView
import com.weldalia.elrotra.R
import com.weldalia.elrotra.model.passcode.VerifyPasscodeResponseModel
import com.weldalia.elrotra.view.passcode.PasscodeActivity

// Handles the view-model events observed by PasscodeFragment; caseIndex selects the event.
class PasscodeEventHandler(val fragment: PasscodeFragment, val caseIndex: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                // The token is stored only when both data and its token are non-null.
                val response = value as VerifyPasscodeResponseModel
                response.data?.token?.let {
                    Hawk.put(PreferenceStore.keyOf("PREF_KEY_SHORT_LIVE_TOKEN"), it)
                }
                // Only in the verify mode does the activity return RESULT_OK with an empty Intent
                // and finish; for any other passcode type the token is saved and the screen stays
                // open.
                if ((fragment.activity as PasscodeActivity).passcodeType == "KEY_VERIFY_PASSCODE") {
                    (fragment.activity as PasscodeActivity).let {
                        it.setResult(Activity.RESULT_OK, Intent())
                        it.finish()
                    }
                }
            }
            1 -> {
                value as String
                (fragment.binding.third as TextView).visibility = View.VISIBLE
                // A main-looper Handler keeps the delayed clear on the UI thread, where
                // PassCodeView, as a view, must be touched.
                val handler = Handler(Looper.getMainLooper())
                // 2000 ms after the error text is made visible, the wrong PIN is cleared for the
                // next try on the main looper.
                handler.postDelayed({ (fragment.binding.second as PassCodeView).clearText() }, 2000L)
            }
            2 -> {
                value as String
                val title = fragment.getString(R.string.caption_rate_limit_error_title)
                val message = fragment.getString(R.string.caption_rate_limit_error)
                val positiveText = fragment.getString(R.string.caption_ok)
                ErrorDialog(title, null, message, "429", null, positiveText, DismissHandler({}, 16), true, null)
                    .show(fragment.parentFragmentManager.beginTransaction(), "RateLimitErrorDialog")
            }
            3 -> {
                // True shows and false dismisses the activity's loading dialog; if that dialog is
                // null, nothing happens.
                val isLoading = value as Boolean
                if (isLoading) {
                    (fragment.activity as BaseActivity).loadingDialog?.show()
                } else {
                    (fragment.activity as BaseActivity).loadingDialog?.dismiss()
                }
            }
            4 -> {
                val sessionId = value as String?
                val intent = Intent(fragment.context, PinManagementActivity::class.java)
                // A null session id is still put under this key.
                intent.putExtra("sessionId-extra", sessionId)
                fragment.startActivity(intent)
            }
            5 -> {
                val message = value as String
                fragment.showErrorDialog(message)
            }
            6 -> {
                val message = value as String
                fragment.showErrorDialog(message)
            }
            7 -> {
                val data = value as ResetPINWithOIDCData
                // The HTML string resource is formatted with the masked email and the expiry
                // minutes as arguments, giving styled text for the dialog.
                val message: Spanned = getFormattedHtmlString(
                    fragment.resources,
                    R.string.caption_messages_pincode_forget_option_message,
                    data.maskedEmail,
                    data.expiredInMinute
                )
                val buttonName = fragment.getString(R.string.caption_ok)
                val dialog =
                    InfoDialog("", null, message, null, buttonName, DismissHandler({}, 18), false, null, null)
                dialog.show(fragment.parentFragmentManager.beginTransaction(), "")
            }
            else -> {
                // Index 8 and any index not listed above land here, and they need a String value.
                val message = value as String
                fragment.showErrorDialog(message)
            }
        }
    }
}
