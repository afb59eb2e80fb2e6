/*
 * Handles PIN entry for a PIN reset with an on-screen numpad. As the NumPadListener, the fragment
 * edits the digit list held in viewModel.pinState in place and posts it back after each key. A
 * second view model, PinSessionDetails, is scoped to the store owner returned by
 * PinFragmentAccessor, not to this fragment. onViewReady wires nine view model streams to
 * observers. onAction shows the forgot-PIN dialog for a resend action.
 */
package com.galvara.iam.ui

import app.ui.events.FunctionObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth2.ResendCodeAction
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.parameter.ParametersHolder
import app.auth2.PinFragmentAccessor
import app.auth2.PinFragmentAction
import app.auth2.PinFragmentArgs
import app.auth2.PinFragmentObserver
import app.auth2.PinSessionDetails
import app.auth2.ResetPinViewModel
import app.coroutines2.BaseDialogFragment
import com.galvara.iam.R
import com.galvara.iam.databinding.FragmentPinBinding
import app.core.NavigationAction
import app.ui.components.NumPadListener
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import viewbinding.viewBinding

class PinFragment() : NumPadListener, BaseDialogFragment(R.layout.fragment_pin, false) {

    /**
     * The invoke result is cast to ParametersHolder, so any other type throws when the view model
     * is first created.
     */
    override val viewModel: ResetPinViewModel by koinViewModel(parameters = { PinFragmentAction(this, 5).invoke() as ParametersHolder })

    val navArgs: PinFragmentArgs by navArgs()
    /**
     * The owner producer's result is cast to ViewModelStoreOwner. This instance lives as long as
     * that owner's store, not this fragment's.
     */
    val sharedViewModel: PinSessionDetails by koinViewModel(
        ownerProducer = { PinFragmentAccessor(this, 1).invoke() as ViewModelStoreOwner }
    )

    val binding by viewBinding(FragmentPinBinding::bind)

    override fun setupViews() {
        hideKeyboard()
        binding.run {
            headerLayout.setOnIconButtonListener { PinFragmentAction(this@PinFragment, 0).invoke() }
            numPadLayout.setOnNumPadListener(this@PinFragment)
            buttonsLayout.setOnClickListener { PinFragmentAction(this@PinFragment, 1).invoke() }
        }
    }

    override fun onViewReady() {
        // Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed
        // and is added again on the next onViewReady.
        viewModel.pinState.observe(viewLifecycleOwner, FunctionObserver(PinFragmentObserver(this, 0), 23))
        viewModel.maxAttemptsEvent.observe(viewLifecycleOwner, FunctionObserver(PinFragmentObserver(this, 1), 23))
        viewModel.numpadState.observe(viewLifecycleOwner, FunctionObserver(PinFragmentObserver(this, 2), 23))
        viewModel.invalidPinEvent.observe(viewLifecycleOwner, FunctionObserver(PinFragmentObserver(this, 3), 23))
        viewModel.pinVerified.observe(viewLifecycleOwner, FunctionObserver(PinFragmentObserver(this, 4), 23))
        viewModel.resetPinData.observe(viewLifecycleOwner, FunctionObserver(PinFragmentObserver(this, 5), 23))
        viewModel.failureMessage.observe(viewLifecycleOwner, FunctionObserver(PinFragmentObserver(this, 6), 23))
        viewModel.navigationEvent.observe(viewLifecycleOwner, FunctionObserver(PinFragmentObserver(this, 7), 23))
        viewModel.sessionErrorMessage.observe(viewLifecycleOwner, FunctionObserver(PinFragmentObserver(this, 8), 23))
    }


    override fun onPostCreate() {
        // With inclusive set to false, destinations above mainFragment are popped and mainFragment
        // stays.
        findNavController().popBackStack(R.id.mainFragment, false)
    }

    override fun onAction(action: NavigationAction) {
        // Only ResendCodeAction is handled; every other action is ignored.
        if (action is ResendCodeAction) {
            showErrorDialog(
                title = R.string.forgot_pin_title,
                description = R.string.forgot_pin_code_content,
                buttonText = R.string.common_i_understand,
                retryCallback = null
            )
        }
    }
    override fun onDigit(digit: Char) {
        val pinState = viewModel.pinState
        val currentPin = pinState.value
        // A digit is added only while fewer than 6 are held. For example, with 6 entered a seventh
        // tap is dropped, and a null state adds nothing. The same list is changed in place, so
        // several quick posts may reach observers as one update that already holds every digit.
        if (currentPin != null && currentPin.size < 6) {
            currentPin.addLast(digit)
            pinState.postValue(currentPin)
        }
    }

    override fun onBackspace() {
        val pinState = viewModel.pinState
        val currentPin = pinState.value
        // Backspace on an empty or null list does nothing.
        if (currentPin != null && currentPin.isNotEmpty()) {
            currentPin.removeLast()
            pinState.postValue(currentPin)
        }
    }
}
