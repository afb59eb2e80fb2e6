/*
 * Shows a loading dialog that cannot be cancelled, with an optional description line. The
 * description comes from the "extra-description" argument or from setDescription. Both updateViews
 * and setDescription apply the same rule: null or empty hides the text view, and anything else
 * shows it with that text.
 */
package app.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.BaseDialogFragment

class LoadingDialogFragment : BaseDialogFragment(2131558552) {
    private val binding by viewbinding.bindViewBinding(this, LoadingBinder)
    /**
     * The field is kept so that a later updateViews redraws the latest value, whichever path set
     * it.
     */
    private var description: CharSequence? = null

    override fun readArguments(bundle: Bundle) {
        description = bundle.getCharSequence("extra-description")
    }

    override fun updateViews() {
        // Visibility 8 is View.GONE and 0 is View.VISIBLE; for example, both "" and null leave the
        // text gone.
        if (description.isNullOrEmpty()) {
            binding.text.visibility = 8
        } else {
            binding.text.visibility = 0
            binding.text.text = description
        }
    }

    fun setDescription(description: CharSequence?) {
        this.description = description
        if (description.isNullOrEmpty()) {
            binding.text.visibility = 8
        } else {
            binding.text.visibility = 0
            binding.text.text = description
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val loadingDialog = Dialog(requireContext(), 2132083044)
        // The fragment flag and the dialog's own flags are all cleared, so neither a back press
        // nor an outside touch closes the dialog.
        isCancelable = false
        loadingDialog.setCancelable(false)
        loadingDialog.setCanceledOnTouchOutside(false)
        return loadingDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(requireContext(), 2131099688))
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
    }
}
