/*
 * Error dialog that shows an optional status message and a retry button, built on
 * BaseDialogFragment3 with layout_dialog_unexpected_error and bound through
 * UnexpectedErrorBindingAdapter. It can be cancelled with back or by touching outside it. Tapping
 * retry dismisses the dialog before running onRetry.
 */
package app.dialog

import com.galvara.foundation.R

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.coroutines2.BaseDialogFragment3
import app.util.CommonUtils
import viewbinding.bindViewBinding

internal class UnexpectedErrorDialog(private val message: String? = null,
                                     private val onRetry: () -> Unit = {}) : BaseDialogFragment3(R.layout.layout_dialog_unexpected_error) {
  private val binding by bindViewBinding(UnexpectedErrorBindingAdapter::bind)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // DialogFragment creates the dialog before onCreateView, so these settings reach it here. If
    // dialog is null, the safe calls skip them.
    dialog?.window?.let { CommonUtils.setBackgroundColor(it, Color.TRANSPARENT) }
    dialog?.setCancelable(true)
    dialog?.setCanceledOnTouchOutside(true)
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(),
      R.style.AppCenterAlertDialogTheme)

  override fun onSetupViews() = binding.run {
    // A non-null message is shown. A null message hides txtStatus with GONE, so the view takes no
    // space.
    message?.also {
      txtStatus.text = it
      txtStatus.visibility = View.VISIBLE
    } ?: run {
      txtStatus.visibility = View.GONE
    }
    retryButton.setOnClickListener {
      dismiss()
      onRetry()
    }
    Unit
  }

  private companion object
}
