/*
 * Shows a policy dialog with an optional intro text, the agreement text, and one primary button
 * wired to a ClickAction built with this fragment and 7.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.appointment.ClickAction
import app.base.BaseDialogFragment
import app.net.CryptoNetUtils
import com.galvara.core.model.tnc.Agreement
import util.setWindowBackgroundColor

class PolicyDialogFragment(private val text: String?, private val agreement: Agreement) : BaseDialogFragment(2131558557) {
    private val binding by viewbinding.bindViewBinding(this, PolicyBinder)

    override fun updateViews() {
        // orEmpty turns null into "", so the view never holds null; the visibility line below then
        // hides the view for both null and empty.
        binding.text.text = text.orEmpty()
        binding.primaryButton.setOnClickListener(ClickAction(this, 7))
        binding.text.visibility = if (text.isNullOrEmpty()) 8 else 0
        // The agreement text goes through CryptoNetUtils.toSpanned, so the view receives that
        // call's result rather than the raw string.
        binding.agreement.text = CryptoNetUtils.toSpanned(agreement.text)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), 2132083521)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.window?.let { setWindowBackgroundColor(it, 0) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
    }
}
