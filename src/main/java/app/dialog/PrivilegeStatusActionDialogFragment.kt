/*
 * Shows a status dialog built from optional parts: an icon, a title, a subtitle and up to two
 * buttons. bindViews fills each part from its model, or sets its view to GONE when the model is
 * null so the layout closes the gap. Every button click runs the model's onClick, if one is set,
 * and then dismisses the dialog. The window background is made transparent before the base class
 * inflates dialog_privilege_status_action.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.BaseDialogFragment
import com.galvara.foundation.R
import util.setWindowBackgroundColor

class PrivilegeStatusActionDialogFragment(
    private val icon: IconData? = null,
    private val title: TextModel? = null,
    private val subtitle: TextModel? = null,
    val primaryButton: ButtonModel? = null,
    val secondaryButton: ButtonModel? = null,
) : BaseDialogFragment(R.layout.dialog_privilege_status_action) {
    private val binding by viewbinding.bindViewBinding(this, PrivilegeStatusActionBindingFactory)
    override fun bindViews() {
        val context = context
        // A detached fragment has no context, so in that case even a non-null icon is hidden, just
        // as a null icon is.
        if (icon != null && context != null) {
            binding.ivAnimation.setImageDrawable(ContextCompat.getDrawable(context, icon.drawableRes))
            // Clearing the description leaves accessibility services with no label for the icon.
            binding.ivAnimation.contentDescription = null
        } else {
            binding.ivAnimation.visibility = View.GONE
        }
        if (title != null) {
            binding.tvTitle.text = title.text
            binding.tvTitle.contentDescription = title.contentDescription
        } else {
            binding.tvTitle.visibility = View.GONE
        }
        if (subtitle != null) {
            binding.tvContent.text = subtitle.text
            binding.tvContent.contentDescription = subtitle.contentDescription
        } else {
            binding.tvContent.visibility = View.GONE
        }
        if (primaryButton != null) {
            binding.btnCancel.text = primaryButton.text
            binding.btnCancel.contentDescription = primaryButton.contentDescription
            // The tint is cleared explicitly, in line with ButtonModel, whose toString reports
            // tint=null.
            binding.btnCancel.tint = null
            binding.btnCancel.setOnClickListener {
                primaryButton.onClick?.invoke()
                dismiss()
            }
        } else {
            binding.btnCancel.visibility = View.GONE
        }
        if (secondaryButton != null) {
            // text is already a String, so toString() returns the same value.
            binding.btnOk.text = secondaryButton.text.toString()
            binding.btnOk.contentDescription = secondaryButton.contentDescription
            binding.btnOk.tint = null
            binding.btnOk.setOnClickListener {
                secondaryButton.onClick?.invoke()
                dismiss()
            }
        } else {
            binding.btnOk.visibility = View.GONE
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), 2132083521)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.let { setWindowBackgroundColor(it, Color.TRANSPARENT) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
