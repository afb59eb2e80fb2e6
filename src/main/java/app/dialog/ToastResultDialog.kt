/*
 * Shows a result toast with a colored title, an optional subtitle and an icon, then after three
 * seconds dismisses itself and runs onTimeout. The color and icon arrive as resource ids and are
 * resolved against the context in populateViews. Cancelation by the back button or an outside
 * touch is turned off when the dialog is created, so the user cannot close it and the timer does.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.base.BaseDialogFragment
import app.extensions.schedule
import com.galvara.doctosan.R
import util.setWindowBackgroundColor

internal class ToastResultDialog(
    private val title: String,
    @param:ColorRes private val textColor: Int,
    private val subtitle: String?,
    @param:DrawableRes private val iconRes: Int,
    private val onTimeout: () -> Unit
) : BaseDialogFragment(R.layout.dialog_toast_result) {

    val binding by viewbinding.bindViewBinding(this, ToastResultBindingFactory.BINDER)

    override fun populateViews() {
        binding.title.text = title
        binding.title.setTextColor(ContextCompat.getColor(requireContext(), textColor))

        // A null subtitle hides the view with GONE so it takes no space; a non-null subtitle is
        // shown with its text.
        subtitle?.let {
            binding.subtitle.visibility = View.VISIBLE
            binding.subtitle.text = it
        } ?: run {
            binding.subtitle.visibility = View.GONE
        }

        binding.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), iconRes))

        // Auto-dismiss after timeout
        schedule(viewLifecycleOwner, TOAST_DISPLAY_DURATION_MS) {
            dismiss()
            onTimeout()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), 2132083521).apply {
            // Make the dialog non-cancelable
            this@ToastResultDialog.isCancelable = false
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set transparent background
        dialog?.window?.let {
            setWindowBackgroundColor(
                it,
                Color.TRANSPARENT
            )
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        private const val TOAST_DISPLAY_DURATION_MS = 3000L
    }
}
