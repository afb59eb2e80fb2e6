/*
 * Applies send-email flow emissions to a SendEmailFragment, with kind choosing the role. Kind 0
 * renders a SendEmailState into the binding: it rewrites the email field only when the text
 * differs, locks the field and button while sending, and shows or hides the error line. Any other
 * kind handles a one-off PaymentEvent by showing a toast and then dismissing the fragment.
 */
package activity.detail.ui

import com.weldalia.elrotra.R
import android.view.View
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

class PaymentStateCollector(
    val fragment: SendEmailFragment,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit {
        when (kind) {
            0 -> {
                val state = value as SendEmailState
                // When the binding is null the state is skipped without error.
                fragment.binding?.apply {
                    emailEditText.run {
                        // The field is rewritten only when its text differs, so an emission
                        // matching what is already shown keeps the field's current text and
                        // cursor.
                        if (text?.toString() != state.email) {
                            setText(state.email)
                            // Moves the cursor to the end of the new text, e.g. after position 9
                            // for a 9-character email.
                            setSelection(state.email.length)
                        }
                        isEnabled = !state.isSending
                    }
                    sendBtnView.setButtonEnabled(!state.isSending)

                    // No error hides the message. AddressRejected and all other reasons show
                    // different texts.
                    when (state.error) {
                        null -> null
                        OrderErrorReason.AddressRejected -> R.string.send_email_address_rejected
                        else -> R.string.send_email_failed
                    }.let { errorRes ->
                        txtInvalidEmail.run {
                            visibility = if (errorRes == null) {
                                View.GONE
                            } else View.VISIBLE
                            if (errorRes != null) {
                                setText(errorRes)
                            }
                        }
                    }
                }
                return
            }
            else -> {
                val evt = value as PaymentEvent
                // The toasts use the application context, which stays usable after the dismiss
                // call below.
                with(fragment.requireContext().applicationContext) {
                    when (evt) {
                        is EmailSent -> {
                            Toast.makeText(
                                this,
                                getString(R.string.send_email_sent, evt.email),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        GenericErrorEvent.INSTANCE -> {
                            Toast.makeText(
                                this,
                                getString(R.string.send_email_limit_reached),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

                // The dismiss runs for every event, including any that matches neither branch
                // above.
                fragment.dismiss()
                return
            }
        }
    }
}
