package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.coroutines2.BaseDialogFragment3
import com.galvara.foundation.R
import common.launchDelayed
import viewbinding.bindViewBinding
import app.util.CommonUtils

/**
 * A dialog for showing a failed toast.
 *
 * The users will see a failed toast with the message attached.
 * It hides after two seconds.
 */
internal class FailedToastDialog(
    private val message: String = ""
) : BaseDialogFragment3(R.layout.dialog_failed_toast) {

    private val binding by bindViewBinding(FailedToastBindingFactory.binder)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.Theme_Galvara_Dialog)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Color 0 is fully transparent, so only the layout's own background shows.
        dialog?.window?.let { CommonUtils.setBackgroundColor(it, 0) }

        // The dialog has already been built by onCreateDialog, so its window exists here.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // It sits at the bottom like a toast and leaves the screen behind undimmed.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSetupViews() {
        binding.title.text = message

        // Hide the dialog after two seconds.
        launchDelayed(viewLifecycleOwner, 2000L, ::dismiss)
    }
}
