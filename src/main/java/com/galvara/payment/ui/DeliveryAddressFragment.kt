/*
 * Lists the saved delivery addresses and sends the chosen one back to the checkout, then removes
 * itself from the back stack. The view model drives it through onAction: RenderAddressList fills
 * the adapter, SelectAddressAction returns the address as JSON under "request-select-address" and
 * "data_address", and AddDeliveryAddressAction opens the add-address form. A "request-add-address"
 * result from that form makes the view model reload the addresses.
 */
package com.galvara.payment.ui

import app.payment.ui.ContactAdapter
import app.coroutines2.BaseDialogFragment
import app.payment.checkout.DeliveryAddressFragmentArgs
import app.payment.checkout.DeliveryAddressViewModel
import app.payment.checkout.RenderAddressList
import app.payment.checkout.SelectAddressAction
import app.core.NavigationAction
import app.payment.checkout.AddDeliveryAddressAction
import app.payment.ui.Contact
import viewbinding.viewBinding
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentDeliveryAddressBinding
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DeliveryAddressFragment : BaseDialogFragment(R.layout.fragment_delivery_address, false) {
    private val binding by viewBinding(FragmentDeliveryAddressBinding::bind)

    private val navArgs: DeliveryAddressFragmentArgs by navArgs()

    override val viewModel: DeliveryAddressViewModel by viewModel(parameters = { parametersOf(navArgs) })

    /**
     * Tapping an item selects it by id; the adapter's other click starts adding a new address.
     */
    private val adapter = ContactAdapter(
        onSelectItem = { viewModel.selectAddress(it.id) },
        onClick = { viewModel.addAddress() }
    )

    /**
     * Pops this fragment off the back stack. It also runs after a selection, so the screen closes
     * once the result is sent.
     */
    override fun onPostCreate() {
        findNavController().popBackStack()
    }

    override fun onAction(action: NavigationAction) {
        when(action) {
            is SelectAddressAction -> {
                // The result is set before popping so that the checkout's listener for the same
                // key receives it when it comes back.
                setFragmentResult(
                    requestKey = "request-select-address",
                    result = bundleOf(
                        "data_address" to action.address.toJson()
                    )
                )

                onPostCreate()
            }
            is RenderAddressList -> {
                // The cast is unchecked, so every element of addressList must be a Contact.
                @Suppress("UNCHECKED_CAST")
                adapter.submitList(action.addressList as List<Contact>)
            }
            AddDeliveryAddressAction -> {
                findNavController().navigate(R.id.action_deliveryAddressFragment_to_deliveryInformationFragment)
            }
        }
    }

    override fun setupViews() {
        // Adding an address makes the view model reload the list, which comes back as a
        // RenderAddressList action.
        setFragmentResultListener(
            requestKey = "request-add-address"
        ) { _, _ ->
            viewModel.updateAddress()
        }

        binding.addAddressButton.setOnClickListener { viewModel.addAddress() }

        with(binding.addressRecyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@DeliveryAddressFragment.adapter
        }
    }
}
