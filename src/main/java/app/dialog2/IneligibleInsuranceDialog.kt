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

/**
 * A dialog for showing that the insurance is ineligible.
 *
 * The users will see the insurance information as a title, a header and an HTML body.
 * If they click the button they will dismiss the dialog.
 */
class IneligibleInsuranceDialog(
    private val messageTitle: String = "",
    private val messageHeader: String = "",
    private val messageBody: String = "",
) : BaseDialogFragment3(R.layout.dialog_ineligible_insurance) {

    private val binding by bindViewBinding(IneligibleInsuranceBindingFactory.binder)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.Theme_Galvara_Popup_Dialog)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.window?.let { CommonUtils.setBackgroundColor(it, 0) }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSetupViews() {
        binding.title.text = messageTitle
        binding.header.text = messageHeader

        // This forces the WebView visible, whatever the layout's default visibility is.
        binding.body.visibility = View.VISIBLE
        // Together with the text zoom, this keeps the HTML body small. textZoom is a percentage,
        // so 60 shows text at 60% of its normal size.
        val defaultFontSize = 6
        val defaultZoom = 60
        binding.body.settings.defaultFontSize = defaultFontSize
        binding.body.settings.textZoom = defaultZoom
        // messageBody is rendered as HTML, so any markup in it is interpreted, not shown as text.
        binding.body.loadDataWithBaseURL(null, messageBody, "text/html", "UTF-8", null)

        binding.button.setOnClickListener {
            dismiss()
        }
    }
}
