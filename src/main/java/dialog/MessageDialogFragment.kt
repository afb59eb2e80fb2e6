/*
 * Builds an alert dialog from the message and listener stored by the two setters, so both must be
 * set before the framework calls onCreateDialog.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import listener.DialogClickListener

/**
 * An error message with one OK button; OK dismisses the dialog and then tells the listener.
 */
class MessageDialogFragment : DialogFragment() {
    private var message: String = ""
    private var listener: DialogClickListener? = null

    fun setMessage(message: String) {
        this.message = message
    }

    fun setListener(listener: DialogClickListener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                dismiss()
                // Runs after dismiss(). With a null listener, OK only closes the dialog.
                listener?.onClick()
            }
            .create()
}
