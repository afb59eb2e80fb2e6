/*
 * Debug-tools dialog that inflates layout_dialog_debug_tool through the base fragment and binds it
 * with DebugToolsBinding::bind. Button taps are routed to the five callbacks passed into the
 * constructor, and the window background is made transparent before the base view is created.
 */
package app.dialog

import com.galvara.foundation.R

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment

internal class DebugToolsDialog(
  private val onPrimaryClick: () -> Unit,
  private val onSecondaryClick: () -> Unit,
  private val onTertiaryClick: () -> Unit,
  private val onFourthClick: () -> Unit,
  private val onCloseClick: () -> Unit
  ) : BaseDialogFragment(R.layout.layout_dialog_debug_tool) {
  private val bindingDelegate = viewBinding(DebugToolsBinding::bind)

  private val binding by bindingDelegate

  private val appContext by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    requireContext().applicationContext
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(),
      R.style.AppCenterAlertDialogTheme)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Runs after onCreateDialog, so dialog is normally set by now. If it is null, the safe calls
    // skip this step.
    dialog?.window?.setWindowBackgroundColor(Color.TRANSPARENT)
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  /**
   * Buttons map to callbacks as follows. Orders and slow connection both call onPrimaryClick.
   * Package calls onSecondaryClick, queue calls onTertiaryClick, unexpected error calls
   * onFourthClick, and pharmacy calls onCloseClick.
   */
  override fun bindViews() {
    binding.btnPackage.setOnClickListener { onSecondaryClick() }
    binding.btnQueue.setOnClickListener { onTertiaryClick() }
    binding.btnPharmacy.setOnClickListener { onCloseClick() }
    binding.btnUnexpectedError.setOnClickListener { onFourthClick() }
    binding.btnOrders.setOnClickListener { onPrimaryClick() }
    binding.btnSlowConnection.setOnClickListener { onPrimaryClick() }
  }

  private companion object
}
