/*
 * Shows a two-choice dialog and reports the choice through a single Boolean callback: true for the
 * first option, false for the second. Texts come from constructor values, and the layout is bound
 * through OptionsBinder.
 */
package app.dialog2

import viewbinding.bindViewBinding

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.coroutines2.BaseDialogFragment3
import app.util.CommonUtils
import app.util2.AppUtils
import com.galvara.foundation.R

class OptionsDialogFragment(
    private val titleText: String = "", private val messageText: String = "", private val firstOptionText: String = "", private val secondOptionText: String = "", private val listener: (Boolean) -> Unit = {}
) : BaseDialogFragment3(layoutId = R.layout.dialog_options) {
    companion object
    private val binding by bindViewBinding(OptionsBinder)

    override fun onSetupViews() {
        binding.tvTitle.text = titleText
        binding.tvDescription.text = messageText
        binding.btnFirstOption.text = firstOptionText
        // The PrimaryButtonView is set through setText and setOnSingleClickListener, while the
        // first option uses the plain text property and setOnClickListener.
        binding.btnSecondOption.setText(secondOptionText)
        // Neither handler dismisses the dialog. The default listener ignores the choice.
        binding.btnFirstOption.setOnClickListener { listener.invoke(true) }
        binding.btnSecondOption.setOnSingleClickListener { listener.invoke(false) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.FullScreenDialogTransparentStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.let { window ->
            CommonUtils.setBackgroundColor(window, 0)
        }
        // Outside taps no longer cancel the dialog. Back behaviour is not changed here.
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
