package com.galvara.payment.ui

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.coroutines2.BaseDialogFragment
import app.payment.checkout.AddressInputViewModel
import com.galvara.core.model.payment.AddressInputUIModel
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentDeliveryInformationBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.bindViewBinding

/**
 * Dialog form for a delivery address. It closes itself once addressSaved fires, and it sends the
 * user elsewhere when the view model emits a navigation target.
 */
class DeliveryInformationFragment : BaseDialogFragment(R.layout.fragment_delivery_information, false) {
    val binding by bindViewBinding(FragmentDeliveryInformationBinding::bind)

    override val viewModel: AddressInputViewModel by viewModel()

    override fun onViewReady() {
        // The value decides whether address3 is enabled. Clicking address3 is what starts a save.
        viewModel.createAddressResult.observe(viewLifecycleOwner) { binding.address3.isEnabled = it }
        viewModel.addressSaved.observe(viewLifecycleOwner) { findNavController().popBackStack() }
        viewModel.pendingAddressEvent.observe(viewLifecycleOwner) { binding.addressInputView.setAddress(it) }
        viewModel.pendingSaveEvent.observe(viewLifecycleOwner) { findNavController().navigate(it) }
        viewModel.pendingLocationEvent.observe(viewLifecycleOwner) { binding.addressViewSavedLocation.setSavedAddress(it) }
        viewModel.pendingNavigationEvent.observe(viewLifecycleOwner) { findNavController().navigate(it) }
    }

    /**
     * Field values are read when this is called, so the saved model reflects the form at click
     * time. The save runs in viewModelScope rather than the view's scope, so popping the dialog
     * does not cancel it.
     */
    override fun onPostCreate() {
        val model = buildAddressInput()
        viewModel.viewModelScope.launch { viewModel.saveAddress(model) }
    }

    private fun buildAddressInput(): AddressInputUIModel =
        binding.run { AddressInputUIModel(address1.getInput(), address2.getInput(), latitude.getInput(), longitude.getInput()) }

    override fun setupViews() {
        // The listener is on the activity's fragment manager, so the location picker must set its
        // result there under "request-select-location". It is removed when this view is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request-select-location",
            viewLifecycleOwner,
        ) { _, result -> viewModel.onLocationSelected(result) }
        binding.run {
            addressViewSavedLocation.setOnClickListener { viewModel.onSavedLocationClick() }
            addressInputView.setOnSelectableSectionViewListener { viewModel.onSectionClick() }
            address3.setOnSingleClickListener { onPostCreate() }
            // Re-emit a previously saved address so the form shows it again.
            viewModel.saveAddressModel?.let { viewModel.pendingLocationEvent.postValue(it) }
        }
    }
}
