/*
 * Shows an agreement's text in a scrolling dialog with an optional heading and an OK button that
 * dismisses it. The layout is bound through PolicyBinder, and the text is turned into a Spanned by
 * CryptoNetUtils.toSpanned.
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
import com.galvara.core.model.tnc.Agreement
import com.galvara.foundation.R

class PolicyDialogFragment(
    private val description: String? = null, private val agreement: Agreement = Agreement(0, "")
) : BaseDialogFragment3(layoutId = R.layout.dialog_policy) {
    companion object
    private val binding by bindViewBinding(PolicyBinder)

    override fun onSetupViews() {
        // A null description becomes an empty title, and a null or empty description hides the
        // title view entirely.
        binding.tvTitle.text = description ?: ""
        binding.btnOk.setOnClickListener { dismiss() }
        binding.tvTitle.visibility = if (description.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Only agreement.text is used here. The agreement's other constructor value plays no part.
        binding.tvContent.text = app.net.CryptoNetUtils.toSpanned(agreement.text)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.FullScreenDialogTransparentStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.let { window ->
            CommonUtils.setBackgroundColor(window, 0)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
