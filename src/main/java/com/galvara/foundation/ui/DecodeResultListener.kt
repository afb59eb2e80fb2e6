package com.galvara.foundation.ui

import android.app.Activity
import android.content.Intent
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.google.zxing.Result

/**
 * Ends the scanner screen: a decoded code returns result 301 with "extra-scan-result" (the text)
 * and the "extra-scan-callback" the screen was opened with; a scanner error closes it with no
 * result.
 */
class DecodeResultListener(private val activity: Activity) : DecodeCallback, ErrorCallback {

    override fun onDecoded(result: Result) {
        activity.runOnUiThread {
            val data = Intent()
                .putExtra("extra-scan-result", result.text)
                .putExtra("extra-scan-callback", activity.intent?.getStringExtra("extra-scan-callback"))
            activity.setResult(SCAN_RESULT_CODE, data)
            activity.finish()
        }
    }

    override fun onError(thrown: Throwable) {
        activity.runOnUiThread { activity.finish() }
    }

    companion object {
        const val SCAN_RESULT_CODE = 301
    }
}
