/*
 * Adds or edits one delivery address, with the mode taken from navArgs.manageDeliveryType. The
 * form is made of text fields plus a location section filled from the map picker's result. While
 * the map is open, the typed values are kept on AddressViewModel as saveAddressModel and are
 * replayed through savedFormEvent when the view is rebuilt. Save, update and delete run as
 * view-model jobs, and each success leads to finishWithResult. That method either finishes the
 * activity with an intent for the caller, in add-only mode from the shared DeliveryFormState, or
 * posts "request-manage-address" to the list and pops back.
 */
package com.galvara.payment.ui.manageDelivery

import address.AddressSaveCollector
import address.AddressViewModel
import address.DeliveryFormState
import address.ManageDeliveryInformationFragmentArgs
import address.checkAddressChangedJob
import address.checkNewAddressJob
import address.deleteAddressJob
import address.updateAddressJob
import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import app.phone.FieldError
import app.phone.FieldValidators
import com.galvara.core.model.payment.AddressInputUIModel
import com.galvara.core.model.payment.ManageDeliveryType
import com.galvara.core.model.payment.SaveAddressUIModel
import com.galvara.core.model.payment.SelectedLocationToSelectableSectionUIModelMapper
import com.galvara.core.view.FormTextFieldView
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentManageDeliveryInformationBinding
import com.galvara.payment.view.SelectableLocationSectionView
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
     * navArgs is handed to the view model's factory, so the arguments must be readable when the
     * view model is first created.
     */
    override val viewModel by viewModel<AddressViewModel> {
        parametersOf(navArgs)
    }

    /**
     * Shared with ManageDeliveryAddressActivity, which sets isDefault, street and postcode from
     * its intent extras.
     */
    private val activityViewModel by activityViewModel<DeliveryFormState>()

    override fun onViewReady() {
        with(viewModel) {
            // The location picked on the map shows in the location section.
            locationLiveData.observe(viewLifecycleOwner) {
                // A new mapper is made for each emission to turn the picked location into the
                // section view's model.
                binding.manageDeliveryLocation.bindData(SelectedLocationToSelectableSectionUIModelMapper().map(it))
            }
            // Saved (the address collectors post it on addressLiveData), deleted
            // (deleteSucceededEvent) and updated (updateSucceededEvent) all end the screen with the
            // result.
            addressLiveData.observe(viewLifecycleOwner) { finishWithResult() }
            deleteSucceededEvent.observe(viewLifecycleOwner) { finishWithResult() }
            updateSucceededEvent.observe(viewLifecycleOwner) { finishWithResult() }
            // The fields the save or update refused (null clears nothing).
            @Suppress("UNCHECKED_CAST")
            fieldErrorsEvent.observe(viewLifecycleOwner, Observer<Any?> { showFieldErrors(it as List<FieldError>?) })
            // Values that are not a SaveAddressUIModel are ignored.
            savedFormEvent.observe(viewLifecycleOwner) { (it as? SaveAddressUIModel)?.let(::showSavedAddress) }
            // An unchanged (or still empty) form leaves at once; otherwise leaving is confirmed.
            addressUnchangedResult.observe(viewLifecycleOwner) { if (it) findNavController().popBackStack() else confirmDiscard() }
            addressFormEmptyResult.observe(viewLifecycleOwner) { if (it) findNavController().popBackStack() else confirmDiscard() }
        }
    }

    // In add-only mode the caller gets the fallback payload; otherwise the view model checks the entered address first
    override fun onPostCreate() {
        if (activityViewModel.isDefault) {
            activity?.let {
                val intent = Intent().apply {
                    putExtra(ManageDeliveryAddressActivity.BUNDLE_KEY_RESULT_FALLBACK, activityViewModel.postcode)
                }
                // RESULT_CANCELED still carries the postcode under the fallback key.
                it.setResult(Activity.RESULT_CANCELED, intent)
            }
            activity?.finish()
        } else {
            when (navArgs.manageDeliveryType) {
                ManageDeliveryType.ADD -> {
                    val model = createAddressInput()
                    // Runs in viewModelScope, and its answer comes back through the result
                    // LiveData observed in onViewReady.
                    viewModel.viewModelScope.launch { viewModel.checkNewAddressJob(model) }
                }
                ManageDeliveryType.EDIT -> {
                    val model = createAddressInput()
                    viewModel.viewModelScope.launch { viewModel.checkAddressChangedJob(model) }
                }
            }
        }
    }

    override fun setupViews() {
        // Registered on the activity's fragment manager, where SelectLocationFragment posts its
        // address, and tied to viewLifecycleOwner so it is removed with the view.
        requireActivity().supportFragmentManager.setFragmentResultListener("request-select-location", viewLifecycleOwner) { _, bundle ->
            viewModel.onSelectLocationResult(bundle)
        }
        binding.toolbarLayout.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.manageDeliveryLocation.setOnSelectableSectionViewListener { navigateToSelectLocation() }
        // Replays the form kept before the map was opened, so the rebuilt text fields get their
        // values back.
        viewModel.saveAddressModel?.let { viewModel.savedFormEvent.postValue(it) }
        when (navArgs.manageDeliveryType) {
            ManageDeliveryType.ADD -> {
                binding.toolbarLayout.setTitle(R.string.title_screen_new_address)
                // In add mode the activate button is hidden; in edit mode the same button asks to
                // delete the address.
                binding.btnActivateAddress.hide()
                binding.btnAction.setOnSingleClickListener { confirmNewAddress() }
            }
            ManageDeliveryType.EDIT -> {
                binding.toolbarLayout.setTitle(R.string.title_screen_edit_address)
                binding.btnAction.setText(getText(R.string.btn_confirm))
                binding.btnActivateAddress.setOnClickListener { confirmDeleteAddress() }
                binding.btnAction.setOnSingleClickListener { confirmUpdateAddress() }
            }
        }
    }

    private fun showSavedAddress(model: SaveAddressUIModel) = with(model) {
        binding.manageDeliveryAddressName.setText(name)
        binding.manageDeliveryInformationContactName.setText(contactName)
        binding.manageDeliveryInformationPhone.setText(phoneNumber)
        binding.manageDeliveryInformationNote.setText(note)
    }

    /**
     * Reads only the four text fields; the picked location is not part of this input and stays on
     * the view model.
     */
    fun createAddressInput(): AddressInputUIModel = AddressInputUIModel(
        name = binding.manageDeliveryAddressName.getText(),
        contactName = binding.manageDeliveryInformationContactName.getText(),
        telephoneNumber = binding.manageDeliveryInformationPhone.getText(),
        note = binding.manageDeliveryInformationNote.getText(),
    )

    private fun confirmUpdateAddress() {
        val input = createAddressInput()
        // The input is read before the launch, so the job works on the values present at tap time.
        viewModel.launchWithMessage { viewModel.updateAddressJob(input) }
    }

    private fun confirmNewAddress() {
        // Unlike update and delete, the save is passed to launchWithMessage as an
        // AddressSaveCollector built from the view model and the current input.
        viewModel.launchWithMessage(AddressSaveCollector(viewModel, createAddressInput()))
    }

    /** Marks each field the save or update refused. */
    private fun showFieldErrors(errors: List<FieldError>?) {
        // Errors that match no branch are ignored, and nothing here sets a field back to valid.
        errors?.forEach { error ->
            when (error) {
                FieldValidators.name -> binding.manageDeliveryAddressName.setState(FormTextFieldView.FieldState.INVALID)
                FieldValidators.address -> binding.manageDeliveryLocation.setState(SelectableLocationSectionView.SelectableLocationSectionState.INVALID)
                FieldValidators.contactName -> binding.manageDeliveryInformationContactName.setState(FormTextFieldView.FieldState.INVALID)
                // An empty and a malformed number both mark the phone field.
                FieldValidators.phoneNumber, FieldValidators.phoneNumberFormat -> binding.manageDeliveryInformationPhone.setState(FormTextFieldView.FieldState.INVALID)
            }
        }
    }

    /** The form was changed: leaving is confirmed first. */
    private fun confirmDiscard() {
        // Only the leave button has an action, which pops back; the other button is given null.
        showConfirmationDialog(
            getString(R.string.discard_address_changes_title),
            getString(R.string.discard_address_changes_message),
            getString(R.string.discard_address_changes_leave),
            getString(R.string.discard_address_changes_stay),
            { findNavController().popBackStack() },
            null,
            "DiscardAddressChangesDialog",
        )
    }

    fun finishWithResult() {
        // In add-only mode the caller gets RESULT_OK with street under the callback key; otherwise
        // the list is told to reload.
        if (activityViewModel.isDefault) {
            activity?.let {
                val intent = Intent().apply {
                    putExtra(ManageDeliveryAddressActivity.BUNDLE_KEY_RESULT_CALLBACK, activityViewModel.street)
                }
                it.setResult(Activity.RESULT_OK, intent)
            }
            activity?.finish()
        } else {
            // The same payload is sent for add, update and delete, and it matches the check in
            // ManageDeliveryAddressFragment.onFragmentResult.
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
        // Without a saved form there is no name for the message, so no dialog opens.
        val saveAddressModel = viewModel.saveAddressModel ?: return
        // The address name fills the message's format argument.
        val deleteString = getString(R.string.delete_address_message, saveAddressModel.name)
        showConfirmationDialog(
            getString(R.string.delete_address_title),
            deleteString,
            getString(R.string.discard_address_changes_delete),
            getString(R.string.discard_address_changes_stay),
            {
                viewModel.launchWithMessage { viewModel.deleteAddressJob() }
            },
            null,
            "DeleteAddressDialog",
        )
    }

    /**
     * The form is kept on the view model while the map is open. The location model may be null;
     * SelectLocationFragment then starts at its default location.
     */
    private fun navigateToSelectLocation() {
        val input = createAddressInput()
        // Stored so that setupViews can replay it through savedFormEvent when this screen comes
        // back.
        viewModel.saveAddressModel = SaveAddressUIModel(input.name, input.contactName, input.telephoneNumber, input.note)
        // Posting null replaces the last error list, so coming back from the map does not mark old
        // errors again.
        viewModel.fieldErrorsEvent.postValue(null)
        findNavController().navigate(
            R.id.pinMapFragmentDialog,
            bundleOf("locationModel" to viewModel.locationLiveData.value),
        )
    }
}
