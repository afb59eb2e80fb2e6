/*
 * Routes activity results for the profile screen to their next step, with kind choosing between
 * two result tables. With kind 0, result codes 103 and 102 each take a URL extra from the returned
 * intent and open it in InAppWebActivity through the fragment's webPageLauncher. With any other
 * kind, codes 105 and 202 go to the navigation view model, 410 starts authentication with callback
 * and fallback strings, and 201 and 203 unpack a parcelable checkout payload and start
 * PaymentActivity through the fragment's paymentLauncher. Result codes outside these tables fall
 * through both when blocks and do nothing.
 */
package app.profile

import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.payment.ui.PaymentActivity
import com.galvara.webapp.ui.InAppWebActivity

/**
 * Holds the fragment whose launchers and view models each branch uses. kind is fixed per instance,
 * so one callback object only ever applies one of the two result tables.
 */
class PaymentResultCallback(
        val fragment: ProfileFragment,
        val kind: Int,
) : ActivityResultCallback<ActivityResult> {
        /**
         * The result code alone picks the branch. result.data may be null, and then every extra
         * read below yields null, or the empty string where an elvis default is given.
         */
        override fun onActivityResult(result: ActivityResult) {
                when (kind) {
                        0 -> {
                                // Only 103 and 102 are handled for kind 0. A result such as
                                // RESULT_CANCELED (0) matches no branch and leaves the screen as
                                // it is.
                                when (result.resultCode) {
                                        103 -> {
                                                // The callback URL for this path is null if the
                                                // extra or the whole data intent is missing, and it
                                                // is then passed on unchanged as the URL extra.
                                                val callback =
                                                        result.data?.getStringExtra(
                                                                "external-payload-callback"
                                                        )
                                                val paidToken =
                                                        result.data?.getStringExtra(
                                                                "external-payload-paid-token"
                                                        )

                                                // The follow-up page goes back through
                                                // webPageLauncher, so its result reaches whatever
                                                // callback that launcher was registered with.
                                                fragment.webPageLauncher.launch(
                                                        Intent(
                                                                fragment.context,
                                                                InAppWebActivity::class.java
                                                        ).apply {
                                                                // The toolbar flag is false on both the 103 and the
                                                                // 102 path, so the follow-up page opens without the
                                                                // in-app toolbar.
                                                                putExtra("url-extra", callback)
                                                                putExtra(
                                                                        "is-enable-toolbar-extra",
                                                                        false
                                                                )
                                                        }
                                                )
                                        }
                                        102 -> {
                                                // This is the same launch as the 103 branch, but it
                                                // uses the fallback URL extra instead of the
                                                // callback one.
                                                val fallback =
                                                        result.data?.getStringExtra(
                                                                "external-payload-fallback"
                                                        )

                                                fragment.webPageLauncher.launch(
                                                        Intent(
                                                                fragment.context,
                                                                InAppWebActivity::class.java
                                                        ).apply {
                                                                putExtra("url-extra", fallback)
                                                                putExtra(
                                                                        "is-enable-toolbar-extra",
                                                                        false
                                                                )
                                                        }
                                                )
                                        }
                                }
                        }
                        else -> {
                                when (result.resultCode) {
                                        // 105 and 202 are forwarded as bare codes, and no extras
                                        // from result.data reach handleActivityResult.
                                        105 ->
                                                fragment.navigationViewModel
                                                        .value
                                                        .handleActivityResult(105)
                                        // Each of the two authentication strings defaults to the
                                        // empty string when absent, so launchAuthentication always
                                        // gets non-null arguments. For example, a result carrying
                                        // only the callback extra leads to
                                        // launchAuthentication(callback, "").
                                        410 -> {
                                                val viewModel = fragment.navigationViewModel.value
                                                val callback =
                                                        result.data?.getStringExtra(
                                                                "request-authentication-callback"
                                                        )
                                                                ?: ""
                                                val fallback =
                                                        result.data?.getStringExtra(
                                                                "request-authentication-fallback"
                                                        )
                                                                ?: ""
                                                viewModel.launchAuthentication(callback, fallback)
                                        }
                                        202 ->
                                                fragment.navigationViewModel
                                                        .value
                                                        .handleActivityResult(
                                                                202
                                                        )
                                        201 -> {
                                                // API 33 (TIRAMISU) added the class-typed
                                                // getParcelableExtra, and the untyped generic form
                                                // is used below that level. Both read the same key
                                                // and give null when the extra or the data intent is
                                                // missing.
                                                val payload: CheckOutPayload.Order? =
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                                                result.data?.let {
                                                                        it.getParcelableExtra("launch-payment-payload", CheckOutPayload.Order::class.java)
                                                                }
                                                        }  else {
                                                                result.data?.getParcelableExtra<CheckOutPayload.Order>(
                                                                        "launch-payment-payload"
                                                                )
                                                        }
                                                // The payload is put under checkout-payload-extra
                                                // even when it is null. The activity's result then
                                                // returns to the callback that paymentLauncher was
                                                // registered with.
                                                fragment.paymentLauncher.launch(
                                                        Intent(
                                                                fragment.requireContext(),
                                                                PaymentActivity::class.java
                                                        )
                                                                .putExtra(
                                                                        "checkout-payload-extra",
                                                                        payload
                                                                )
                                                )
                                        }
                                        203 -> {
                                                // This uses the same version split as the 201
                                                // branch, reading the follow-up payload type under
                                                // its own key.
                                                val payload: CheckOutPayload.FollowUp? =
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                                                result.data?.let {
                                                                        it.getParcelableExtra("launch-payment-followup-payload", CheckOutPayload.FollowUp::class.java)
                                                                }
                                                        } else {
                                                                result.data?.getParcelableExtra<CheckOutPayload.FollowUp>(
                                                                        "launch-payment-followup-payload"
                                                                )
                                                        }
                                                // Order and FollowUp payloads share the
                                                // checkout-payload-extra key, so the key alone does
                                                // not tell which kind was sent.
                                                fragment.paymentLauncher.launch(
                                                        Intent(
                                                                fragment.requireContext(),
                                                                PaymentActivity::class.java
                                                        )
                                                                .putExtra(
                                                                        "checkout-payload-extra",
                                                                        payload
                                                                )
                                                )
                                        }
                                }
                        }
                }
        }
}
