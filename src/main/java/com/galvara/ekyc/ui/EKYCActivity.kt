/*
 * Hosts an eKYC flow that is driven by navigation actions from its view model. A start action
 * shows a confirmation dialog, and allowing it launches the verification contract with the
 * payload. The activity reports result code 100 and closes in three cases: a session-finished
 * action, any return from the contract, or an activity result carrying request 100 and result 101.
 * The cancel button and the exit button close it without setting a result.
 */
package com.galvara.ekyc.ui

import app.core.NavigationAction
import android.content.Intent
import android.view.View
import app.coroutines2.BaseActivity
import com.galvara.core.model.ekyc.EKYCPayload
import com.galvara.ekyc.R
import ekyc.EKYCAction
import app.ekyc.session.EKYCCompletionViewModel
import ekyc.EKYCSessionFinished
import app.ekyc.session.StartEKYCSession
import com.galvara.ekyc.databinding.ActivityEKYCBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class EKYCActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEKYCBinding.inflate(layoutInflater)
    }

    val viewModel: EKYCCompletionViewModel by viewModel()

    override fun provideViewModel() = viewModel

    /**
     * The returned value is ignored, so any return from the contract counts as completion.
     */
    private val resultLauncher = registerForActivityResult(EKYCContract()) {
        setResult(REQUEST_CODE_WEBVIEW)
        finish()
    }

    override fun createContentView(): View = binding.root

    override fun onAction(action: NavigationAction) {
        // Actions of any other type are ignored here.
        if (action is EKYCAction) {
            when (action) {
                EKYCSessionFinished -> {
                    setResult(REQUEST_CODE_WEBVIEW)
                    finish()
                }

                is StartEKYCSession -> showEkycRequestDialog(action.payload)
                else -> Unit
            }
        }
    }

    override fun onPreObserve() {
        binding.btnExit.setOnClickListener { finish() }
    }

    private fun showEkycRequestDialog(payload: EKYCPayload) {
        displayConfirmationDialog(
            title = R.string.ekyc_intitated_title,
            description = R.string.ekyc_initated_message,
            confirmButtonText = R.string.btn_allow,
            cancelButtonText = R.string.btn_cancel,
            positiveCb = {
                startEkycVerification(payload)
            },
            negativeCb = {
                // Verification canceled by user
                finish()
            },
            tag = "EKYC-request-dialog"
        )
    }

    private fun startEkycVerification(payload: EKYCPayload) {
        resultLauncher.launch(payload)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request or result code passes straight to super and leaves the activity open.
        if (requestCode == REQUEST_CODE_WEBVIEW && resultCode == 101) {
            setResult(REQUEST_CODE_WEBVIEW)
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * This value is checked as a request code and is also reported to the caller as this
         * activity's result code.
         */
        private const val REQUEST_CODE_WEBVIEW = 100
    }
}
