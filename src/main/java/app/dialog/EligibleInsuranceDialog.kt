/*
 * Confirmation dialog that shows a title and a formatted total amount, and runs a callback when OK
 * is tapped. It inflates layout_dialog_eligible_insurance, binds it through
 * EligibleInsuranceBinding::bind, and uses the AppCompat dialog theme with a transparent window.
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

internal class EligibleInsuranceDialog(private val amount: Float = 0f,
                                       private val title: String = "",
                                       private val onConfirm: () -> Unit = {}) : BaseDialogFragment(
    R.layout.layout_dialog_eligible_insurance) {
  private val bindingDelegate = viewBinding(EligibleInsuranceBinding::bind)

  private val binding by bindingDelegate

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
      Dialog(requireContext(), R.style.Theme_AppCompat_Dialog)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    dialog?.window?.setWindowBackgroundColor(Color.TRANSPARENT)

    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun bindViews() = binding.run {
    txtTitle.text = title

    // The amount is formatted by DisplayUtils.formatAmount and substituted into the
    // total_eligible_insurance_selection string resource.
    val txtSelectedAmount = getString(R.string.total_eligible_insurance_selection,
        DisplayUtils.formatAmount(amount))
    statusLabel.text = txtSelectedAmount
    okButton.setOnClickListener {
      // Dismisses before invoking onConfirm, so the callback runs while the dialog is already
      // closing.
      dismiss()
      onConfirm()
    }
    // Makes the run block evaluate to Unit to match the bindViews signature.
    Unit
  }

  private companion object
}
