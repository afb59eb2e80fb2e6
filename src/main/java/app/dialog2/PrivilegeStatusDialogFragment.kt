/*
 * A full-screen dialog assembled from optional parts: a status icon, a title, a subtitle and up to
 * two buttons. Each part described by a model is filled in, and each part without one is hidden
 * with View.GONE. The layout therefore collapses around whatever was supplied. Button clicks only
 * run the model's onClick and never dismiss the dialog, so the caller must close it. The binding
 * comes from PrivilegeStatusBindingFactory.
 */
package app.dialog2

import com.weldalia.elrotra.R
import app.util.CommonUtils

import viewbinding.bindViewBinding

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.coroutines2.BaseDialogFragment3

class PrivilegeStatusDialogFragment(
    private val statusIcon: IconDescriptor? = null,
    private val titleModel: TextModel? = null,
    private val subtitleModel: TextModel? = null,
    val primaryButtonModel: ButtonModel? = null,
    val secondaryButtonModel: ButtonModel? = null,
) : BaseDialogFragment3(R.layout.dialog_privilege_status_action) {

    private val binding by bindViewBinding(PrivilegeStatusBindingFactory.instance)

    override fun onSetupViews() {

        // Reading context into a local once lets the null check below smart-cast it for
        // ContextCompat.
        val context = context

        // The icon needs both a descriptor and a context. If either is missing, the image view is
        // removed from the layout instead of left blank.
        if (statusIcon != null && context != null) {
            binding.statusIv.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    statusIcon.resId
                )
            )
            // Clearing contentDescription keeps screen readers from announcing the icon.
            binding.statusIv.contentDescription = null
        } else {
            binding.statusIv.visibility = View.GONE
        }

        // Both text views take their text and their accessibility description from the same model.
        // For example, a title model of ("Done", null) shows "Done" with no description set.
        if (titleModel != null) {
            binding.titleTv.text = titleModel.text
            binding.titleTv.contentDescription = titleModel.contentDescription
        } else {
            binding.titleTv.visibility = View.GONE
        }

        if (subtitleModel != null) {
            binding.subtitleTv.text = subtitleModel.text
            binding.subtitleTv.contentDescription = subtitleModel.contentDescription
        } else {
            binding.subtitleTv.visibility = View.GONE
        }

        // The button models are public vals, so callers can read back which actions this dialog
        // was built with.
        if (primaryButtonModel != null) {
            binding.primaryButton.setText(primaryButtonModel.text)
            binding.primaryButton.contentDescription = primaryButtonModel.contentDescription
            binding.primaryButton.setTint(primaryButtonModel.tint)

            // A model with a null onClick leaves the button shown, but tapping it does nothing.
            binding.primaryButton.setOnClickListener {
                primaryButtonModel.onClick?.invoke()
            }
        } else {
            binding.primaryButton.visibility = View.GONE
        }

        if (secondaryButtonModel != null) {
            binding.secondaryButton.text = secondaryButtonModel.text.toString()
            binding.secondaryButton.contentDescription = secondaryButtonModel.contentDescription
            binding.secondaryButton.setTint(secondaryButtonModel.tint)

            binding.secondaryButton.setOnClickListener {
                secondaryButtonModel.onClick?.invoke()
            }
        } else {
            binding.secondaryButton.visibility = View.GONE
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DialogStyle_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Cancel settings are left at the Dialog defaults.
        dialog?.window?.let { CommonUtils.setBackgroundColor(it, Color.TRANSPARENT) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
