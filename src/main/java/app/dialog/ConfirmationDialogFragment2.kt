/*
 * Shows a two-button confirmation dialog whose title, message and button labels come straight from
 * the constructor. The confirm and cancel buttons each run the matching callback of the optional
 * ConfirmCancelPair and then dismiss the dialog. Binding happens lazily through
 * ConfirmationBindingFactory after the base class has inflated dialog_confirmation.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import app.base.BaseDialogFragment
import com.galvara.foundation.R
import util.setWindowBackgroundColor

class ConfirmationDialogFragment2(
    private val title: String?,
    private val message: String?,
    private val confirmLabel: String?,
    private val cancelLabel: String?,
    @param:ColorInt private val iconTint: Int?,
    val listener: ConfirmCancelPair?,
) : BaseDialogFragment(R.layout.dialog_confirmation) {
    private val binding by viewbinding.bindViewBinding(this, ConfirmationBindingFactory)

    override fun bindViews() {
        // A null title or message leaves that TextView empty.
        binding.tvTitle.text = title
        binding.tvContent.text = message
        binding.btnOk.text = confirmLabel
        binding.btnCancel.text = cancelLabel
        // A null iconTint keeps the cancel button's own tint instead of clearing it.
        if (iconTint != null) {
            binding.btnCancel.tint = iconTint
        }
        // Each button calls its listener callback before dismiss. A null listener or callback only
        // dismisses.
        binding.btnOk.setOnClickListener {
            listener?.positive?.invoke()
            dismiss()
        }
        binding.btnCancel.setOnSingleClickListener {
            listener?.negative?.invoke()
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), 2132083521)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only the window background changes here, so cancelability stays at the Dialog defaults,
        // unlike the fragments that set it.
        dialog?.window?.let { setWindowBackgroundColor(it, Color.TRANSPARENT) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
