/*
 * Shows an image in a dialog whose window background color is set to 0 through CommonUtils, with
 * one button that closes it. Both title and imageRes are passed to the image loader. A button tap
 * dismisses the dialog and then notifies the optional listener.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.coroutines2.BaseDialogFragment3
import com.galvara.foundation.R
import viewbinding.bindViewBinding
import app.util.CommonUtils
import image.loadByGlide
import listener.OnActionPositiveListener

/**
 * A dialog for showing a item image.
 *
 * The users will see the image and if they click the close button they will dismiss the dialog.
 */
class ItemImageDialog(
    private val title: String = "",
    private val imageRes: Int = 0,
    private val listener: OnActionPositiveListener? = null,
) : BaseDialogFragment3(R.layout.dialog_item_image) {

    private val binding by bindViewBinding(ItemImageBindingFactory.binder)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.Theme_Galvara_Dialog)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.window?.let { CommonUtils.setBackgroundColor(it, 0) }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSetupViews() {
        binding.image.loadByGlide(title, imageRes)
        // Dismissal happens before the listener call; with no listener, the button just closes the
        // dialog.
        binding.button.setOnClickListener {
            dismiss()
            listener?.onActionPositive()
        }
    }
}
