/*
 * Runs a two-step PIN entry dialog in which the numeric keypad edits the ViewModel's digit lists
 * and the ViewModel's LiveData drives the screen. onDigit and onBackspace read stepState to choose
 * whether a key edits pinFirst or pinConfirm. They then post the edited list back so its observers
 * fire. Each ViewModel stream goes to a new PinSetupObserver built with this fragment and its own
 * index.
 */
package com.galvara.iam.ui

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import com.galvara.iam.R
import com.galvara.iam.databinding.FragmentPinSetupBinding
import app.auth2.PinSetupFragmentArgs
import app.auth2.PinSetupObserver
import app.auth2.PinSetupStep
import app.auth2.SetPinViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.viewBinding
import app.ui.components.NumPadListener

class PinSetupFragment : BaseDialogFragment(R.layout.fragment_pin_setup, false), NumPadListener {

    override val viewModel: SetPinViewModel by viewModel()
    val binding: FragmentPinSetupBinding by viewBinding(FragmentPinSetupBinding::bind)
    val navArgs: PinSetupFragmentArgs by navArgs()

    override fun onViewReady() {
        // SetPinCoroutine posts the confirmed PIN on messageEvent and a mismatch on successEvent.
        viewModel.stepState.observe(viewLifecycleOwner) { PinSetupObserver(this, 0)(it) }
        viewModel.pinFirst.observe(viewLifecycleOwner) { PinSetupObserver(this, 1)(it) }
        viewModel.pinConfirm.observe(viewLifecycleOwner) { PinSetupObserver(this, 2)(it) }
        viewModel.successEvent.observe(viewLifecycleOwner) { PinSetupObserver(this, 3)(it) }
        viewModel.messageEvent.observe(viewLifecycleOwner) { PinSetupObserver(this, 4)(it) }
    }

    override fun onPostCreate() {
        // Pops back to mainFragment without removing it, since inclusive is false, so mainFragment
        // stays on the stack.
        findNavController().popBackStack(R.id.mainFragment, false)
    }

    override fun setupViews() {
        binding.toolbar.setOnIconButtonListener { }
        binding.numPad.setOnNumPadListener(this)
        binding.actionButton.setOnClickListener { }
    }

    // The PIN holds at most six digits
    override fun onDigit(digit: Char) {
        when (viewModel.stepState.value) {
            PinSetupStep.SETUP_PIN -> {
                // The list is changed in place and then posted again so that pinFirst observers
                // fire even though the reference is the same. For example, [1,2,3] plus '4' posts
                // [1,2,3,4]. postValue delivers later on the main thread, and digitToInt throws
                // for a character that is not a digit.
                val list = viewModel.pinFirst.value ?: return
                if (list.size < 6) {
                    list.addLast(digit.digitToInt())
                    viewModel.pinFirst.postValue(list)
                }
            }
            PinSetupStep.CONFIRM_PIN -> {
                val list = viewModel.pinConfirm.value ?: return
                if (list.size < 6) {
                    list.addLast(digit.digitToInt())
                    viewModel.pinConfirm.postValue(list)
                }
            }

            // While no step is set, key presses are dropped.
            null -> {}
        }
    }

    override fun onBackspace() {
        when (viewModel.stepState.value) {
            PinSetupStep.SETUP_PIN -> {
                val list = viewModel.pinFirst.value ?: return
                if (list.isNotEmpty()) {
                    // Backspace on an empty list does nothing, and [1,2] becomes [1].
                    list.removeLast()
                    viewModel.pinFirst.postValue(list)
                }
            }
            PinSetupStep.CONFIRM_PIN -> {
                val list = viewModel.pinConfirm.value ?: return
                if (list.isNotEmpty()) {
                    list.removeLast()
                    viewModel.pinConfirm.postValue(list)
                }
            }

            null -> {}
        }
    }
}
