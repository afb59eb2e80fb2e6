/*
 * Shows the passcode entry screen, binds its four views by hand, and sends each complete PIN to
 * LoginPinViewModel. onCreateView sets the lateinit binding that initViews and the event handlers
 * read, so they rely on it having run first. A complete PIN sets the loading flag and runs
 * checkPinCoroutine on the IO dispatcher. The view model's LiveData results then come back through
 * PasscodeEventHandler instances, each given the index of the branch that matches its source.
 */
package app.passcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.binding.generic.AddressItemBinding
import app.consultation.ui2.FunctionObserverAdapter
import app.login.pin.LoginPinViewModel
import app.login.pin.checkPinCoroutine
import app.login.pin.collectPhoneOtpCoroutine
import app.main.BaseFragment
import com.weldalia.elrotra.R
import com.weldalia.elrotra.model.login.CheckPinRequestModel
import com.weldalia.elrotra.view.custom.TrueHealthButton
import com.weldalia.elrotra.view.custom.passcode.PassCodeView
import com.weldalia.elrotra.view.passcode.PasscodeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PasscodeFragment : BaseFragment() {

    /**
     * Its slots are untyped, so readers cast them: first is the forgot button, second the
     * PassCodeView, third the error text and fourth the title.
     */
    lateinit var binding: AddressItemBinding
    val viewModel: LoginPinViewModel by viewModel()

    /**
     * Uptime of the last PIN sent, so one PIN is checked at most once a second.
     */
    var lastSubmitTime = 0L

    override fun initViews() {
        (binding.fourth as AppCompatTextView).setText(R.string.caption_passcode)
        val button = binding.first as TrueHealthButton
        button.visibility = View.VISIBLE
        // "Forgot passcode" starts from the account's login method.
        button.setOnClickListener {
            viewModel.viewModelScope.launch { viewModel.collectPhoneOtpCoroutine() }
        }
        val passCodeView = binding.second as PassCodeView
        // A complete PIN is checked with the server; typing hides the last error.
        passCodeView.setOnTextChangeListener { pin ->
            (binding.third as TextView).visibility = View.INVISIBLE
            // Example: with the last submit at uptime 5000 ms, a complete PIN at 5600 is ignored
            // and one at 6000 is sent; a shorter PIN is never sent.
            if (pin.length == passCodeView.codeLength && SystemClock.elapsedRealtime() - lastSubmitTime >= 1000L) {
                // The time is recorded before launching, so a repeat within the window is dropped
                // even while the first check is still running.
                lastSubmitTime = SystemClock.elapsedRealtime()
                // postValue hands the true to the main thread, where the loading observer shows
                // the dialog.
                viewModel.isCheckPinLoading.postValue(true)
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.checkPinCoroutine(CheckPinRequestModel(pin, pin))
                }
            }
        }
    }

    override fun loadData() {
        // Each index must match the PasscodeEventHandler branch that casts to this LiveData's
        // type; observing with the view lifecycle stops delivery once the view is destroyed.
        viewModel.verifyPasscodeResult.observe(viewLifecycleOwner, FunctionObserverAdapter(PasscodeEventHandler(this, 0), 13))
        viewModel.checkPinErrorMessage.observe(viewLifecycleOwner, FunctionObserverAdapter(PasscodeEventHandler(this, 1), 13))
        viewModel.rateLimitMessage.observe(viewLifecycleOwner, FunctionObserverAdapter(PasscodeEventHandler(this, 2), 13))
        viewModel.isCheckPinLoading.observe(this, FunctionObserverAdapter(PasscodeEventHandler(this, 3), 13))
        viewModel.otpSessionResult.observe(this.viewLifecycleOwner, FunctionObserverAdapter(PasscodeEventHandler(this, 4), 13))
        viewModel.errorMessage.observe(this.viewLifecycleOwner, FunctionObserverAdapter(PasscodeEventHandler(this, 5), 13))
        viewModel.loginMethodErrorMessage.observe(this.viewLifecycleOwner, FunctionObserverAdapter(PasscodeEventHandler(this, 6), 13))
        viewModel.forgotPinResult.observe(this.viewLifecycleOwner, FunctionObserverAdapter(PasscodeEventHandler(this, 7), 13))
        viewModel.forgotPinErrorMessage.observe(this.viewLifecycleOwner, FunctionObserverAdapter(PasscodeEventHandler(this, 8), 13))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_passcode, container, false)
        // Remembers the id being looked up so a missing view can be reported by name
        var id = R.id.passcode_forgot_button
        // Each lookup runs only if the previous view was found, and id is updated first, so it
        // always names the view being sought.
        val button = ViewBindings.findChildViewById<TrueHealthButton>(view, id)
        if (button != null) {
            id = R.id.passcode_view
            val passCodeView = ViewBindings.findChildViewById<PassCodeView>(view, id)
            if (passCodeView != null) {
                id = R.id.passcode_error_text
                val errorText = ViewBindings.findChildViewById<TextView>(view, id)
                if (errorText != null) {
                    id = R.id.passcode_title_text
                    val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (titleText != null) {
                        val root = view as ConstraintLayout
                        binding = AddressItemBinding(root, button, passCodeView, errorText, titleText, 12)
                        return root
                    }
                }
            }
        }
        // Example: if passcode_view is missing, id still holds R.id.passcode_view, so the
        // exception names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Resets the host PasscodeActivity's toolbar title each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        (activity as PasscodeActivity).setToolbarTitle(getString(R.string.profile_submenu_passcode))
    }
}
