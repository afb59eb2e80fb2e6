/*
 * Hosts the checkout navigation graph and keeps the incoming CheckOutPayload in the CheckOutState
 * view model, which getCheckOutState exposes. onIntentExtras stores the payload from the intent.
 * onPreObserve reads that stored payload, so it depends on onIntentExtras having run first.
 * onPreObserve inflates navigation_checkout, starts it at payment_method with the payload as the
 * "payload" argument, and for some Order payloads sets result code 102 with a fallback string
 * ahead of time. That fallback is what the caller receives if nothing else sets a result.
 */
package com.galvara.payment.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import app.coroutines2.BaseActivity
import app.coroutines2.BaseViewModel
import app.payment.checkout.CheckOutState
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.payment.R
import com.galvara.payment.databinding.ActivityPaymentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentActivity : BaseActivity() {
    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so the binding is inflated on first use
     * from the main thread.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) { ActivityPaymentBinding.inflate(layoutInflater) }
    override fun createContentView(): View = bindingLazy.value.root

    private val viewModel: CheckOutState by viewModel()

    override fun onIntentExtras(bundle: Bundle) {
        // On API 33+ the payload comes from the typed getParcelable. Older versions read the untyped
        // "checkout-payload-extra" parcelable. Either way the payload may be null.
        val payload = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("checkout-payload-extra", CheckOutPayload::class.java)
            else bundle.getParcelable<CheckOutPayload>("checkout-payload-extra")
        // The view model survives configuration changes, so the payload is not lost on rotation.
        getCheckOutState().payload = payload
    }

    override fun onPreObserve() {
        val navController = findNavController(R.id.nav_host)
        val graph = navController.navInflater.inflate(R.navigation.navigation_checkout) // inflate navigation graph
        graph.setStartDestination(R.id.payment_method)
        // The graph is set for every payload, null included, before the when looks at the payload
        // type.
        navController.setGraph(graph, bundleOf(
            "payload" to getCheckOutState().payload)
        )

        when(val payload = getCheckOutState().payload) {
            is CheckOutPayload.Order -> if (!payload.isUnfallbackable) {
                if (!payload.fallback.isNullOrBlank()) {
                    val intent = Intent().putExtra("external-payload-fallback", payload.fallback)
                    // Both fallback cases use result code 102 and the same
                    // "external-payload-fallback" key, so the caller cannot tell which string it
                    // received.
                    setResult(102, intent)
                } else if (!payload.fallbackCancel.isNullOrBlank()) {
                    val intent = Intent().putExtra("external-payload-fallback", payload.fallbackCancel)
                    setResult(102, intent)
                }
            }
            is CheckOutPayload.QuickOrder -> {
                // These branches set the same start destination and the same argument as the code
                // above, so the graph ends up as it already was.
                graph.setStartDestination(R.id.payment_method)
                navController.setGraph(graph, bundleOf(
                    "payload" to getCheckOutState().payload)
                )
            }
            is CheckOutPayload.Prescription -> {
                graph.setStartDestination(R.id.payment_method)
                navController.setGraph(graph, bundleOf(
                    "payload" to getCheckOutState().payload)
                )
            }
            is CheckOutPayload.Order -> {
                graph.setStartDestination(R.id.payment_method)
                navController.setGraph(graph, bundleOf(
                    "payload" to getCheckOutState().payload)
                )
            }
            is CheckOutPayload.FollowUp -> {
                graph.setStartDestination(R.id.payment_method)
                navController.setGraph(graph, bundleOf(
                    "payload" to getCheckOutState().payload)
                )
            }
            is CheckOutPayload.Program -> {
                graph.setStartDestination(R.id.payment_method)
                navController.setGraph(graph, bundleOf(
                    "payload" to getCheckOutState().payload)
                )
            }
            // Appointment and a missing payload keep the graph set above.
            else -> {}
        }
    }

    /**
     * Returns the single CheckOutState instance, so whoever calls it shares the payload stored by
     * onIntentExtras.
     */
    fun getCheckOutState(): CheckOutState = viewModel

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onSupportNavigateUp(): Boolean =
        findNavController(R.id.nav_host).navigateUp() || super.onSupportNavigateUp()
}
