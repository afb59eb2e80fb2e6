/*
 * Shows an image whose URL comes through the fragment arguments, in a popup dialog with a
 * transparent window background and a close button that dismisses it. Callers put the URL under
 * ARG_URL, onArgumentsReceived copies it into a field, and onSetupViews passes that field to the
 * image loader.
 */
package app.dialog2

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.coroutines2.BaseDialogFragment3
import com.galvara.foundation.R
import viewbinding.bindViewBinding
import image.loadByGlide

/**
 * A dialog for showing an image.
 *
 * The users will see the image and if they click the close button they will dismiss the dialog.
 */
class ImageDialog : BaseDialogFragment3(R.layout.dialog_image) {

    private val binding by bindViewBinding(ImageBindingFactory.binder)

    /**
     * Stays null if no arguments are received or if ARG_URL is absent from them.
     */
    private var imageUrl: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.Theme_Galvara_Popup_Dialog)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(requireContext(), R.color.transparent))
        )

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onArgumentsReceived(args: Bundle) {
        imageUrl = args.getString(ARG_URL)
    }

    override fun onSetupViews() {
        binding.button.setOnIconButtonListener { dismiss() }

        binding.touchImage.loadByGlide(imageUrl, R.drawable.bg_poster_placeholder_horizontal)
    }

    companion object {

        /**
         * Bundle key that callers use for the image URL.
         */
        const val ARG_URL = "extra-image-url"
    }
}
