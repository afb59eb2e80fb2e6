/*
 * Reacts to the start and end of the pin dot animation. On start it flags the animator as running
 * so that updates are drawn. On end it resets the offset and, once a full code has been entered,
 * submits that code for checking. Submission reaches the fragment's view model through the view's
 * callback holder, posts loading as true, and runs checkPin on the IO dispatcher.
 */
package ui.passcode.animation

import android.animation.Animator
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.viewModelScope
import callback.CallbackHolder
import com.weldalia.elrotra.model.login.CheckPinRequestModel
import com.weldalia.elrotra.view.custom.passcode.PassCodeView
import databinding.PassCodeBinding
import fragment.PassCodeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This class acts as animation state listener.
 */
class PinAnimationListener(
    val state: PinDotAnimator
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        // Nothing to do
    }

    override fun onAnimationStart(animation: Animator) {
        state.running = true
    }

    override fun onAnimationEnd(animation: Animator) {
        state.running = false
        state.offsetX = 0
        // callbacks must be set before the animation ends, or this line throws.
        val callbacks = state.callbacks!!
        val dotAnimator = callbacks.second as PinDotAnimator
        if (dotAnimator.value.isNotEmpty()) {
            with(callbacks.first as PassCodeView) {
                val currentCallBack = callback
                if (currentCallBack != null) {
                    ((currentCallBack as CallbackHolder).first as PassCodeBinding).messageText.visibility = View.INVISIBLE
                    // Submit the entered code once it is complete, at most once per second
                    if (enteredCode.length == codeLength && (SystemClock.elapsedRealtime() - lastSubmitTime) >= 1000L) {
                        // For example, a last submit at 5000 ms and a current time of 5600 ms give
                        // 600, which is under 1000, so nothing is sent.
                        val callBack = callback!! as CallbackHolder
                        val pin = enteredCode
                        if (pin != null) {
                            val viewModel = (callBack.second as PassCodeFragment).getViewModel()
                            viewModel.loading.postValue(true)
                            // The same pin fills both fields of the request.
                            val model = CheckPinRequestModel(pin, pin)
                            // postValue lets loading be set from this thread, and checkPin then
                            // runs off the main thread.
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.checkPin(model)
                            }
                        }
                        // The timestamp is updated even when no pin was sent, which restarts the
                        // one-second window.
                        lastSubmitTime = SystemClock.elapsedRealtime()
                    }
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        // Nothing to do
    }
}
