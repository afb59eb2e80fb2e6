package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import listener.DialogClickListener

/**
 * A title and a message with a positive and a negative button. The positive one dismisses the
 * dialog and then tells the listener; the negative one only dismisses it. An empty positive label
 * falls back to OK, so the action stays reachable.
 */
class ConfirmDialogFragment : DialogFragment() {
    private var title: String = ""
    private var message: String = ""
    private var positiveText: String = ""
    private var negativeText: String = ""
    private var listener: DialogClickListener? = null

    fun setTitle(title: String) {
        this.title = title
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun setPositiveText(text: String) {
        positiveText = text
    }

    fun setNegativeText(text: String) {
        negativeText = text
    }

    fun setListener(listener: DialogClickListener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val positive = positiveText.ifEmpty { getString(android.R.string.ok) }
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positive) { _, _ ->
                dismiss()
                listener?.onClick()
            }
            .setNegativeButton(negativeText) { _, _ -> dismiss() }
            .create()
    }
}
