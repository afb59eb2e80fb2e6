package com.galvara.ekyc.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.galvara.core.model.ekyc.EKYCPayload

/**
 * Opens the e-KYC session page of [EKYCPayload.sessionUrl]; the result is the page's result code.
 */
class EKYCContract : ActivityResultContract<EKYCPayload, Int>() {
    override fun createIntent(context: Context, input: EKYCPayload): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(input.sessionUrl))

    override fun parseResult(resultCode: Int, intent: Intent?): Int =
        if (resultCode == Activity.RESULT_CANCELED) Activity.RESULT_CANCELED else resultCode
}
