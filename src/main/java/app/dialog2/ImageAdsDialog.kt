/*
 * Shows a poster image, loaded from a URL, in a popup dialog with a transparent window background.
 * The close button only dismisses the dialog. Tapping anywhere on the root view dismisses it and
 * then tells the optional listener about a positive action.
 */
package app.dialog2

import android.graphics.drawable.ColorDrawable
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.coroutines2.BaseDialogFragment3
import com.galvara.foundation.R
import viewbinding.bindViewBinding
import image.loadByGlide
import listener.OnActionPositiveListener

/**
 * A dialog for showing a image ads.
 *
 * The users will see the image and if they click the close button they will dismiss the dialog.
 */
class ImageAdsDialog(
    private val listener: OnActionPositiveListener? = null,
    private val imageUrl: String = "",
) : BaseDialogFragment3(R.layout.dialog_image_ads) {

    private val binding by bindViewBinding(ImageAdsBindingFactory.binder)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.Theme_Galvara_Popup_Dialog)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A DialogFragment creates its dialog before onCreateView, so the window can be styled
        // here; if the dialog or window is null, this step is skipped.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(requireContext(), R.color.transparent))
        )

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSetupViews() {
        binding.button.setOnIconButtonListener { dismiss() }

        binding.poster.loadByGlide(imageUrl, R.drawable.bg_poster_placeholder_horizontal)
        // Root taps dismiss first and then call the listener; with a null listener the tap only
        // dismisses.
        binding.root.setOnClickListener {
            dismiss()
            listener?.onActionPositive()
        }
    }
}
