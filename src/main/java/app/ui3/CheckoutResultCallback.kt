/*
 * Routes activity results for the authentication-required fragment, with kind choosing which
 * results it handles. Kind 0 hands every result code to the navigation view model. Kind 1 opens an
 * in-app web page for two codes. Any other kind forwards authentication requests and two codes to
 * the view model, and relaunches payment with a payload taken from the result. Result codes not
 * listed fall through with no action.
 */
package app.ui3

import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.callbacks.NavigationViewModel
import app.extensions.getPaymentFollowUpPayload
import app.extensions.getPaymentPayload
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.payment.ui.PaymentActivity
import com.galvara.webapp.ui.InAppWebActivity

class CheckoutResultCallback(
    val host: AuthRequiredFragment,
    val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> (host.navigationViewModel.value as NavigationViewModel)
                .handleAppLaunch(result.resultCode, null, null)

            1 -> when (result.resultCode) {
                // Opens the fallback URL from the result with the web toolbar disabled; if the
                // result carries no data, the extra is put as null.
                102 -> {
                    val fallbackUrl = result.data?.getStringExtra("external-payload-fallback")
                    host.webLauncher.launch(
                        Intent(host.context, InAppWebActivity::class.java).apply {
                            putExtra("url-extra", fallbackUrl)
                            putExtra("is-enable-toolbar-extra", false)
                        },
                    )
                }

                // Same web launch as code 102, but using the callback URL extra.
                103 -> {
                    val callbackUrl = result.data?.getStringExtra("external-payload-callback")
                    val ignoredToken = result.data?.getStringExtra("external-payload-paid-token")
                    host.webLauncher.launch(
                        Intent(host.context, InAppWebActivity::class.java).apply {
                            putExtra("url-extra", callbackUrl)
                            putExtra("is-enable-toolbar-extra", false)
                        },
                    )
                }
            }

            else -> when (result.resultCode) {
                // Missing data or missing extras reach launchAuthentication as empty strings
                // rather than null.
                410 -> {
                    val callbackUrl =
                        result.data?.getStringExtra("request-authentication-callback").orEmpty()
                    val fallbackUrl =
                        result.data?.getStringExtra("request-authentication-fallback").orEmpty()
                    (host.navigationViewModel.value as NavigationViewModel)
                        .launchAuthentication(callbackUrl, fallbackUrl)
                }

                // Codes 105 and 202 are forwarded unchanged to the view model's result handler.
                105 ->
                    (host.navigationViewModel.value as NavigationViewModel)
                        .handleActivityResult(105)

                202 ->
                    (host.navigationViewModel.value as NavigationViewModel)
                        .handleActivityResult(202)

                // API 33 and above reads the order payload through the extension. Older releases
                // use the untyped getParcelableExtra, deprecated from API 33, with the
                // launch-payment-payload key. A null payload is still put as the extra and
                // launched.
                201 -> {
                    val payload: CheckOutPayload.Order? =
                        if (Build.VERSION.SDK_INT >= 33) {
                            result.data?.getPaymentPayload()
                        } else {
                            @Suppress("DEPRECATION")
                            result.data?.getParcelableExtra("launch-payment-payload")
                        }
                    // requireContext throws if the fragment is no longer attached, so the launch
                    // fails instead of building an intent without a context.
                    host.paymentLauncher.launch(
                        Intent(host.requireContext(), PaymentActivity::class.java).apply {
                            putExtra("checkout-payload-extra", payload)
                        },
                    )
                }

                // Mirrors code 201 with the follow-up payload. Both payload types go under the
                // same checkout-payload-extra key, so PaymentActivity receives either shape under
                // one name.
                203 -> {
                    val payload: CheckOutPayload.FollowUp? =
                        if (Build.VERSION.SDK_INT >= 33) {
                            result.data?.getPaymentFollowUpPayload()
                        } else {
                            @Suppress("DEPRECATION")
                            result.data?.getParcelableExtra("launch-payment-followup-payload")
                        }
                    host.paymentLauncher.launch(
                        Intent(host.requireContext(), PaymentActivity::class.java).apply {
                            putExtra("checkout-payload-extra", payload)
                        },
                    )
                }
            }
        }
    }
}
