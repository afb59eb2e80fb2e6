/*
 * A toast-like, non-cancellable dialog showing a coloured message, an optional subtitle and an
 * icon. It closes itself after three seconds and then calls onDismiss. Views come from
 * ToastResultBinder. onSetupViews fills them and schedules the close, onCreateDialog blocks back
 * and outside-tap cancelling, and onCreateView makes the window background transparent.
 */
package app.dialog2

import viewbinding.bindViewBinding

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.coroutines2.BaseDialogFragment3
import app.launchInFragmentDelayed
import app.util.CommonUtils
import com.galvara.foundation.R

/**
 * textColor and iconRes are resource IDs resolved through ContextCompat, not raw colour or
 * drawable values. Both default to the platform transparent colour resource.
 */
class ToastResultDialog(
    private val message: String = "",
    private val textColor: Int = android.R.color.transparent,
    private val subtitle: String? = null,
    private val iconRes: Int = android.R.color.transparent,
    private val onDismiss: () -> Unit = {}
) : BaseDialogFragment3(R.layout.dialog_toast_result) {

    companion object

    private val binding by bindViewBinding(ToastResultBinder)
    
    override fun onSetupViews() {
        // Set message
        binding.tvMessage.text = message
        // Passing a colour int such as Color.RED instead of a resource ID makes getColor throw
        // Resources.NotFoundException.
        binding.tvMessage.setTextColor(ContextCompat.getColor(requireContext(), textColor))
        
        // Set subtitle if provided
        if (subtitle != null) {
            // The subtitle visibility is set in both branches, so the outcome never depends on the
            // layout's initial state.
            binding.tvSubtitle.visibility = View.VISIBLE
            binding.tvSubtitle.text = subtitle
        } else {
            // GONE rather than INVISIBLE, so an absent subtitle takes up no space.
            binding.tvSubtitle.visibility = View.GONE
        }
        
        // Set icon
        binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), iconRes))
        
        // Close and invoke the callback after 3000 ms
        launchInFragmentDelayed(viewLifecycleOwner, 3000L) {
            // The close goes through dismissAllowingStateLoss so a timer firing after state save
            // does not throw. onDismiss is called after it.
            dismissAllowingStateLoss()
            onDismiss()
        }
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DialogStyle_Fullscreen).apply {
            // Back and outside taps cannot close this dialog. The delayed dismiss is the way out.
            this@ToastResultDialog.isCancelable = false
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }
    
    // The window exists by now because onCreateDialog ran first, so the transparent background is
    // applied before the content is inflated.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Make background transparent
        dialog?.window?.let { window ->
            CommonUtils.setBackgroundColor(window, Color.TRANSPARENT)
        }
        
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
