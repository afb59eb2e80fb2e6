/*
 * Runs a dialog form that collects a name, contact name, phone number and note, plus a location
 * picked on another screen, and passes them to AddressInputViewModel to be saved. The view model
 * answers through LiveData events observed in onViewReady: whether submit is enabled, the new
 * address id, the refused fields, the picked location, a kept form to restore, a navigation
 * request, and how to leave. The text fields are read fresh by buildAddressInput at each action.
 * The only copy kept across screens is saveAddressModel, which is stored before the location
 * picker opens and re-posted in setupViews so the fields refill when the view is rebuilt.
 */
package com.galvara.payment.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.phone.FieldError
import app.phone.FieldValidators
import com.galvara.core.model.payment.LocationModel
import com.galvara.core.model.payment.SaveAddressUIModel
import com.galvara.core.model.payment.SelectedLocationToSelectableSectionUIModelMapper
import com.galvara.core.view.FormTextFieldView
import com.galvara.payment.view.SelectableLocationSectionView
import app.coroutines2.BaseDialogFragment
import app.payment.checkout.AddressInputViewModel
import app.payment.checkout.createAddress
import com.galvara.core.model.payment.AddressInputUIModel
import com.galvara.payment.R
import com.galvara.payment.databinding.FragmentDeliveryInformationBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.bindViewBinding

class DeliveryInformationFragment : BaseDialogFragment(R.layout.fragment_delivery_information, false) {
    val binding by bindViewBinding(FragmentDeliveryInformationBinding::bind)

    override val viewModel: AddressInputViewModel by viewModel()

    override fun onViewReady() {
        // The value decides whether submitButton is enabled. Clicking submitButton is what starts a
        // save.
        viewModel.createAddressResult.observe(viewLifecycleOwner) { binding.submitButton.isEnabled = it as Boolean }
        // The new address id goes back to the address list, which selects it.
        viewModel.addressSaved.observe(viewLifecycleOwner) {
            // The id is cast to Int?, so a null id is put in the bundle as null. The result is set
            // before popBackStack, so the address list has it when it is shown again.
            setFragmentResult("request-add-address", bundleOf("data-address-id" to it as Int?))
            findNavController().popBackStack()
        }
        // The fields the save refused (ResultCollector); null clears nothing.
        @Suppress("UNCHECKED_CAST")
        viewModel.fieldErrorsEvent.observe(viewLifecycleOwner) { showFieldErrors(it as List<FieldError>?) }
        // Each picked location goes through a new mapper into the section view's display model.
        viewModel.selectedLocationEvent.observe(viewLifecycleOwner) {
            binding.addressViewSavedLocation.bindData(SelectedLocationToSelectableSectionUIModelMapper().map(it as LocationModel))
        }
        // The safe cast ignores null or any other type, so only a real SaveAddressUIModel refills
        // the fields.
        viewModel.savedFormEvent.observe(viewLifecycleOwner) { (it as? SaveAddressUIModel)?.let(::showSavedAddress) }
        // The view model picks the destination, and the fragment only performs it.
        viewModel.pendingNavigationEvent.observe(viewLifecycleOwner) { findNavController().navigate(it as NavDirections) }
        // An empty form leaves at once; otherwise leaving is confirmed.
        viewModel.leaveCheckEvent.observe(viewLifecycleOwner) { if (it) findNavController().popBackStack() else confirmLeave() }
    }

    override fun onPostCreate() {
        // The field text is read on the main thread before the coroutine starts, so the save uses
        // the values as they were at the moment of the click.
        val model = buildAddressInput()
        // The save runs in viewModelScope, not the view's scope, so it is not cancelled when the
        // view is destroyed.
        viewModel.viewModelScope.launch { viewModel.createAddress(model) }
    }

    /**
     * The arguments are positional and must follow AddressInputUIModel's parameter order: name,
     * contact name, phone, note.
     */
    private fun buildAddressInput(): AddressInputUIModel =
        binding.run { AddressInputUIModel(nameField.getText(), contactNameField.getText(), phoneField.getText(), noteField.getText()) }

    override fun setupViews() {
        // The listener is registered on the activity's fragment manager, so the picker must set
        // its result there. Because it is bound to viewLifecycleOwner, it goes away with the view.
        // The whole result bundle is passed to onLocationSelected.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request-select-location",
            viewLifecycleOwner,
        ) { _, result -> viewModel.onLocationSelected(result) }
        binding.run {
            addressViewSavedLocation.setOnSelectableSectionViewListener {
                // The form is kept while the map is open.
                val input = buildAddressInput()
                // The input's telephoneNumber is stored as phoneNumber, which showSavedAddress
                // writes back into phoneField.
                viewModel.saveAddressModel = SaveAddressUIModel(input.name, input.contactName, input.telephoneNumber, input.note)
                viewModel.onSavedLocationClick()
            }
            toolbarView.setOnClickListener {
                val input = buildAddressInput()
                // The decision arrives later through leaveCheckEvent, not as a return value.
                viewModel.viewModelScope.launch { viewModel.checkLeave(input) }
            }
            // A submit click takes the same path as onPostCreate: it reads the fields and starts
            // createAddress.
            submitButton.setOnSingleClickListener { onPostCreate() }
            // Re-emit a previously saved address so the form shows it again.
            viewModel.saveAddressModel?.let { viewModel.savedFormEvent.postValue(it) }
        }
    }

    /**
     * Only the four text fields are restored here; the location section is not touched.
     */
    private fun showSavedAddress(model: SaveAddressUIModel) = binding.run {
        nameField.setText(model.name)
        contactNameField.setText(model.contactName)
        phoneField.setText(model.phoneNumber)
        noteField.setText(model.note)
    }

    /** Marks each field the save refused. */
    private fun showFieldErrors(errors: List<FieldError>?) {
        errors?.forEach { error ->
            when (error) {
                // A when branch matches by equality against the FieldValidators values, and an
                // error that matches no branch marks nothing.
                FieldValidators.name -> binding.nameField.setState(FormTextFieldView.FieldState.INVALID)
                FieldValidators.contactName -> binding.contactNameField.setState(FormTextFieldView.FieldState.INVALID)
                // An empty and a malformed number both mark the phone field.
                FieldValidators.phoneNumber, FieldValidators.phoneNumberFormat -> binding.phoneField.setState(FormTextFieldView.FieldState.INVALID)
                // An address error marks the location section, not a text field.
                FieldValidators.address -> binding.addressViewSavedLocation.setState(SelectableLocationSectionView.SelectableLocationSectionState.INVALID)
            }
        }
    }

    private fun confirmLeave() {
        // Only the leave action pops the back stack. The stay action is null, so the dialog simply
        // closes and the form stays.
        showConfirmationDialog(
            getString(R.string.discard_address_changes_title),
            getString(R.string.discard_address_changes_message),
            getString(R.string.discard_address_changes_leave),
            getString(R.string.discard_address_changes_stay),
            { findNavController().popBackStack() },
            null,
            "DiscardAddressDialog",
        )
    }
}
