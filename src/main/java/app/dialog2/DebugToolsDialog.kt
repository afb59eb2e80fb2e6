/*
 * Shows a dialog of debug actions, reading its views through DebugToolsBinder. Four of its buttons
 * each run the matching callback given at construction and then close the dialog, while the close
 * button only closes it. The dialog gets its own theme, and its window gets a transparent
 * background before the base class creates the view.
 */
package app.dialog2

import viewbinding.bindViewBinding

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.coroutines2.BaseDialogFragment3
import app.databinding.DebugToolsBinding
import app.util.CommonUtils
import com.galvara.foundation.R

internal class DebugToolsDialog(
  private val onClearCache: () -> Unit = {},
  private val onToggleLogs: () -> Unit = {},
  private val onResetSettings: () -> Unit = {},
  private val onDismissDebug: () -> Unit = {}
) : BaseDialogFragment3(R.layout.dialog_debug_tools) {
  private val binding: DebugToolsBinding by bindViewBinding(DebugToolsBinder)

  private val appContext by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { requireContext().applicationContext }

  override fun onSetupViews() {
    with(binding) {
      // Callbacks run before dismiss(). With the empty default lambdas, a button just closes the
      // dialog.
      btnClearCache.setOnClickListener {
        onClearCache()
        dismiss()
      }
      btnToggleLogs.setOnClickListener {
        onToggleLogs()
        dismiss()
      }
      btnResetSettings.setOnClickListener {
        onResetSettings()
        dismiss()
      }
      btnDismissDebug.setOnClickListener {
        onDismissDebug()
        dismiss()
      }
      btnClose.setOnClickListener {
        dismiss()
      }

    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    Dialog(requireContext(), R.style.IdentitySetupDialogTheme)


  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // The dialog may be null at this point; the safe calls then skip setting the background.
    dialog?.window?.let { CommonUtils.setBackgroundColor(it, Color.TRANSPARENT) }
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  companion object
}
