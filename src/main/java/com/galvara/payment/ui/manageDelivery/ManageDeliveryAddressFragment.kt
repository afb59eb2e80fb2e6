package com.galvara.payment.ui.manageDelivery

import app.payment.ui.ContactAdapter
import address.ManageDeliveryAddressFragmentDirections
import address.ManageDeliveryAddressViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.coroutines2.BaseDialogFragment
import com.galvara.core.model.payment.ManageDeliveryType
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentManageDeliveryAddressBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.viewBinding

class ManageDeliveryAddressFragment : BaseDialogFragment(R.layout.fragment_manage_delivery_address, false) {

    val binding by viewBinding(FragmentManageDeliveryAddressBinding::bind)

    override val viewModel by viewModel<ManageDeliveryAddressViewModel>()

    /**
     * Created once per fragment instance, so it survives view recreation and is re-attached to
     * each new RecyclerView in setupViews.
     */
    val adapter = ContactAdapter(
        onClickEvent = ::onClickEvent,
        onClickGridEvent = ::onClickGridEvent,
    )

    override fun onViewReady() {
        viewModel.addressList.observe(viewLifecycleOwner, ::populateAddressList)
    }

    override fun onPostCreate() {
        // This list is the start screen of the normal flow, so leaving it closes the whole
        // activity.
        requireActivity().finish()
    }

    override fun setupViews() {
        setFragmentResultListener("request-manage-address", ::onFragmentResult)
        binding.addButton.setOnClickListener { navigateToAddAddressInformation() }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ManageDeliveryAddressFragment.adapter
        }
    }

    private fun navigateToAddAddressInformation() {
        findNavController().navigate(ManageDeliveryAddressFragmentDirections.actionAddAddressListToAddAddressInformation())
    }

    private fun populateAddressList(list: List<Pair<Int, List<AddressResponse>>>): Unit = with(binding) {
        adapter.submitList(AddressResponse.toContractModels(list))
    }

    // Reload the list once an address was added on the information screen
    private fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if (requestKey != "request-manage-address" || bundle.getString("data_data_manage_address") != "add-address-success") return
        viewModel.loadAddress()
    }

    private fun onClickEvent(model: ContactModel) {
    }

    private fun onClickGridEvent(index: Int, model: ContactModel, view: View) {
        when (view.id) {
            R.id.llEdit -> {
                // ContactModel fields are mapped back into the contract for editing. For example,
                // email carries the postcode, phone the POI name and key the id. Changing one side
                // of this pairing without the other swaps fields on the edit screen.
                findNavController().navigate(
                    ManageDeliveryAddressFragmentDirections.actionAddAddressListToAddAddressInformation(
                        ManageDeliveryType.EDIT,
                        AddressResponseContract(
                            detail = model.secondaryText,
                            postcode = model.email,
                            id = model.key,
                            addressName = model.profileName,
                            buildingNo = model.primaryText,
                            poiName = model.phone,
                            lat = model.lat,
                            lon = model.lon,
                        ),
                    ),
                )
            }
            // The address key goes through the dialog as param, so onAccept deletes the row that
            // was tapped.
            R.id.llDelete -> showMessageDialogWithCancelOption(
                message = "Delete Address?",
                onAccept = { param -> viewModel.deleteAddress(param) },
                param = model.key,
            )
        }
    }
}
