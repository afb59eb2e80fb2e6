/*
 * Routes activity results between the payment screen and the in-app web view for ProfileFragment.
 * The same class is registered twice: mode 0 handles results arriving through the fragment's
 * paymentLauncher, and any other mode handles those from webLauncher. Payment results 102 and 103
 * open the web view through webLauncher, and web view results 201 and 203 reopen PaymentActivity
 * through paymentLauncher, so control can cycle between the two screens. The remaining web results
 * are forwarded to the activity-scoped paymentViewModel. A result code without a branch is ignored
 * in either mode.
 */
package app.account

import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ui.actions.NavigationExtras
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.payment.ui.PaymentActivity
import com.galvara.webapp.ui.InAppWebActivity

/**
 * fragment supplies the launchers, the context and the view model, while mode picks which result
 * table applies and is fixed when the launcher is registered.
 */
class PaymentResultCallback(
    private val fragment: ProfileFragment,
    private val mode: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(activityResult: ActivityResult) {
        when (mode) {
            0 -> {
                // Result of the payment screen: open the external payment page in the web view
                when (activityResult.resultCode) {
                    // Code 102 opens the fallback page. A missing result intent or extra leaves
                    // url null, which is still passed on, and the web view's toolbar is turned
                    // off.
                    102 -> {
                        val url = activityResult.data?.getStringExtra("external-payload-fallback")
                        val intent =
                            Intent(fragment.context, InAppWebActivity::class.java).apply {
                                putExtra("url-extra", url)
                                putExtra("is-enable-toolbar-extra", false)
                            }
                        fragment.webLauncher.launch(intent)
                    }
                    // Code 103 opens the callback page instead of the fallback one, with the same
                    // web view settings as 102.
                    103 -> {
                        val url = activityResult.data?.getStringExtra("external-payload-callback")
                        val deepLinkUrl = activityResult.data?.getStringExtra(
                            "external-payload-paid-token"
                        )
                        val intent =
                            Intent(fragment.context, InAppWebActivity::class.java).apply {
                                putExtra("url-extra", url)
                                putExtra("is-enable-toolbar-extra", false)
                            }
                        fragment.webLauncher.launch(intent)
                    }
                }
            }
            else -> {
                // Result of the web view: continue with payment or authentication
                when (activityResult.resultCode) {
                    // Codes 105 and 202 pass their own code unchanged to
                    // paymentViewModel.handleActivityResult.
                    105 -> {
                        fragment
                            .paymentViewModel
                            .handleActivityResult(105)
                    }
                    // Code 410 starts authentication with the callback and fallback URLs; each
                    // becomes an empty string when the result intent or its extra is absent.
                    410 -> {
                        fragment
                            .paymentViewModel
                            .launchAuthentication(
                                activityResult.data?.getStringExtra("request-authentication-callback")
                                    ?: "",
                                activityResult.data?.getStringExtra("request-authentication-fallback")
                                    ?: ""
                            )
                    }
                    // Code 201 reopens PaymentActivity with an order payload. From API 33 the
                    // payload is read through NavigationExtras, and older releases use the
                    // key-based getParcelableExtra, which is deprecated from API 33. A null result
                    // intent gives a null payload extra, and requireContext throws if the fragment
                    // is no longer attached.
                    201 -> {
                        if (Build.VERSION.SDK_INT >= 33)
                            fragment
                                .paymentLauncher
                                .launch(Intent(fragment.requireContext(), PaymentActivity::class.java).apply {
                                    putExtra(
                                        "checkout-payload-extra",
                                        activityResult.data?.let { NavigationExtras.getPaymentPayload(it) as CheckOutPayload.Order? })
                                })
                        else
                            fragment
                                .paymentLauncher
                                .launch(Intent(fragment.requireContext(), PaymentActivity::class.java).apply {
                                    putExtra(
                                        "checkout-payload-extra",
                                        activityResult.data?.getParcelableExtra<CheckOutPayload.Order>("launch-payment-payload"))
                                })
                    }
                    202 -> {
                        fragment
                            .paymentViewModel
                            .handleActivityResult(202)
                    }
                    // Code 203 follows the same path as 201, but with a follow-up payload and its
                    // own extra key on older releases.
                    203 -> {
                        if (Build.VERSION.SDK_INT >= 33)
                            fragment
                                .paymentLauncher
                                .launch(Intent(fragment.requireContext(), PaymentActivity::class.java).apply {
                                    putExtra(
                                        "checkout-payload-extra",
                                        activityResult.data?.let { NavigationExtras.getPaymentFollowUpPayload(it) as CheckOutPayload.FollowUp? }
                                    )
                                })
                        else
                            fragment
                                .paymentLauncher
                                .launch(Intent(fragment.requireContext(), PaymentActivity::class.java).apply {
                                    putExtra(
                                        "checkout-payload-extra",
                                        activityResult.data?.getParcelableExtra<CheckOutPayload.FollowUp>(
                                            "launch-payment-followup-payload"
                                        )
                                    )
                                })
                    }
                }
            }
        }
    }
}
