/*
 * Shows a dialog with one image, loaded by ImageLoader from the text argument with placeholder
 * passed along, and a close button wired to a ClickListener built with this fragment and 13.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import app.ui.events.ClickListener
import image.ImageLoader
import util.setWindowBackgroundColor

class ImageDialogFragment(
    private val text: String,
    private val placeholder: Int,
    private val pdfDelegate: PdfDelegate,
) : BaseDialogFragment(2131558549) {
    private val binding by viewbinding.bindViewBinding(this, DialogImageBinder)

    override fun updateViews() {
        // Loading runs on every updateViews call, so each refresh reloads the image into the same
        // view.
        ImageLoader.loadImage(binding.image, text, placeholder)
        binding.closeButton.setOnClickListener(ClickListener(this, 13))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), 2132083521)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // This runs after onCreateDialog, so the dialog's window can be recolored before the base
        // class inflates the content.
        dialog?.window?.let { setWindowBackgroundColor(it, 0) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
    }
}
