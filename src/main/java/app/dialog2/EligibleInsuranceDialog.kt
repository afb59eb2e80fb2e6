/*
 * Shows an amount and an optional message in a themed dialog with one continue button. Views come
 * through EligibleInsuranceBinder once the base class calls onSetupViews, and the window
 * background is made transparent in onCreateView.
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
import app.util.CommonUtils
import com.galvara.foundation.R

/** Dialog showing the eligible insurance amount and a message. */
class EligibleInsuranceDialog(private val amount: Float = 0f, private val message: String? = null, private val onContinue: (() -> Unit)? = null) :
    BaseDialogFragment3(R.layout.dialog_eligible_insurance) {

    companion object

    private val binding by bindViewBinding(EligibleInsuranceBinder)

    override fun onSetupViews() {
        with(binding) {
            // A null message sets null text, which TextView shows as empty.
            description1.text = message
            // The amount is formatted with US grouping and two decimals before going into the
            // string resource: 1234.5f becomes "1,234.50", and the default 0f gives "0.00".
            amountText.text = getString(R.string.performant_product_eligible_amount, String.format(java.util.Locale.US, "%,.2f", amount))
            // The dialog closes before onContinue runs; with a null onContinue the button only closes it.
            btnContinue.setOnClickListener { dismiss(); onContinue?.invoke() }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.EligibleInsuranceDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.let { CommonUtils.setBackgroundColor(it, Color.TRANSPARENT) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
