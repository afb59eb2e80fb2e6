package com.galvara.ekyc.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.galvara.core.model.ekyc.EKYCPayload
import com.galvara.webapp.ui.InAppWebActivity

/**
 * Opens the e-KYC session page of [EKYCPayload.sessionUrl] in the in-app web view, whose KYCBridge
 * tells when the session is done; the result is the page's result code.
 */
class EKYCContract : ActivityResultContract<EKYCPayload, Int>() {
    override fun createIntent(context: Context, input: EKYCPayload): Intent =
        Intent(context, InAppWebActivity::class.java).putExtra("url-extra", input.sessionUrl)

    override fun parseResult(resultCode: Int, intent: Intent?): Int =
        if (resultCode == Activity.RESULT_CANCELED) Activity.RESULT_CANCELED else resultCode
}
