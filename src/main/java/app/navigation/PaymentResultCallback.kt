/*
 * Handles the results of the three launchers of AuthenticationRequiredFragment and picks a branch
 * by the tag each was registered with: 0 for sign-in, 1 for payment, and any other value for the
 * in-app browser. A payment result may open a page in the browser, and a browser result may start
 * a payment or ask for authentication, so control can pass back and forth between these two
 * activities. Result codes that no branch matches are ignored.
 */
package app.navigation

import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.home2.HomeEvent
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.payment.ui.PaymentActivity
import com.galvara.webapp.ui.InAppWebActivity

/**
 * `requestCode` is the fragment's own tag given at registration, not an Android request code.
 */
class PaymentResultCallback(
    private val fragment: AuthenticationRequiredFragment,
    private val requestCode: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (requestCode) {
            0 -> {
                // Only the result code is forwarded; nothing is read from the returned data. A user
                // who is signed in now gets the member tabs in place of the sign-in walls.
                val viewModel = fragment.navigationViewModel
                viewModel.onAppLaunch(result.resultCode, null, null)
                if (!viewModel.isGuest()) viewModel.dispatchAction(HomeEvent.ReloadTabs)
            }
            1 -> {
                when (result.resultCode) {
                    // 102 opens the fallback page without a toolbar; because `.let` runs even on
                    // null, a missing extra still launches the browser, with a null url-extra.
                    102 -> {
                        result.data?.getStringExtra("external-payload-fallback")
                            .let {
                                val intent = Intent(fragment.context, InAppWebActivity::class.java)
                                intent.putExtra("url-extra", it)
                                intent.putExtra("is-enable-toolbar-extra", false)
                                fragment.webLauncher.launch(intent)
                            }
                    }

                    // 103 opens the callback URL in the browser, also without a toolbar.
                    103 -> {

                        result.data?.getStringExtra("external-payload-callback")
                            .let { callBackUrl ->
                                result.data?.getStringExtra("external-payload-paid-token")
                                    .let { _ ->
                                        val intent = Intent(fragment.context, InAppWebActivity::class.java)
                                        intent.putExtra("url-extra", callBackUrl)
                                        intent.putExtra("is-enable-toolbar-extra", false)
                                        fragment.webLauncher.launch(intent)
                                    }
                            }

                    }
                }
            }
            else -> {
                when (result.resultCode) {
                    // 410 asks the navigation view model to authenticate; missing callback or
                    // fallback extras become empty strings.
                    410 -> {
                        fragment.navigationViewModel.launchAuthentication(
                            result.data?.getStringExtra("request-authentication-callback")
                                .orEmpty(),
                            result.data?.getStringExtra("request-authentication-fallback")
                                .orEmpty()
                        )
                    }

                    201 -> {
                        // API 33 and later use the typed getParcelableExtra, while older versions
                        // use the untyped one; either way the order is null when absent and is
                        // still put into the payment intent.
                        val order =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    result.data?.getParcelableExtra("launch-payment-payload", CheckOutPayload.Order::class.java)
                                } else {
                                    result.data?.getParcelableExtra<CheckOutPayload.Order>("launch-payment-payload")
                                }
                        val intent = Intent(fragment.requireContext(), PaymentActivity::class.java)
                        intent.putExtra("checkout-payload-extra", order)
                        fragment.paymentLauncher.launch(intent)
                    }
                    // 203 reads a follow-up payload under its own key, yet passes it to
                    // PaymentActivity under the same checkout key as 201.
                    203 -> {
                        val order =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getParcelableExtra("launch-payment-followup-payload", CheckOutPayload.FollowUp::class.java)
                            } else {
                                result.data?.getParcelableExtra<CheckOutPayload.FollowUp>("launch-payment-followup-payload")
                            }
                        val intent = Intent(fragment.requireContext(), PaymentActivity::class.java)
                        intent.putExtra("checkout-payload-extra", order)
                        fragment.paymentLauncher.launch(intent)
                    }
                    // 105 and 202 are only passed on to handleActivityResult as their codes.
                    105 -> {
                        fragment.navigationViewModel.handleActivityResult(105)
                    }
                    202 -> {
                        fragment.navigationViewModel.handleActivityResult(
                            202
                        )
                    }
                }
            }
        }
    }
}
