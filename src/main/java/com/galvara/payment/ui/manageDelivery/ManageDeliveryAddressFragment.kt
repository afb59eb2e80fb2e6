/*
 * Shows the saved delivery addresses in a ContactAdapter list and reloads it when the information
 * screen reports success. Item selection, item taps and list updates are handed to
 * AddressListCallback and AddressActionCallback, together with this fragment and an integer. The
 * list is refreshed through viewModel.loadAddress when a matching fragment result arrives.
 */
package com.galvara.payment.ui.manageDelivery

import app.payment.ui.ContactAdapter
import address.AddressActionCallback
import address.AddressListCallback
import address.ManageDeliveryAddressViewModel
import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import app.coroutines2.BaseDialogFragment
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentManageDeliveryAddressBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.viewBinding

class ManageDeliveryAddressFragment : BaseDialogFragment(R.layout.fragment_manage_delivery_address, false) {

    val binding by viewBinding(FragmentManageDeliveryAddressBinding::bind)

    override val viewModel by viewModel<ManageDeliveryAddressViewModel>()

    /**
     * Built with the fragment, before any view exists, and attached again to each new RecyclerView
     * in setupViews.
     */
    val adapter = ContactAdapter(
        onSelectItem = { AddressListCallback(this, 0).invoke(it) },
        onClick = AddressActionCallback(this, 0),
    )

    override fun onViewReady() {
        viewModel.addressList.observe(viewLifecycleOwner) { AddressListCallback(this, 1).invoke(it) }
    }

    override fun onPostCreate() {
        // Finishes the whole activity, since outside add-only mode this list is the graph's start
        // screen.
        requireActivity().finish()
    }

    override fun setupViews() {
        // Registers on the parent fragment manager, which is where
        // ManageDeliveryInformationFragment's setFragmentResult posts.
        setFragmentResultListener("request-manage-address", ::onFragmentResult)
        // The toolbar's icon leaves the list (onPostCreate); adding goes through the list's last row.
        binding.toolbarLayout.setOnClickListener(AddressActionCallback(this, 1))
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ManageDeliveryAddressFragment.adapter
        }
    }

    // Reload the list once an address was added on the information screen
    private fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Any other key or payload value leaves the list unchanged. The information screen sends
        // this same payload after an update or a delete as well.
        if (requestKey != "request-manage-address" || bundle.getString("data_data_manage_address") != "add-address-success") return
        viewModel.loadAddress()
    }
}
