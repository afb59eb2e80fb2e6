package com.galvara.payment.ui.manageDelivery

import address.AddressViewModel
import address.DeliveryFormState
import address.ManageDeliveryInformationFragmentArgs
import address.ManageDeliveryInformationFragmentDirections
import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import com.galvara.core.model.payment.AddressInputUIModel
import com.galvara.core.model.payment.LocationModel
import com.galvara.core.model.payment.ManageDeliveryType
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentManageDeliveryInformationBinding
import extensions.hide
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.viewBinding

class ManageDeliveryInformationFragment : BaseDialogFragment(R.layout.fragment_manage_delivery_information, false) {

    val binding by viewBinding(FragmentManageDeliveryInformationBinding::bind)

    private val navArgs by navArgs<ManageDeliveryInformationFragmentArgs>()

    /**
     * The nav args are handed to the view model so it can see the mode and any address passed for
     * editing.
     */
    override val viewModel by viewModel<AddressViewModel> {
        parametersOf(navArgs)
    }

    /**
     * Shared with ManageDeliveryAddressActivity. It holds the add-only flag and the callback and
     * fallback values from the launching intent.
     */
    private val activityViewModel by activityViewModel<DeliveryFormState>()

    override fun onViewReady() {
        with(viewModel) {
            locationLiveData.observe(viewLifecycleOwner) {}
            addressLiveData.observe(viewLifecycleOwner) { bindingAddressModel(it) }
            addressSavedEvent.observe(viewLifecycleOwner) { finishWithResult() }
            addressDeletedEvent.observe(viewLifecycleOwner) { finishWithResult() }
            addressUpdatedEvent.observe(viewLifecycleOwner) {}
            errorEvent.observe(viewLifecycleOwner) { showMessageDialog(title = getString(R.string.app_name), message = it.message) }
            navigationEvent.observe(viewLifecycleOwner) { navigateToSelectLocation(it) }
            loadingEvent.observe(viewLifecycleOwner) { isLoading -> if (isLoading) showLoading() else hideLoading() }
            // The button stays disabled while validation reports an error.
            validationErrorEvent.observe(viewLifecycleOwner) { binding.primaryButton.isEnabled = !it }
            addressChangedResult.observe(viewLifecycleOwner) { findNavController().popBackStack() }
            newAddressResult.observe(viewLifecycleOwner) { findNavController().popBackStack() }
        }
    }

    // In add-only mode the caller gets the fallback payload; otherwise the view model checks the entered address first
    override fun onPostCreate() {
        if (activityViewModel.isDefault) {
            activity?.let {
                val intent = Intent().apply {
                    putExtra(ManageDeliveryAddressActivity.BUNDLE_KEY_RESULT_FALLBACK, activityViewModel.postcode)
                }
                it.setResult(Activity.RESULT_CANCELED, intent)
            }
            activity?.finish()
        } else {
            when (navArgs.manageDeliveryType) {
                ManageDeliveryType.ADD -> {
                    val model = createAddressInput()
                    viewModel.viewModelScope.launch { viewModel.newAddressEventCheck(model) }
                }
                ManageDeliveryType.EDIT -> {
                    val model = createAddressInput()
                    viewModel.viewModelScope.launch { viewModel.updateAddressEventCheck(model) }
                }
            }
        }
    }

    override fun setupViews() {
        // This listens on the activity's fragment manager because SelectLocationFragment posts its
        // result there. Tying it to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener("request-select-location", viewLifecycleOwner) { _, bundle ->
            viewModel.onSelectLocationResult(bundle)
        }
        binding.toolbar.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.selectableSection.setOnSelectableSectionViewListener { _, section -> viewModel.addressPart = section }
        viewModel.saveAddressModel?.let { viewModel.addressUpdatedEvent.postValue(it) }
        when (navArgs.manageDeliveryType) {
            ManageDeliveryType.ADD -> {
                binding.toolbar.setTitle(R.string.title_screen_new_address)
                // Delete is only offered in EDIT, where a saved address exists.
                binding.deleteButton.hide()
                binding.primaryButton.setOnSingleClickListener { confirmNewAddress() }
            }
            ManageDeliveryType.EDIT -> {
                binding.toolbar.setTitle(R.string.title_screen_edit_address)
                binding.primaryButton.setText(getText(R.string.btn_confirm))
                binding.deleteButton.setOnClickListener { confirmDeleteAddress() }
                binding.primaryButton.setOnSingleClickListener { confirmUpdateAddress() }
            }
        }
    }

    private fun bindingAddressModel(model: AddressInputUIModel) = with(model) {
        binding.streetInput.setInputText(street)
        binding.postCodeInput.setInputText(postCode)
        binding.remarkInput.setInputText(remark)
        binding.guildNoInput.setInputText(guildNo)
        // Keeps the view model's input in step with what the fields show.
        viewModel.addressInput = model
    }

    fun createAddressInput(): AddressInputUIModel = AddressInputUIModel(
        street = binding.streetInput.getInputText(),
        postCode = binding.postCodeInput.getInputText(),
        remark = binding.remarkInput.getInputText(),
        guildNo = binding.guildNoInput.getInputText(),
    )

    private fun confirmUpdateAddress() {
        viewModel.updateAddress(createAddressInput())
    }

    private fun confirmNewAddress() {
        viewModel.saveAddress(createAddressInput())
    }

    /**
     * In add-only mode the activity ends with RESULT_OK and the callback value. Otherwise the list
     * screen gets the success payload; save and delete both send it, so the list reloads after
     * either.
     */
    fun finishWithResult() {
        if (activityViewModel.isDefault) {
            activity?.let {
                val intent = Intent().apply {
                    putExtra(ManageDeliveryAddressActivity.BUNDLE_KEY_RESULT_CALLBACK, activityViewModel.street)
                }
                it.setResult(Activity.RESULT_OK, intent)
            }
            activity?.finish()
        } else {
            setFragmentResult(
                requestKey = "request-manage-address",
                result = bundleOf(
                    Pair("data_data_manage_address", "add-address-success"),
                ),
            )
            findNavController().popBackStack()
        }
    }

    private fun confirmDeleteAddress() {
        // Without a saved address there is nothing to delete, so no dialog is shown.
        val saveAddressModel = viewModel.saveAddressModel ?: return
        val deleteString = getString(R.string.delete_address_message, saveAddressModel.addressName)
        showMessageDialogWithCancelOption(
            title = getString(R.string.delete_address_title),
            message = deleteString,
            onAccept = {
                viewModel.deleteAddress(addressId = saveAddressModel.id)
            },
        )
    }

    /**
     * The location model may be null. SelectLocationFragment then starts at its default location.
     */
    private fun navigateToSelectLocation(locationModel: LocationModel?) {
        findNavController().navigate(
            ManageDeliveryInformationFragmentDirections.actionManageDeliveryInformationFragmentToSelectLocationFragment(locationModel),
        )
    }
}
