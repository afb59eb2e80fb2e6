/*
 * Shows the delivery services from DeliveryServiceViewModel in a vertical list and returns the one
 * the user picks. Tapping a row calls onDeliveryServiceSelected. When the view model answers with
 * a SelectDeliveryServiceAction through onAction, the service is sent as JSON under
 * "request-select-delivery-service" and the dialog closes. Here onPostCreate only pops the back
 * stack, and it serves as the single close path for both the toolbar and the result. The
 * navigation args reach the view model as Koin parameters.
 */
package com.galvara.payment.ui

import app.payment.ui.SelectableListAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coroutines2.BaseDialogFragment
import app.payment.checkout.DeliveryServiceFragmentArgs
import app.payment.checkout.DeliveryServiceViewModel
import app.payment.checkout.SelectDeliveryServiceAction
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentDeliveryServiceListBinding
import app.core.NavigationAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.bindViewBinding

class DeliveryServiceFragment : BaseDialogFragment(R.layout.fragment_delivery_service_list, false) {
    private val binding by bindViewBinding(FragmentDeliveryServiceListBinding::bind)

    private val navArgs: DeliveryServiceFragmentArgs by navArgs()

    override val viewModel: DeliveryServiceViewModel by viewModel { parametersOf(navArgs) }

    /**
     * The lambda reads viewModel only when a row is clicked, so building the adapter with the
     * fragment does not create the view model early.
     */
    val adapter = SelectableListAdapter { viewModel.onDeliveryServiceSelected(it) }

    override fun onViewReady() {
        viewModel.deliveryServiceResults.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    override fun onPostCreate() {
        findNavController().popBackStack()
    }

    override fun onAction(action: NavigationAction) {
        // Any action other than SelectDeliveryServiceAction is ignored.
        val selection = action as? SelectDeliveryServiceAction ?: return
        // The result is set before closing, so the caller receives it when it returns.
        setFragmentResult("request-select-delivery-service", bundleOf("selected-delivery-service" to selection.deliveryService.toJson()))
        onPostCreate()
    }

    override fun setupViews() {
        binding.run {
            toolbar.setOnClickListener { onPostCreate() }
            listView.layoutManager = LinearLayoutManager(listView.context, RecyclerView.VERTICAL, false)
            listView.adapter = adapter
        }
    }
}
