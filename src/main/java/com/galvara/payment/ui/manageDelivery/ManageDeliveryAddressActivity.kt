/*
 * Hosts the delivery-address navigation graph and picks its start screen from the intent extras.
 * onIntentExtras copies the extras onto the activity-scoped DeliveryFormState, and onPreObserve
 * reads its isDefault flag, so the first must run before the second.
 * ManageDeliveryInformationFragment reads the same state to decide between finishing this activity
 * with a result and popping back inside the graph.
 */
package com.galvara.payment.ui.manageDelivery

import address.DeliveryFormState
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import app.coroutines2.BaseActivity
import app.coroutines2.BaseViewModel
import com.galvara.core.model.payment.ManageDeliveryType
import com.galvara.payment.R
import com.galvara.payment.databinding.ActivityManageDeliveryAddressBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManageDeliveryAddressActivity : BaseActivity() {

    /**
     * Lazy without synchronisation; the binding is first built when createContentView asks for its
     * root.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityManageDeliveryAddressBinding.inflate(layoutInflater, null, false) }

    private val viewModel by viewModel<DeliveryFormState>()

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onIntentExtras(bundle: Bundle) {
        // The callback extra is stored in street and the fallback extra in postcode. They go back
        // out under BUNDLE_KEY_RESULT_CALLBACK on success and BUNDLE_KEY_RESULT_FALLBACK on
        // cancel.
        viewModel.street = bundle.getString(BUNDLE_KEY_INTENT_CALLBACK)
        viewModel.postcode = bundle.getString(BUNDLE_KEY_INTENT_FALLBACK)
        // A missing flag reads as false, which starts at the address list.
        viewModel.isDefault = bundle.getBoolean(BUNDLE_KEY_INTENT_REQUEST_ADD_ADDRESS_ONLY)
    }

    override fun createContentView(): View = binding.root

    override fun onPreObserve() {
        val navController = findNavController(R.id.fragment_container_manage_delivery_address)

        // When only adding an address, start straight at the information screen in ADD mode
        if (viewModel.isDefault) {
            // Inflating the graph in code lets the start destination be changed before setGraph.
            val controller = navController.navInflater.inflate(R.navigation.navigation_graph_delivery)
            controller.setStartDestination(R.id.manageDeliveryInformationFragment)
            // The type goes in the start arguments because the information screen reads
            // manageDeliveryType from its navArgs.
            navController.setGraph(
                graph = controller,
                startDestinationArgs = bundleOf(
                    "manageDeliveryType" to ManageDeliveryType.ADD,
                ),
            )
        } else {
            val controller = navController.navInflater.inflate(R.navigation.navigation_graph_delivery)
            controller.setStartDestination(R.id.manageDeliveryAddressFragment)
            // The list screen is started without arguments.
            navController.setGraph(
                graph = controller,
                startDestinationArgs = null,
            )
        }
    }

    companion object {
        /**
         * These keys name extras of the incoming intent; the two result keys below name extras of
         * the returned intent.
         */
        const val BUNDLE_KEY_INTENT_CALLBACK = "extra-callback"
        const val BUNDLE_KEY_INTENT_FALLBACK = "extra-fallback"
        const val BUNDLE_KEY_INTENT_REQUEST_ADD_ADDRESS_ONLY = "extra-request-add-address-only"

        const val BUNDLE_KEY_RESULT_CALLBACK = "add-address-payload-callback"
        const val BUNDLE_KEY_RESULT_FALLBACK = "add-address-payload-fallback"
    }
}
